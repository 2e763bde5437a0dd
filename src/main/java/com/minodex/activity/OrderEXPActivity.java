/*
 * Shows shipment tracking for one parcel. onLCreate copies the carrier code, tracking number and
 * image from the intent extras, initView binds the views, and initData sends a tracking request
 * and fills the header and a list from the reply. A progress dialog is shown before the request
 * and dismissed in the callback, whether or not the request succeeded.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.EXPAdapter;
import com.minodex.bean.requst.RequestExp;
import com.minodex.bean.result.RequestExpResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.util.Collections;

public class OrderEXPActivity extends BaseActivity {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private String com_2;
    private String no;
    private String avatar;
    private String goodsimg;
    ListView listView;
    EXPAdapter adapter;
    private TextView tv_com;
    private TextView tv_no;
    private ImageView ivAvatar;
    private TextView tv_state;
    private TextView tv_phone;

    @Override
    protected void onLCreate() {
        // Extras missing from the intent leave these fields null. com_2 and no are sent in the
        // request as they are.
        Intent intent = getIntent();
        com_2 = intent.getStringExtra("com");
        no = intent.getStringExtra("no");
        avatar = intent.getStringExtra("avatar");
        goodsimg = intent.getStringExtra("goodsimg");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_exp;
    }

    @Override
    protected void initView() {
        findViews();
    }

    @Override
    protected void initData() {
        getDialog().show();
        RequestExp bean = new RequestExp();
        bean.com = com_2;
        bean.no = no;
        getModel().getRequestExpResult(bean, new ICallBack<RequestExpResult>() {
            @Override
            public void onResult(RequestExpResult bean, String msg) {
                getDialog().dismiss();
                // A null result means the request failed, and msg is shown as a toast instead of
                // filling the views.
                if (bean == null) {
                    showToast(msg);
                } else {
                    // Without a goodsimg extra, ivAvatar keeps whatever image the layout shows.
                    if (goodsimg != null) {
                        SoleUtils.bind(ivAvatar, goodsimg, false);
                    }
                    tv_com.setText(bean.data.result.company);
                    tv_no.setText(bean.data.result.no);
                    tv_state.setText(getEXPState(bean.data.result.status));
                    tv_phone.setText("");

                    // The reply's list is reversed in place before it is handed to the adapter, so
                    // rows appear in the opposite order to the reply.
                    Collections.reverse(bean.data.result.list);
                    adapter = new EXPAdapter(OrderEXPActivity.this, bean.data.result.list);
                    listView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void listener() {

    }

    /**
     * 将快递状态码转换为显示文字
     */
    private String getEXPState(String sta) {
        // Integer.valueOf throws NumberFormatException for null or non-numeric text. Every numeric
        // code, matched or not, yields "运输中": "3" hits case 3, and "9" keeps the default set just
        // below.
        int state = Integer.valueOf(sta);
        String result = "运输中";
        switch (state) {
            case 1:
                result = "运输中";
                break;
            case 2:
                result = "运输中";
                break;
            case 3:
                result = "运输中";
                break;
            case 4:
                result = "运输中";
                break;
        }
        return result;
    }

    /**
     * These fields must be set, through initView, before the callback in initData reads them. The
     * ids do not follow the field names; for example, tv_state is the view with id tv_username.
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("查看物流");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.lv);
        tv_state = (TextView) findViewById(R.id.tv_username);
        tv_com = (TextView) findViewById(R.id.tv_2);
        tv_no = (TextView) findViewById(R.id.tv_3);
        tv_phone = (TextView) findViewById(R.id.tv_oil_moeny);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
    }

}
