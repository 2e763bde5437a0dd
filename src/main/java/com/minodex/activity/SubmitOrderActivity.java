/*
 * Shows an order summary built from string extras and hands the order on to SubmitFinishActivity.
 * onLCreate copies the goods name, price, quantity, discount, order and entity extras into fields.
 * initData formats them and computes the total as price times quantity, and listener wires the
 * payment RadioGroup and the confirm button. The chosen payment method is only logged, and confirm
 * forwards just the entity, order and name before closing this screen.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class SubmitOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    String TAG = "TAG";
    private TextView tv_price, tv_number, tv_sumprice, tv_discount,  tv_needpay,tv_showpay, tv_Name;
    private RadioGroup radioGroup;
    private Button bt_confirm;


    private RelativeLayout header;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    /**
     * All six values stay as raw strings; goodPrice and goodNum are parsed only in initData, which
     * relies on onLCreate having stored them.
     */
    private String goodName;
    private String goodPrice;
    private String goodNum;
    private String goodDiscount;
    private String goodOrder;
    private String goodEntity;



    @Override
    protected void onLCreate() {

        Intent intent = getIntent();
        goodName = intent.getStringExtra("goodName");
        goodPrice = intent.getStringExtra("goodPrice");
        goodNum = intent.getStringExtra("goodNum");
        goodDiscount = intent.getStringExtra("goodDiscount");
        goodOrder = intent.getStringExtra("goodOrder");
        goodEntity = intent.getStringExtra("goodEntity");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void initView() {
        findViews();
    }

    @Override
    protected void initData() {
        tv_discount.setText(goodDiscount);
        // goodNum must hold an integer and goodPrice a decimal number, because a null or
        // non-numeric extra makes parseInt or parseDouble throw here. Parsing also normalises the
        // quantity, so "03" is shown as 3.
        tv_number.setText(Integer.parseInt(goodNum)+"");
        tv_price.setText("￥ "+goodPrice);
        tv_Name.setText(goodName);

        // Example: goodPrice "12.5" and goodNum "3" give a sum of 37.5, shown as "￥ 37.5" in the
        // total line and as "37.5" in both pay fields. The discount is displayed but not
        // subtracted.
        double sum = Double.parseDouble(goodPrice)*Double.parseDouble(goodNum);

        tv_sumprice.setText("￥ "+sum);
        tv_needpay.setText(sum+"");
        tv_showpay.setText(sum+"");


    }

    @Override
    protected void listener() {
        radioGroup.setOnCheckedChangeListener(this);
        bt_confirm.setOnClickListener(this);

    }

    private void findViews() {

        header = (RelativeLayout) findViewById(R.id.header);
        tvLeft  = (ImageView) findViewById(R.id. tv_left);
        tvTitle = (TextView) findViewById(R.id. tv_title);
        tvRight = (TextView) findViewById(R.id. tv_right);

        // The shared header is restyled here to a white background with a grey title and a dark
        // back arrow, and the arrow closes the screen.
        header.setBackgroundColor(Color.WHITE);
        tvTitle.setText("提交订单");
        tvTitle.setTextColor(Color.GRAY);
        tvLeft.setImageResource(R.drawable.black_left_arrow);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        radioGroup =  (RadioGroup) findViewById(R.id.rg_group_submit);
        tv_price = (TextView) findViewById(R.id.tv_good_price);
        tv_number = (TextView) findViewById(R.id.tv_good_number);
        tv_sumprice = (TextView) findViewById(R.id.tv_good_sumprice);
        tv_discount = (TextView) findViewById(R.id.tv_good_discount);
        tv_needpay = (TextView) findViewById(R.id.tv_needPay_exchangeOrder);
        tv_showpay = (TextView) findViewById(R.id.tv_needPay_payOrder);
        bt_confirm = (Button) findViewById(R.id.btn_confirm);
        tv_Name = (TextView) findViewById(R.id.tv_compay_name);


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Selecting either payment radio only writes a debug log. No other state changes, so
        // confirm behaves the same for both.
        if (checkedId == R.id.radio_weixin){
            Log.d(TAG, "onCheckedChanged: 微信支付");
        }else if (checkedId == R.id.radio_zhifubao){
            Log.d(TAG, "onCheckedChanged: 支付宝支付");

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                // Price and quantity are not passed on. SubmitFinishActivity receives the entity,
                // order and goods name, and this screen finishes so that pressing back skips it.
                Intent intent = new Intent(getActivity(),SubmitFinishActivity.class);
                intent.putExtra("entity",goodEntity);
                intent.putExtra("order",goodOrder);
                intent.putExtra("goodsname",goodName);
                startActivity(intent);
                finish();

                break;
        }
    }
}
