/*
 * Confirms a finished gas-card payment by showing the amount and station name passed in the
 * "money" and "co_name" Intent extras by OilPayActivity. Its tv_3 button opens OilcardActivity_
 * and closes this screen, and the back image also closes it.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class OilPayResultActivity extends BaseActivity {

    private TextView tv_money;
    private String money;
    private String co_name;
    private TextView tv_co_name;
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("付款成功");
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
        return R.layout.activity_oil_pay_result;
    }

    @Override
    protected void initView() {
        findViews();
        tv_co_name=(TextView)findViewById(R.id.tv_co_name);
        tv_money=(TextView)findViewById(R.id.tv_money);
        findViewById(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after starting the next screen removes this confirmation from
                // the back stack, so back does not return to it.
                goToActivityByClass(getActivity(), OilcardActivity_.class);

                finish();
            }
        });
    }

    @Override
    protected void initData() {
        money=getIntent().getStringExtra("money");
        co_name=getIntent().getStringExtra("co_name");
        // tv_co_name and tv_money are assigned in initView, so they must already exist when this
        // runs.
        tv_co_name.setText(co_name);
        tv_money.setText(money);
    }

    @Override
    protected void listener() {

    }


    private TextView tvRight;
    private ImageView tvLeft;
    private TextView tvTitle;
}
