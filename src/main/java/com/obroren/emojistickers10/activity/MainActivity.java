/*
 * Main screen of the app. After binding its views it makes the toolbar the action bar, fills a
 * view pager from PagerAdapter, links the pager to the tab layout and replaces each tab's label
 * with an icon image. When an icon inside a page is clicked, onClickItem opens the share dialog
 * with the current tab position, the folder and the icon name.
 */
package com.obroren.emojistickers10.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obroren.emojistickers10.R;
import com.obroren.emojistickers10.adapter.PagerAdapter;
import com.obroren.emojistickers10.dialog.CustomDialogShareSticker;
import com.obroren.emojistickers10.fragment.IconFragment;
import com.obroren.emojistickers10.util.ImageUtils;

public class MainActivity extends AppCompatActivity implements IconFragment.OnClickItemRecyclerView {
    private PagerAdapter pagerAdapter;
    private ImageView imgIcon;
    /**
     * Built once when the class loads from the external storage root; both paths end with a slash.
     */
    public static final String SHARE_PATH = Environment.getExternalStorageDirectory()
            + "/Save Share/";
    public static final String SHARE_PATH_GIF = Environment.getExternalStorageDirectory()
            + "/Save Share Gif/";

    @Bind(R.id.toolbar_main)
    Toolbar toolbar;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView and come before initData, which reads the bound
        // fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        toolbar.setTitleTextColor(Color.WHITE);
        // setSupportActionBar has to run first; before it, getSupportActionBar returns null.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates one tab per pager page, so ImageUtils.imageIconTabLayout must
        // have no more entries than pages, or getTabAt below returns null.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        for (int i = 0; i < ImageUtils.imageIconTabLayout.length; i++) {
            View view = getLayoutInflater().inflate(R.layout.custom_icon, null);
            imgIcon = view.findViewById(R.id.img_icon);
            // Icons at positions 5 and 21 load as animated GIFs and all others as still images,
            // each resized to 48 by 48.
            if (i == 5 || i == 21) {
                Glide.with(this).load(ImageUtils.imageIconTabLayout[i]).asGif().override(48, 48)
                        .into(imgIcon);
            } else
                Glide.with(this).load(ImageUtils.imageIconTabLayout[i]).override(48, 48)
                        .into(imgIcon);
            tabLayout.getTabAt(i).setCustomView(view);
        }

        // Child 0 of the tab layout is cast as the strip that holds the tabs; a 1 by 1 drawable in
        // the parsed color becomes the divider between tabs, with 8 pixels of padding.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#d8d8d8"));
        gradientDrawable.setSize(1, 1);
        linearLayout.setDividerPadding(8);
        linearLayout.setDividerDrawable(gradientDrawable);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_policy:
                privacyPolicy("https://policy.example/home");
                break;
            default:
                break;
        }
        // The policy item still goes on to the superclass, whose result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }

    private void privacyPolicy(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException if no app can view the link.
        startActivity(intent);
    }

    @Override
    public void onClickItem(String nameFolder, String nameIcon) {
        // The selected tab position is passed to the dialog, which sends a GIF only for position
        // 5.
        int tabSelected = tabLayout.getSelectedTabPosition();
        CustomDialogShareSticker customDialogShareSticker = new CustomDialogShareSticker(
                MainActivity.this, tabSelected, nameFolder, nameIcon);
        // The window animation is set before show is called.
        customDialogShareSticker.getWindow().getAttributes().windowAnimations = R.style.animation_scale;
        customDialogShareSticker.show();
    }
}
