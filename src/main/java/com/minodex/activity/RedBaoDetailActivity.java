/*
 * Shows the activity_redbao layout; every BaseActivity hook is empty, so no views are bound, no
 * data loaded and no listeners set.
 */
package com.minodex.activity;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class RedBaoDetailActivity extends BaseActivity {
    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_redbao;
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
