/*
 * Shows a screen with two tabs that swap two fragments in one container. initView binds the header
 * and tab views, initData builds the two fragments, and listener wires the tab clicks and opens
 * the first tab. Because changeTab reads both the views and the fragment list, listener must run
 * after initView and initData. Each tab click goes through changeTab, which restyles both tabs and
 * replaces the fragment in the container.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.fragment.ApplyFragment;
import com.minodex.fragment.ApplyUpFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ApplyinsActivity extends BaseActivity implements View.OnClickListener{

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvItem1;
    private TextView tvItem2;
    private View view11;
    private View view22;
    private FrameLayout flContent;
    private List<BaseFragment> mFragments;
    @Override
    public void onClick(View v) {
        // Tabs are told apart by view identity, so any other view given this listener does
        // nothing.
        if (v == tvItem1){
            changeTab(0);
        }else if(v == tvItem2){
            changeTab(1);
        }
    }



    private void findViews(){
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("保险");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_applyins;
    }

    @Override
    protected void initView() {
        findViews();
        tvItem1 = (TextView) findViewById(R.id.tv_item1);
        tvItem2 = (TextView) findViewById(R.id.tv_item2);
        view11 = findViewById(R.id.view_11);
        view22 = findViewById(R.id.view_22);
        flContent= (FrameLayout) findViewById(R.id.fl_content);
    }

    @Override
    protected void initData() {
        // The fragments are created once and reused on every switch; index 0 belongs to the first
        // tab and index 1 to the second, as changeTab expects.
        mFragments = new ArrayList<>();
        mFragments.add(new ApplyUpFragment());
        mFragments.add(new ApplyFragment());
    }

    @Override
    protected void listener() {
        tvItem1.setOnClickListener(this);
        tvItem2.setOnClickListener(this);
        // Opening on tab 0 fills the empty container so the screen does not start blank.
        changeTab(0);
    }


    private void changeTab(int position){
        // Only positions 0 and 1 are handled; any other value changes nothing. The selected tab
        // gets the dark text and a visible underline view, the other the gray text and an
        // INVISIBLE one, which still keeps its space in the layout.
        switch (position){
            case 0:
                tvItem1.setTextColor(Color.parseColor("#aa000000"));
                tvItem2.setTextColor(Color.parseColor("#aa949494"));
                view11.setVisibility(View.VISIBLE);
                view22.setVisibility(View.INVISIBLE);
                changeFragemtt(mFragments.get(0));
                break;
            case 1:
                tvItem1.setTextColor(Color.parseColor("#aa949494"));
                tvItem2.setTextColor(Color.parseColor("#aa000000"));
                view11.setVisibility(View.INVISIBLE);
                view22.setVisibility(View.VISIBLE);
                changeFragemtt(mFragments.get(1));
                break;
        }
    }
    private void changeFragemtt(BaseFragment fragment) {
        // replace removes whatever fragment sits in the container before adding this one, so only
        // one tab's fragment is attached at a time.
        getSupportFragmentManager().beginTransaction().replace(flContent.getId(), fragment).commit();
    }

}
