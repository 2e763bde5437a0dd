/*
 * Shows the confirmation screen after an order is submitted, using an amount, a payment type and
 * an exchange result read from the launching Intent. When type is 0 it shows the cash amount and
 * hides the address block. Any other type shows points plus the consignee name, phone and address
 * from the result bean. Its two buttons lead to the order list or the home screen when
 * BaseApplication.isLoging is set, and to the login screen otherwise, finishing this screen in
 * every case.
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

public class OrderFinishActivity extends BaseActivity {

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
    @Override
    protected void onLCreate() {
        // Missing extras are not errors here: money stays null and type defaults to 0. Only a
        // thrown exception, such as a bean extra of another class failing the cast, switches to
        // the fallback of "0", type 0 and an empty result.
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
    }

    @Override
    protected void initData() {
        // Assumes onLCreate already filled money, type and bean, and a null money is printed as
        // the text null. In the points branch the address block is shown before bean.data is read,
        // so a bean without data throws; the catch only logs it and the block stays visible with
        // the layout's own texts.
        try {
            if(type==0){
                tvResult.setText("订单支付: "+money+" 元!");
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
                // The login flag is read at click time, so a session that ended while this screen
                // was open sends the user to login instead.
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
        tvTitle.setText("提交成功");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
