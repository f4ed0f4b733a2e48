/*
 * Builds pages on demand as FragmentStatePagerAdapter asks for them. getItem creates a new
 * fragment for an index, and getCount follows the length of ImageUtils.imageIconTabLayout, so
 * adding an entry to that array adds a page.
 */
package com.obroren.emojistickers10.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obroren.emojistickers10.fragment.IconFragment;
import com.obroren.emojistickers10.util.ImageUtils;

/**
 * One IconFragment page per tab icon. The page position is handed on as the "POSITION" argument,
 * which picks the page's assets folder.
 */
public class PagerAdapter extends FragmentStatePagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // This key must match the one IconFragment reads. Screen.page in the tests also finds a
        // page's fragment by this same value.
        args.putInt("POSITION", position);
        return IconFragment.newInstance(args);
    }

    @Override
    public int getCount() {
        return ImageUtils.imageIconTabLayout.length;
    }
}
