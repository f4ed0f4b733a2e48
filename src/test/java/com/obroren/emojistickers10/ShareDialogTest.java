package com.obroren.emojistickers10;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareDialogTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the roots of the first test's cache folder; each test has its own.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Two targets accept the same filter, but the tests expect only Share App in the dialog.
        // Sao Share is therefore a matching app that the dialog must leave out.
        shareTarget("com.share.app", "Share App");
        shareTarget("com.sao.app", "Sao Share");
        // The targets are installed before launch, so they already exist whenever the app queries
        // the package manager.
        activity = Screen.launch();
    }

    /** Installs another app whose activity takes ACTION_SEND image/*. */
    private static void shareTarget(String packageName, String label) throws Exception {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".Send");
        // addActivityIfNotPresent keeps an existing entry, so a repeated call only sets its label
        // again.
        packageManager.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "image/*");
        // Activities receive implicit intents only when their filter has CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packageManager.addIntentFilterForActivity(component, filter);
    }

    /** Taps the first sticker of the page and waits for the dialog to show it and its share rows. */
    private Dialog tapSticker(int page) throws Exception {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page);
        // Screen.page waits until every cell shows its image, so child 0 is bound and clickable.
        Screen.page(activity, page).getChildAt(0).performClick();
        // ShadowDialog tracks the most recently shown dialog, which is the one this tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View window = dialog.getWindow().getDecorView();
        ImageView preview = dialog.findViewById(R.id.img_icon_design);
        // The test waits for the window layout to finish and the preview image to load, so the
        // rows and sizes exist before any test reads them.
        Screen.until("dialog", () -> !window.isLayoutRequested() && preview.getDrawable() != null);
        return dialog;
    }

    private static int background(Dialog dialog) {
        // The background must be a plain ColorDrawable; any other drawable fails this cast.
        return ((ColorDrawable) dialog.findViewById(R.id.color_background).getBackground()).getColor();
    }

    /** Taps the colour at this index of the palette's first row. */
    private static void pickColour(Dialog dialog, int index) {
        // The index counts only within the first row, and each child of that row is one tappable
        // swatch.
        ViewGroup palette = dialog.findViewById(R.id.palette);
        ((ViewGroup) palette.getChildAt(0)).getChildAt(index).performClick();
    }

    /** Taps the share row with this label and returns what was started. */
    private Intent share(Dialog dialog, String label) {
        RecyclerView rows = dialog.findViewById(R.id.recycler_horizontal);
        // Every row with a matching label is clicked. If no row matches, nothing is started and
        // getNextStartedActivity returns null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.txt_name_app)).getText().toString().equals(label)) {
                row.performClick();
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private File cached(String name) {
        // Files the dialog writes are expected under the images folder of the activity's cache
        // directory.
        return new File(new File(activity.getCacheDir(), "images"), name);
    }

    @Test
    public void tapOpensDialogWithPreviewPaletteAndAllowedApps() throws Exception {
        Dialog dialog = tapSticker(0);
        // Before any colour is picked, the preview background starts as colorPrimary.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), background(dialog));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.palette).getVisibility());
        RecyclerView rows = dialog.findViewById(R.id.recycler_horizontal);
        // Two installed targets match, yet only one row shows, so Sao Share is left out.
        assertEquals(1, rows.getChildCount());
        assertEquals("Share App", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name_app)).getText().toString());
    }

    @Test
    public void pickedColourBecomesThePreviewBackground() throws Exception {
        Dialog dialog = tapSticker(0);
        pickColour(dialog, 1);
        assertEquals(Color.parseColor("#FFEB3B"), background(dialog));
    }

    @Test
    public void shareImageSendsThePreviewRenderedInThePickedColour() throws Exception {
        Dialog dialog = tapSticker(0);
        pickColour(dialog, 3);
        Intent intent = share(dialog, "Share App");

        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/*", intent.getType());
        assertEquals(new ComponentName("com.share.app", "com.share.app.Send"), intent.getComponent());
        Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The package name is used as the provider authority. getUriForFile throws
        // IllegalArgumentException if that does not match the app's provider or the file lies
        // outside its roots.
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName(), cached("image_cache.png")), uri);
        Bitmap png = BitmapFactory.decodeFile(cached("image_cache.png").getPath());
        // Pixel (1,1) must carry the colour picked at index 3. That shows the file is a render of
        // the preview with its background, not the bare asset.
        assertEquals(Color.parseColor("#2196F3"), png.getPixel(1, 1));

        // A target installed after launch must still appear on the next tap, so the app list is
        // read each time the dialog opens. This target is checked by package instead of by
        // component.
        shareTarget("com.facebook.katana", "Facebook");
        dialog.dismiss();
        // The same sticker is tapped again, and it is written to the same image_cache.png, so its
        // URI equals the first one.
        Intent facebook = share(tapSticker(0), "Facebook");
        assertEquals("com.facebook.katana", facebook.getPackage());
        assertEquals(uri, facebook.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void gifTabHidesPaletteAndSendsTheGifAsset() throws Exception {
        Dialog dialog = tapSticker(5);
        // INVISIBLE, unlike GONE, keeps the palette's space in the layout while hiding it.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.palette).getVisibility());
        Intent intent = share(dialog, "Share App");

        assertEquals("image/gif", intent.getType());
        assertEquals(new ComponentName("com.share.app", "com.share.app.Send"), intent.getComponent());
        assertEquals(FileProvider.getUriForFile(activity, activity.getPackageName(), cached("gif_cache.gif")),
                intent.getParcelableExtra(Intent.EXTRA_STREAM));
        // The cached file must be a byte-for-byte copy of the asset, not a re-encoding.
        try (InputStream asset = activity.getAssets().open("gif/gif_1.gif")) {
            // available() is taken as the whole asset length. The assertion on read's count
            // confirms that one call read all of it.
            byte[] expected = new byte[asset.available()];
            assertEquals(expected.length, asset.read(expected));
            assertArrayEquals(expected, Files.readAllBytes(cached("gif_cache.gif").toPath()));
        }
    }

    @Test
    public void closeIconDismissesTheDialog() throws Exception {
        Dialog dialog = tapSticker(0);
        // The close icon alone must dismiss the dialog, without any back press.
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
    }
}
