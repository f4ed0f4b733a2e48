/*
 * Robolectric tests of the launched main screen: the toolbar, the tab strip, the sticker grid
 * behind each pager page and the overflow privacy item. Each test starts the app through
 * Screen.launch. It then waits with Screen's helpers, because icons and stickers load
 * asynchronously. names() replaces IconAdapter's click listener and taps each cell, which reads
 * back the asset folder and file that each grid cell holds.
 */
package com.obroren.emojistickers10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.obroren.emojistickers10.adapter.IconAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsToolbarAndTwentyOneTabsWithIcons() throws Exception {
        AppCompatActivity activity = Screen.launch();
        ActionBar actionBar = activity.getSupportActionBar();
        assertNotNull(actionBar);
        // Masking with DISPLAY_SHOW_TITLE isolates that one flag, and a result of 0 means the
        // title is hidden.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(21, tabs.getTabCount());
        // Child 0 of a TabLayout is its strip of tab views, which must draw dividers only between
        // tabs.
        assertEquals(LinearLayout.SHOW_DIVIDER_MIDDLE, ((LinearLayout) tabs.getChildAt(0)).getShowDividers());
        // PagerAdapter takes its count from the same icon array, so pages and tabs must both come
        // to 21.
        assertEquals(21, ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Icons are loaded off the main thread through Glide, so the test waits until every
        // visible image view under the tab strip has a drawable.
        Screen.until("tab icons", () -> Screen.allShown(tabs));
        for (int i = 0; i < 21; i++) {
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.img_icon);
            assertNotNull("tab " + i, icon.getDrawable());
            // Only tab 5 may hold an animated GifDrawable; the other 20 must hold static images.
            assertEquals("tab " + i, i == 5, icon.getDrawable() instanceof GifDrawable);
        }
    }

    @Test
    public void pagesListTheirAssetsFolderInFourColumns() throws Exception {
        AppCompatActivity activity = Screen.launch();
        // Screen.page waits until page 0's fragment exists and all of its cells show images, so
        // the grid is complete before it is counted.
        RecyclerView time = Screen.page(activity, 0);
        assertEquals(4, ((GridLayoutManager) time.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("time/time_1.png", "time/time_2.png"), names(time));

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(5);
        // The line above selects page 5 so that the pager creates it. Its cells then hold
        // GifDrawables, because that page reads the gif folder.
        RecyclerView gif = Screen.page(activity, 5);
        assertEquals(Arrays.asList("gif/gif_1.gif", "gif/gif_2.gif"), names(gif));
        assertTrue(((ImageView) gif.getChildAt(0)).getDrawable() instanceof GifDrawable);
    }

    @Test
    public void privacyPolicyInOverflowOpensTheLink() throws Exception {
        AppCompatActivity activity = Screen.launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_main);
        MenuItem item = toolbar.getMenu().findItem(R.id.item_policy);
        assertEquals("Privacy policy", item.getTitle().toString());
        assertTrue(((MenuItemImpl) item).requiresOverflow());

        // performIdentifierAction runs the item's action as a tap would, without opening the
        // overflow popup.
        toolbar.getMenu().performIdentifierAction(R.id.item_policy, 0);
        // Robolectric records started activities instead of launching them. The next recorded one
        // must be the view intent for the policy link.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policy.example/home", intent.getDataString());
    }

    /** The folder and file that each cell of a page's grid hands to a click, in order. */
    private static ArrayList<String> names(RecyclerView grid) {
        // The clicks are handled synchronously, so the list is complete on return. Its order
        // follows the child order, which covers every item only once Screen.page has seen as many
        // children as items.
        ArrayList<String> names = new ArrayList<>();
        ((IconAdapter) grid.getAdapter()).setOnClickIcon((folder, file) -> names.add(folder + "/" + file));
        for (int i = 0; i < grid.getChildCount(); i++) {
            grid.getChildAt(i).performClick();
        }
        return names;
    }
}
