/*
 * Shows the activity_main_jifen layout; its lifecycle hooks are empty and onShowMessage only calls
 * the BaseActivity version, so all other behaviour comes from the base class.
 */
package com.minodex.activity;

import android.widget.RelativeLayout;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class MainJiFenActivity extends BaseActivity {
    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main_jifen;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void listener() {

    }

    @Override
    protected void onShowMessage(RelativeLayout relativeLayout) {
        super.onShowMessage(relativeLayout);
    }
}
