/*
 * Screen that only supplies the pay_helen layout; its creation, view, data and listener hooks are
 * all left empty.
 */
package com.minodex.activity;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class PayHelenActivity extends BaseActivity{
    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_pay_helen;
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
