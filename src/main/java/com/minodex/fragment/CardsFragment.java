/*
 * Builds a pager of eight TextFragment pages, each titled by a category. It uses the child
 * fragment manager because the pages are nested inside this fragment. Titles are matched to pages
 * by position, so the two lists must keep the same order and length.
 */
package com.minodex.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.minodex.R;
import com.minodex.adapter.base.LFragmentPagerAdapter;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CardsFragment extends BaseFragment {


    private ViewPager mVpContent;
    /**
     * Pages in display order; the page at index i takes the title at the same index in mTitles.
     */
    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_cards;
    }

    @Override
    protected void setInitView(View mRootView) {
        mVpContent = (ViewPager) mRootView.findViewById(R.id.mVp_content);
    }

    @Override
    protected void setInitData() {

        mFragments = new ArrayList<BaseFragment>();
        mTitles = new ArrayList<String>();

        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());
        mFragments.add(new TextFragment());

        mTitles.add(" 全部 ");
        mTitles.add("洗车美容");
        mTitles.add("维修保养");
        mTitles.add("加油");
        mTitles.add("保险");
        mTitles.add("美食");
        mTitles.add("娱乐");
        mTitles.add("酒店");

        mVpContent.setAdapter(new InnerAdapter(getChildFragmentManager(), mFragments, mTitles));
    }

    @Override
    public void onClick(View view) {

    }


    private class InnerAdapter extends LFragmentPagerAdapter<BaseFragment> {

        private List<String> mTitles;

        public InnerAdapter(FragmentManager fm, List<BaseFragment> mViewList,List<String> mTitles) {
            super(fm, mViewList);
            // A null title list becomes empty, so every page is then titled "更多".
            this.mTitles = mTitles == null ? new ArrayList<String>():mTitles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the last title fall back to "更多"; with eight titles, positions 0 to 7
            // show their own names and position 8 would show "更多".
            return position >= mTitles.size() ? "更多" : mTitles.get(position);
        }
    }
}
