/*
 * Shows a screen with a title, two text tabs, each with an underline view, and a ViewPager holding
 * two fragments. The tab styling is kept in step from two directions. Tapping a tab calls
 * changeTab and moves the pager, and swiping the pager calls changeTab from onPageSelected.
 * initData calls changeTab(0) so the first tab is highlighted at start. The back view finishes the
 * activity.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.minodex.R;
import com.minodex.adapter.base.LFragmentPagerAdapter;
import com.minodex.fragment.DaoLuLeftFragment;
import com.minodex.fragment.DaoLuRightFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 道路救援
 */
public class DaoLuActivity extends BaseActivity {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_tab_1)
    TextView tvTab1;
    @InjectView(R.id.tv_tab_2)
    TextView tvTab2;
    @InjectView(R.id.view_1)
    View view1;
    @InjectView(R.id.view_2)
    View view2;
    @InjectView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * List order is page order: index 0 is the left fragment and index 1 the right, matching the
     * indexes changeTab and setCurrentItem use.
     */
    List<BaseFragment> fragments = new ArrayList<BaseFragment>();


    @Override
    protected int getLayoutID() {
        return R.layout.activity_dao_lu;
    }

    @Override
    protected void initView() {
        tvTitle.setText("道路救援");
        fragments.add(new DaoLuLeftFragment());
        fragments.add(new DaoLuRightFragment());
        vpContent.setAdapter(new LFragmentPagerAdapter<>(getSupportFragmentManager(), fragments));
        // Only onPageSelected does anything, so the tab styling follows swipes as well as taps.
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void initData() {
        changeTab(0);
    }

    @Override
    protected void listener() {

    }

    @Override
    public void onJpushResult(String msg) {

    }

    @OnClick({R.id.tv_left, R.id.tv_tab_1, R.id.tv_tab_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_tab_1:
                changeTab(0);
                // changeTab has already run for a tap. If the page actually changes,
                // onPageSelected calls it again with the same index, which just sets the same
                // state again.
                vpContent.setCurrentItem(0);
                break;
            case R.id.tv_tab_2:
                changeTab(1);
                vpContent.setCurrentItem(1);
                break;
        }
    }

    /**
     * Index 0 makes view1 visible and tab 1 red. Index 1 does the same for view2 and tab 2. The
     * other tab gets the grey #aa949494, and any other index changes nothing. INVISIBLE rather
     * than GONE keeps the hidden underline's space, so the tab row does not shift when switching.
     */
    private void changeTab(int index) {
        switch (index) {
            case 0:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                tvTab1.setTextColor(Color.RED);
                tvTab2.setTextColor(Color.parseColor("#aa949494"));
                break;
            case 1:
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvTab1.setTextColor(Color.parseColor("#aa949494"));
                tvTab2.setTextColor(Color.RED);
                break;
        }
    }
}
