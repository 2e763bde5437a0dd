/*
 * Shows each fragment of a list as one ViewPager page, in list order.
 */
package com.minodex.adapter.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter with one page per fragment of the list, in list order.
 */
public class LFragmentPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> mFragments;

    public LFragmentPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        mFragments = fragments;
    }

    /**
     * FragmentPagerAdapter asks for a position only while its FragmentManager holds no fragment
     * for it. After that it reuses the fragment it already attached.
     */
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
