/*
 * Robolectric test of the com.library.forme helpers and HelpUtils.getImageId, run against the test
 * application. IContext.setContext is called before the first IConstant read, because IConstant
 * takes its screen sizes from that context when it loads.
 */
package com.obroren.emojistickers10;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.Log;

import com.library.forme.IConstant;
import com.library.forme.IContext;
import com.library.forme.ILog;
import com.library.forme.IOther;
import com.obroren.emojistickers10.util.HelpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void helpersFindMipmapsScreenSizeColoursAndLog() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.mipmap.ic_launcher, HelpUtils.getImageId("ic_launcher.png", app));
        // A name with no matching mipmap gives 0 instead of throwing.
        assertEquals(0, HelpUtils.getImageId("no_such_sticker.png", app));

        // This must come before the IConstant reads below, or there is no context for IConstant to
        // take the display metrics from.
        IContext.setContext(app);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        assertEquals(metrics.widthPixels, IConstant.WIDTH_SCREEN);
        assertEquals(metrics.heightPixels, IConstant.HEIGHT_SCREEN);

        // The colour is resolved through the passed context, not through IContext.
        assertEquals(0xFF3F51B5, IOther.getIOther(app).getColorResource(R.color.colorPrimary));

        ILog.getILog().e("create file fail");
        // ShadowLog keeps its entries per tag. Index 0 is the first message logged under MY_TAG in
        // this test.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag(IConstant.MY_TAG).get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("create file fail", item.msg);
    }
}
