/*
 * Loads the activity_oil_pay layout, keeps its tv_result view in mTvResult, creates a Handler in
 * initData and, when listeners are set up, writes one marker line through LoLUtils.L.e.
 */
package com.minodex.activity;

import android.os.Handler;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.utils.LoLUtils;

public class TestActivity extends BaseActivity {

    private static String __lat = "22.525904";
    private static String __lng = "113.352036";

    private static String __us_id = "160";
    private static String __city_id = "95";
    private static String __page = "1";
    private static String __pagenum = "10";

    private TextView mTvResult;
    private Handler mHandler;

    @Override
    protected void onLCreate() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_oil_pay;
    }

    @Override
    protected void initView() {
        mTvResult = (TextView) findViewById(R.id.tv_result);
    }

    @Override
    protected void initData() {
        // A Handler built with no arguments binds to the Looper of the thread that runs initData.
        mHandler = new Handler();
    }

    @Override
    protected void listener() {
        LoLUtils.L.e(" - - - - - - - - - - - - > ");
    }

}
