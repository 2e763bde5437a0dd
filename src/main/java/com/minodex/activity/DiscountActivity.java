/*
 * Shows the current user's gift cards in a ListView. initView finds the list and sets up the title
 * bar with a back button. initData sends one request. On success it creates a DiscountAdapter,
 * attaches it to the list and gives it the returned vol list. A null result only shows the
 * message.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.DiscountAdapter;
import com.minodex.bean.requst.RequestVol;
import com.minodex.bean.result.RequestVolResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

/**
 * 礼品卡
 */
public class DiscountActivity extends BaseActivity {


    /**
     * Null until the first successful response. A new adapter is created in each successful
     * callback.
     */
    DiscountAdapter discountAdapter_;
    ListView listView;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("礼品卡");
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
        return R.layout.activity_discount;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listview);

        findViews();

    }


    @Override
    public void initData() {


        // The request asks for the current user's unused vouchers.
        RequestVol bean = new RequestVol();
        // Reads the logged-in user with no null check here, so a user must be logged in when this
        // screen opens.
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.state = "0";
        getModel().getRequestVolResult(bean, new ICallBack<RequestVolResult>() {
            @Override
            public void onResult(RequestVolResult bean, String msg) {
                if (bean == null) {
                    showToast(msg);
                } else {
                    discountAdapter_ = new DiscountAdapter(DiscountActivity.this);
                    listView.setAdapter(discountAdapter_);
                    discountAdapter_.setData(bean.data.vol);
                }
            }
        });

    }

    @Override
    protected void listener() {


    }


}
