/*
 * Order screen with two tabs. Each tab header switches the FrameLayout between an OrderFragment
 * (index 0) and an OrderFragment_ (index 1) and moves the underline view to that tab. initView
 * calls findViews, which binds the headers and builds the fragment list, so it must run before
 * changeTab. listener then opens tab 0, and initData sends a user whose isLoging flag is false to
 * the login screen.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.fragment.OrderFragment;
import com.minodex.fragment.OrderFragment_;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {
    private ImageView tvLeft;

    private TextView tvTitle;

    private TextView tv1;
    private TextView tv2;

    private View view1;
    private View view2;

    private FrameLayout flContent;
    /**
     * Holds one instance per tab, so switching tabs reuses the same fragment objects; list
     * positions are the tab indexes used by changeTab.
     */
    private List<BaseFragment> mFragmens;

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        findViews();

        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        tvTitle.setText("我的订单");

        tvLeft.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Checks the isLoging flag rather than currentUser to decide whether the user is signed
        // in.
        if (!BaseApplication.isLoging) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void listener() {
        changeTab(0);
    }

    private void findViews() {
        // The first tab header is bound to the view whose id is tv_username.
        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        tv1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeTab(0);
            }
        });
        tv2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                changeTab(1);
            }
        });
        mFragmens = new ArrayList<BaseFragment>();
        mFragmens.add(new OrderFragment());// 0
        mFragmens.add(new OrderFragment_());// 1
    }

    /**
     * replace removes whatever fragment fl_content held before; the commit is asynchronous, so the
     * swap happens after this returns.
     */
    private void changeFragemtt(BaseFragment newfragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(flContent.getId(), newfragment).commit();
    }

    private void changeTab(int tabIndex) {
        // The selected header gets dark text and a visible underline, and the other gets grey text
        // and INVISIBLE, which keeps its layout space. Both colours carry alpha aa. Indexes other
        // than 0 and 1 match no case and change nothing.
        switch (tabIndex) {
            case 0:
                tv1.setTextColor(Color.parseColor("#aa000000"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                changeFragemtt(mFragmens.get(0));
                break;
            case 1:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa000000"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                changeFragemtt(mFragmens.get(1));
                break;

        }
    }
}
