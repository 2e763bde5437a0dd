/*
 * Shows a points-exchange order for one goods item and submits it. onLCreate reads the item,
 * quantity and price from the launching Intent; initData shows those at once, then asks the server
 * to create the order. updateUI replaces the display with the server's figures, keeps the reply in
 * result and takes the default address id. The confirm button needs a non-empty address id, asks
 * the user to confirm the deduction, then runs requestOrder, which sends the exchange and opens
 * OrderFinishActivity on success. Tapping the address opens AllAddressActivity, whose callbacks
 * overwrite the shown address and the submitted id.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestExchange;
import com.minodex.bean.requst.RequestOnegoodsorder;
import com.minodex.bean.result.RequestExchangeResult;
import com.minodex.bean.result.RequestOnegoodsorderResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

/**
 * 提交的订单
 */
public class SubmitCartActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tvLeft;
    private TextView tvTitle, tvRight;
    private TextView tvContent;
    private TextView tvCompayName;
    private TextView tvGoodPrice;
    private String order_money, order_number, order_title;
    private TextView tvGoodNumber;
    private TextView tvGoodSumprice;
    private Button btnConfirm;
    private TextView tvShowOrderNumber;
    private TextView mTv_name;
    private TextView mTv_phone;
    private TextView mTv_address;
    /**
     * Delivery address id sent with the exchange; null until the server reply or an address
     * selection sets it, and confirming is refused while it is null or empty.
     */
    private String mId = null;
    /**
     * Last successful order reply; requestOrder takes price and order_id from it and shows a retry
     * toast while it is still null.
     */
    private RequestOnegoodsorderResult result;
    private String goodsid;
    private String num;

    @Override
    public void onClick(View v) {
        if (v == btnConfirm) {
            // The amount comes from tvShowOrderNumber, which updateUI fills with the server price,
            // e.g. price 200 reads "将要扣除 200 积分,是否继续？"; the cancel button gets no callback.
            if (mId != null && mId.length() > 0) {
                showMsgDialog("将要扣除 " + tvShowOrderNumber.getText().toString() +
                                ",是否继续？",
                        "确定", "取消", new ICallBack<String>() {
                            @Override
                            public void onResult(String bean, String msg) {
                                requestOrder();
                            }
                        }, null);
            } else {
                showToast("请添加收货地址");
            }
        }
    }

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("积分订单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void bindViews() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvCompayName = (TextView) findViewById(R.id.tv_compay_name);
        tvGoodPrice = (TextView) findViewById(R.id.tv_good_price);
        tvGoodNumber = (TextView) findViewById(R.id.tv_good_number);
        tvGoodSumprice = (TextView) findViewById(R.id.tv_good_sumprice);
        tvShowOrderNumber = (TextView) findViewById(R.id.tv_show_order_number);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_phone = (TextView) findViewById(R.id.tv_phone);
        mTv_address = (TextView) findViewById(R.id.tv_address);
    }

    @Override
    protected void onLCreate() {
        // Each extra is read as a string; a missing one stays null, which skips the early display
        // in initData.
        order_number = getIntent().getStringExtra("order_number");
        order_money = getIntent().getStringExtra("order_money");
        order_title = getIntent().getStringExtra("order_title");
        goodsid = getIntent().getStringExtra("goodsid");
        num = getIntent().getStringExtra("num");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_submit_order_by_ji_fen;
    }

    @Override
    protected void initView() {
        findViews();
        bindViews();

    }

    @Override
    protected void initData() {
        // The Intent values are shown only when all three are present, until the server reply
        // replaces them; unit price, total and the amount to deduct all show the same order_money.
        if (order_money != null && order_number != null &&
                order_title != null) {
            tvCompayName.setText(order_title);
            tvGoodNumber.setText(order_number);
            tvGoodPrice.setText(order_money + " 积分");
            tvGoodSumprice.setText(order_money + " 积分");
            tvShowOrderNumber.setText(order_money + " 积分");
        }
        requestDatas();
    }

    //添加进订单
    private void requestDatas() {
        // Without a current user no request is sent, result stays null and confirming later only
        // shows the retry toast.
        if (BaseApplication.currentUser != null) {
            try {
                getDialog().show();
                RequestOnegoodsorder bean = new RequestOnegoodsorder();
                bean.us_id = BaseApplication.currentUser.data.id;
                // Concatenation with "" turns a null extra into the text "null" instead of
                // throwing.
                bean.nums = num + "";
                bean.goods = goodsid + "";
                getModel().getRequestOnegoodsorder(bean, new ICallBack<RequestOnegoodsorderResult>() {
                    @Override
                    public void onResult(RequestOnegoodsorderResult bean, String msg) {
                        // The loading dialog is dismissed for every reply; a null bean shows no
                        // message.
                        BaseActivity.getDialog().dismiss();
                        if (bean != null) {
                            if (bean.status == 0) {
                                updateUI(bean);
                            } else {
                                showToast(bean.msg);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                getDialog().dismiss();
            }
        }
    }

    //数据输入
    private void updateUI(RequestOnegoodsorderResult bean) {
        result = bean;
        // Address fields are filled only when the mobile number is longer than five characters, so
        // a missing or short number keeps the layout's text; mId is still taken from the reply
        // below.
        if(bean.data.address.ar_mobile != null && bean.data.address.ar_mobile.length()>5){
            mTv_name.setText("" + bean.data.address.ar_realname);
            mTv_phone.setText("" + bean.data.address.ar_mobile);
            mTv_address.setText("" + bean.data.address.ar_address);
        }
        // Exceptions from these fields are caught and printed; if one is thrown before mId is
        // assigned, mId keeps its previous value.
        try {
            tvShowOrderNumber.setText(bean.data.price + " 积分");
            tvCompayName.setText(bean.data.co_name);
            tvGoodNumber.setText(bean.data.nums);
            mId = bean.data.address.ar_id;
            // The price appears as points in the total and as a bare number in the unit price,
            // e.g. 150 gives "150 积分" and "150".
            int addNum = bean.data.price;
            tvGoodSumprice.setText(addNum + " 积分");
            tvGoodPrice.setText(addNum + "");
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void listener() {
        mTv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllAddressActivity.class));
                // Each tap registers a new listener with AllAddressActivity and stores it in
                // addressListener so onDestroy can remove it; select_ar_id replaces the mId that
                // requestOrder submits.
                AllAddressActivity.setOnAddressSelected(addressListener = new AllAddressActivity.
                        OnAddressSelectedListener() {
                    @Override
                    public void selectName(String name) {
                        mTv_name.setText(name);
                    }

                    @Override
                    public void selectAddress(String address) {
                        mTv_address.setText(address);
                    }

                    @Override
                    public void selectPhone(String phone) {
                        mTv_phone.setText(phone);
                    }

                    @Override
                    public void select_ar_id(String ar_id) {
                        mId = ar_id;
                    }
                });
            }
        });
    }

    //提交订单
    private void requestOrder() {
        try {
            if (result == null) {
                showToast("重试");
            } else {
                RequestExchange bean = new RequestExchange();
                // Sends the user id, the server's price, the address id and the order_id created
                // by requestDatas; mId is non-empty here because onClick checks it first.
                bean.us_id = BaseApplication.currentUser.data.id;
                bean.price = result.data.price + "";
                bean.address = mId + "";
                bean.order_id = result.data.order_id + "";
                getModel().getRequestExchange(bean, new ICallBack<RequestExchangeResult>() {
                    @Override
                    public void onResult(RequestExchangeResult bean, String msg) {
                        BaseActivity.getDialog().dismiss();
                        if (bean == null) showToast(msg);
                        else if (bean.status == 0) {
                            showToast("兑换成功！");
                            // On success the finish screen gets type 1 and the reply bean, and
                            // this activity closes; otherwise msg or bean.msg is toasted and the
                            // screen stays.
                            Intent intent = new Intent(getActivity(), OrderFinishActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("bean", bean);
                            startActivity(intent);
                            finish();
                        } else showToast(bean.msg);
                    }
                });
            }
        } catch (Exception e) {
            // Any exception while building or sending, e.g. with no current user, closes the
            // screen and asks the user to retry.
            finish();
            showToast("请重试");
        }
    }

    private AllAddressActivity.OnAddressSelectedListener addressListener;

    @Override
    protected void onDestroy() {
        // Hands the listener stored by the last address tap back to AllAddressActivity for removal
        // before this activity's views go away.
        AllAddressActivity.removeOnAddressSelected(addressListener);
        super.onDestroy();
    }
}
