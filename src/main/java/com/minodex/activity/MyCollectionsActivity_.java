/*
 * Shows collections as two fragments, goods and shops, which tab label clicks swap into
 * fl_content. initData creates one instance of each and opens tab 0, so the views from initView
 * must already exist by then. Each later click goes through changeTab, which restyles the labels
 * and underlines and replaces the fragment.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.fragment.CollectionCompayFragment;
import com.minodex.fragment.CollectionShopFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;

public class MyCollectionsActivity_ extends BaseActivity implements View.OnClickListener {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tv_company_item;
    private TextView tv_shop_item;
    private View view1;
    private View view2;
    private FrameLayout fl_content;
    private int mCurrentTab = 0;
    /**
     * Index 0 is the goods fragment and index 1 the shops fragment; the same instances are reused
     * on every switch.
     */
    private ArrayList<BaseFragment> mFragments;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tv_shop_item = (TextView) findViewById(R.id.tv_shop_item);
        tv_company_item = (TextView) findViewById(R.id.tv_company_item);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        tvTitle.setText("我的收藏");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_shop_item.setOnClickListener(this);
        tv_company_item.setOnClickListener(this);
    }

    /**
     * Values other than 0 and 1 do nothing, leaving the current fragment and styling in place.
     */
    private void changeTab(int position) {
        switch (position) {
            // 商品收藏
            case 0:
                mCurrentTab = position;
                tv_shop_item.setTextColor(Color.parseColor("#aa000000"));
                tv_company_item.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                changeFragemtt(mFragments.get(0));
                break;
            case 1:
                // 店铺收藏
                mCurrentTab = position;
                tv_shop_item.setTextColor(Color.parseColor("#aa949494"));
                tv_company_item.setTextColor(Color.parseColor("#aa000000"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                changeFragemtt(mFragments.get(1));
                break;
        }
    }

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_collections_;
    }

    @Override
    protected void initView() {
        findViews();
        fl_content = (FrameLayout) findViewById(R.id.fl_content);

    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new CollectionShopFragment());
        mFragments.add(new CollectionCompayFragment());
        // This depends on fl_content and the tab views set in initView, and on mFragments being
        // filled just above.
        changeTab(0);
    }

    @Override
    protected void listener() {

    }

    private void changeFragemtt(BaseFragment fragment) {
        // replace removes the fragment now in fl_content and adds the given one, and commit
        // schedules the transaction instead of running it immediately.
        getSupportFragmentManager().beginTransaction().replace(fl_content.getId(), fragment).commit();
    }

    @Override
    public void onClick(View v) {
        if (v == tv_shop_item) {
            changeTab(0);
        } else if (v == tv_company_item) {
            changeTab(1);
        }
    }

}
