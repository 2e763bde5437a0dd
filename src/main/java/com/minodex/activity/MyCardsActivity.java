/*
 * Hosts three tabs, each showing a CardNewFragment inside fl_content, under a title taken from the
 * "card_type" intent extra. initData builds the three fragment instances, and listener wires the
 * tab labels and opens tab 0. Each tab click goes through changeTab, then requestVolData, then
 * changeFragemtt. changeTab recolors the labels and moves the underline, requestVolData records
 * the index in the static mCurrentTab and picks the fragment by that index, and the fragment is
 * swapped in with a replace transaction.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.fragment.CardNewFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡卷
 */
public class MyCardsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private View view1;
    private View view2;
    private View view3;
    private FrameLayout mFlContent;
    /**
     * Public and static, so it can be read without a reference to this activity. It is set before
     * the fragment swap is committed, so it already holds the new index, 0, 1 or 2, at that point.
     */
    public static int mCurrentTab;
    private List<BaseFragment> mFragments;
    private List<String> mTitles;

    private void findViews() {
        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        view3 = findViewById(R.id.view_3);
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText(getIntent().getStringExtra("card_type"));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Exactly one label gets the dark color #aa000000 and one underline is VISIBLE, while the
     * others are grey #aa949494 and INVISIBLE. Positions outside 0 to 2 change nothing and load no
     * fragment.
     */
    private void changeTab(int position) {
        switch (position) {
            case 0:
                tv1.setTextColor(Color.parseColor("#aa000000"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                tv3.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                requestVolData(0);
                break;
            case 1:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa000000"));
                tv3.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                requestVolData(1);
                break;
            case 2:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                tv3.setTextColor(Color.parseColor("#aa000000"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                requestVolData(2);
                break;
            default:
                break;
        }

    }

    /**
     * The index must be 0 to 2 to match the three entries of mFragments, because it is used both
     * for mCurrentTab and for the list lookup.
     */
    private void requestVolData(int i) {
        mCurrentTab = i;

        changeFragemtt(mFragments.get(i));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_ka_juan_2;
    }

    @Override
    protected void initView() {
        findViews();
    }

    @Override
    protected void initData() {
        // With no logged-in user, the login screen is opened and this one is finished, but the
        // fragment list is still built below, and listener's changeTab(0) relies on it.
        if (BaseApplication.currentUser == null) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
        }
        mFragments = new ArrayList<>();
        mFragments.add(new CardNewFragment());
        mFragments.add(new CardNewFragment());
        mFragments.add(new CardNewFragment());
    }

    @Override
    protected void listener() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        // This needs mFragments from initData, so listener must run after initData.
        changeTab(0);
    }

    @Override
    public void onClick(View v) {
        if (v == tv1) {
            changeTab(0);
        } else if (v == tv2) {
            changeTab(1);
        } else if (v == tv3) {
            changeTab(2);
        }
    }

    private void changeFragemtt(BaseFragment fragment) {
        // replace removes whatever fragment is in fl_content and adds the chosen one, and commit
        // schedules the transaction instead of running it at once. Reselecting a tab replaces the
        // fragment with the same instance.
        getSupportFragmentManager().beginTransaction().replace(mFlContent.getId(), fragment).commit();
    }
}
