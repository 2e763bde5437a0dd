/*
 * Shows the confirmation after a direct pay or a points payment, reusing the order-finish layout.
 * Type 0 shows the money amount; any other type adds the consignee and address from the exchange
 * result. It reads its inputs from the launching Intent, fills the result text and address block,
 * and routes the home button to the main screen or to login depending on BaseApplication.isLoging,
 * finishing itself either way.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequestExchangeResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;

public class PayFinishActivity extends BaseActivity {

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivImage;
    private TextView tvResult;
    private LinearLayout llAddress;
    private TextView tvConsignee;
    private TextView tvAddress;
    private TextView tvOrderdetal;
    private TextView tvBackhome;
    private String money;
    private int type;
    private RequestExchangeResult bean;
    private TextView tv_order_title;
    @Override
    protected void onLCreate() {
        // Absent extras give money null and type 0. A thrown exception, such as a failed cast of
        // the bean extra, resets to "0", type 0 and an empty result.
        try {
            money = getIntent().getStringExtra("money");
            type = getIntent().getIntExtra("type",0);
            bean = (RequestExchangeResult) getIntent().getSerializableExtra("bean");
        } catch (Exception e) {
            money = "0";
            type=0;
            bean = new RequestExchangeResult();
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_submit_finish;
    }

    @Override
    protected void initView() {
        findViews();
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvResult = (TextView) findViewById(R.id.tv_result);
        llAddress = (LinearLayout) findViewById(R.id.ll_address);
        tvConsignee = (TextView) findViewById(R.id.tv_consignee);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvOrderdetal = (TextView) findViewById(R.id.tv_orderdetal);
        tvBackhome = (TextView) findViewById(R.id.tv_backhome);
        tv_order_title = (TextView) findViewById(R.id.tv_order_title);
        // The shared layout carries an order-detail link and a generic heading; this screen hides
        // the link and replaces the heading with its own pay-success text.
        tvOrderdetal.setVisibility(View.GONE);
        tv_order_title.setText("买单成功！");
    }

    @Override
    protected void initData() {
        // Needs onLCreate to have run first. When type is non-zero and bean or its data is null,
        // the dereference throws after llAddress was already shown, and the exception is only
        // logged.
        try {
            if(type==0){
                tvResult.setText("买单: "+money+" 元!");
                llAddress.setVisibility(View.GONE);
            }else {
                llAddress.setVisibility(View.VISIBLE);
                tvResult.setText("积分支付: "+bean.data.points+" !");
                tvConsignee.setText(bean.data.realname+" - "+ bean.data.mobile);
                tvAddress.setText(bean.data.address);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void listener() {
        tvOrderdetal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.isLoging)
                {
                    goToActivityByClass(getActivity(), OrderActivity.class);
                    finish();
                }
                else
                {
                    goToActivityByClass(getActivity(), LoginActivity.class);
                    finish();
                }
            }
        });
        tvBackhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.isLoging)
                {
                    goToActivityByClass(getActivity(), MainActivity.class);
                    finish();
                }
                else
                {
                    goToActivityByClass(getActivity(), LoginActivity.class);
                    finish();
                }
            }
        });
    }

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        // The toolbar title is set here, and the left icon simply closes the screen without any
        // login check, unlike the two bottom buttons.
        tvTitle.setText("提交成功");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
