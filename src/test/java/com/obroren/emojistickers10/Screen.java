/*
 * Test helpers shared by the Robolectric tests. launch resolves the app's launcher activity and
 * drives it through setup. until polls a condition while advancing the main looper, and page and
 * allShown build such conditions on the pager's fragments and image views. Callers launch first,
 * then wait with page or until before they assert on views that load asynchronously.
 */
package com.obroren.emojistickers10;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Test helper: starts the app as a launcher does and waits for what the app loads on its threads.
 */
public class Screen {

    public static AppCompatActivity launch() throws Exception {
        // Resolving the launcher intent, rather than naming an activity class, starts whatever
        // activity the manifest marks as launcher. A manifest without one gives null here and a
        // NullPointerException on the next line.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible in order, so the view tree is
        // attached by the time it returns.
        return (AppCompatActivity) Robolectric.buildActivity(type, launch).setup().get();
    }

    /** Runs the main looper and its clock until the condition holds, failing after ten seconds. */
    public static void until(String what, BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline. Each pass idles 10 ms of the shadow main looper's time and then
        // sleeps 10 ms of real time, so background loaders can finish and their posted callbacks
        // can run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    /** The grid of the pager's page at this position, once it shows all its stickers. */
    public static RecyclerView page(AppCompatActivity activity, int position) throws InterruptedException {
        // A one-element array lets the lambda below store the grid it finds.
        RecyclerView[] grid = new RecyclerView[1];
        until("page " + position, () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                Bundle args = fragment.getArguments();
                // Fragments with no Bundle are skipped, and a missing key reads as 0. If several
                // fragments match and have a view, the last one wins.
                if (args != null && args.getInt("POSITION") == position && fragment.getView() != null) {
                    grid[0] = (RecyclerView) fragment.getView();
                }
            }
            // The grid is ready only when each adapter item has a child view (2 items need 2
            // children) and every image under it is set.
            return grid[0] != null && grid[0].getAdapter() != null
                    && grid[0].getChildCount() == grid[0].getAdapter().getItemCount() && allShown(grid[0]);
        });
        return grid[0];
    }

    /** True when every visible image view under the view has an image. */
    public static boolean allShown(View view) {
        // Hidden or gone views count as shown, so invisible parts never block a wait.
        if (view.getVisibility() != View.VISIBLE) {
            return true;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!allShown(((ViewGroup) view).getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
