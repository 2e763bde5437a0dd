/*
 * Screen that only inflates activity_reporterror_complaint; every hook inherited from BaseActivity
 * is left empty, so it shows the static layout with no behaviour of its own.
 */
package com.minodex.activity;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class ReporterrorOrComplaintActivity extends BaseActivity {
    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_reporterror_complaint;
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
