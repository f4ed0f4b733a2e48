/*
 * Single test that boots the app and waits until page 0's grid and every visible image in the
 * window are shown. It then draws the decor view into an ARGB_8888 bitmap of the window's size and
 * writes it out as a PNG. Native graphics mode makes the drawing produce real pixels.
 */
package com.obroren.emojistickers10;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric: launches MainActivity from the launcher intent, waits for
 * the first page and saves the screen as target/screen.png. Run it with `mvn test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppCompatActivity activity = Screen.launch();
        Screen.page(activity, 0);
        View screen = activity.getWindow().getDecorView();
        // Page 0 alone is not enough: the tab icons elsewhere in the window load separately, so
        // the wait covers the whole decor view.
        Screen.until("tab icons", () -> Screen.allShown(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder is missing there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
