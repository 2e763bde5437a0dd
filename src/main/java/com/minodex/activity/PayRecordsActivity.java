/*
 * The pager and the tab labels are kept in step in both directions. A swipe recolours tabs through
 * `onPageSelected`, and a tab tap recolours them and moves the pager. The index into `tabs`
 * matches the index into the fragment list. Without a logged-in user the screen opens
 * `LoginActivity` and closes before any fragment is created.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.base.LFragmentPagerAdapter;
import com.minodex.fragment.FinishPayFragment;
import com.minodex.fragment.PayRecordFragment;
import com.minodex.fragment.PendingPaymentFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付记录: the user's insurance orders in three tabs, quotes (type 0), pending payment (type 1)
 * and paid (type 2), one list fragment each. The fragments need a logged-in user.
 */
public class PayRecordsActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager vpContent;
    /**
     * The order must match the fragment order below, because `onClick` and `changeTab` map tab i
     * to page i.
     */
    private TextView[] tabs;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_records;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("支付记录");
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_tab_1), (TextView) findViewById(R.id.tv_tab_2),
                (TextView) findViewById(R.id.tv_tab_3)};
        vpContent = (ViewPager) findViewById(R.id.vp_content);
        // The check runs after the tab views are found but before the adapter is set, so no
        // fragment starts without a user.
        if (BaseApplication.currentUser == null) {
            showToast("请登录");
            goToActivityByClass(this, LoginActivity.class);
            finish();
            return;
        }
        List<BaseFragment> fragments = new ArrayList<BaseFragment>();
        fragments.add(new PayRecordFragment());
        fragments.add(new PendingPaymentFragment());
        fragments.add(new FinishPayFragment());
        vpContent.setAdapter(new LFragmentPagerAdapter<>(getSupportFragmentManager(), fragments));
        // Keeps tab colours right when the page changes by swiping.
        vpContent.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTab(position);
            }
        });
    }

    @Override
    protected void initData() {
        // The pager opens on page 0 without calling `onPageSelected`, so the first tab is coloured
        // here.
        changeTab(0);
    }

    @Override
    protected void listener() {
        findViewById(R.id.tv_left).setOnClickListener(this);
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            finish();
            return;
        }
        // Views are matched by identity against `tabs`. `setCurrentItem` also calls `changeTab`
        // through the page listener when the page changes, and both calls set the same colours.
        for (int i = 0; i < tabs.length; i++) {
            if (view == tabs[i]) {
                changeTab(i);
                vpContent.setCurrentItem(i);
            }
        }
    }

    /** The selected tab is red, the others grey. */
    private void changeTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab is red; the others use a partly transparent grey.
            tabs[i].setTextColor(i == index ? Color.RED : Color.parseColor("#aa949494"));
        }
    }
}
