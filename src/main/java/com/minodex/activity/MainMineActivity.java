/*
 * Shows the activity_main_mine layout; the other four overridden hooks are empty, so any further
 * behaviour comes from BaseActivity.
 */
package com.minodex.activity;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class MainMineActivity extends BaseActivity {
    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main_mine;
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
}
