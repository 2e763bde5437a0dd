/*
 * Shows a redeemable voucher for one order: its name and price come from the launching intent, and
 * its item count, voucher code, product image and QR code are fetched from the server. onLCreate
 * keeps the intent extras in fields, findViews binds the views, and initData sends the usage
 * request and fills the static text. The request's reply fills the rest when it arrives. Tapping
 * the order-detail image opens UserOrderDetailsActivity with the same order data and closes this
 * screen.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestOrderuse;
import com.minodex.bean.result.RequestOrderUseResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.OrderStateUtil;
import com.minodex.utils.SoleUtils;

/**
 * 券码
 */
public class ConsumeActivity extends BaseActivity {


    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tv_consume;
    private TextView tv_price;
    private TextView tv_total;
    private TextView tv_number;
    private ImageView iv_Avatar;
    private ImageView iv_twodimensioncode;
    private ImageView iv_orderdetail;
    private String order;
    private String entity;

    private String goodname;
    private String order_price;
    private String order_num;
    private String code;
    private String goodsimg;

    @Override
    protected void onLCreate() {
        // Extras arrive as strings and a missing one stays null; entity, order and goodname are
        // later forwarded by the order-detail click.
        Intent intent = getIntent();
        entity = intent.getStringExtra("entity");
        order = intent.getStringExtra("order");
        goodname = intent.getStringExtra("goodname");
        order_price = intent.getStringExtra("order_price");
        order_num = intent.getStringExtra("order_num");
        code = intent.getStringExtra("code");
        goodsimg = intent.getStringExtra("goodsimg");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_consume;
    }

    @Override
    protected void initView() {
        findViews();
    }

    @Override
    protected void initData() {
        getRequert();
        setData();
    }

    /**
     * Signs the request: the JSON is built while key is still unset, and getMd5Password of that
     * JSON becomes key, so any other request field has to be set before the hash line.
     */
    private void getRequert() {
        RequestOrderuse requestOrderuse = new RequestOrderuse();
        requestOrderuse.us_id = BaseApplication.currentUser.data.id;
        requestOrderuse.order = order;
        String md5Pw = ProjectUtil.getJsonFromEntity(requestOrderuse);
        requestOrderuse.key = ProjectUtil.getMd5Password(md5Pw);
        getModel().getRequsetOrderUse(requestOrderuse, new ICallBack<RequestOrderUseResult>() {

            @Override
            public void onResult(RequestOrderUseResult bean, String msg) {
                // A null bean leaves the count, code and images as laid out, while the name and
                // price from setData still show.
                if (bean!=null) {
                    tv_total.setText("共" + bean.data.num + "件商品");
                    // The code goes through OrderStateUtil.getNewCode before display instead of
                    // being shown as received.
                    tv_number.setText(OrderStateUtil.getNewCode(bean.data.code));
                    SoleUtils.bind(iv_Avatar, bean.data.goodsimg, false);
                    SoleUtils.bind(iv_twodimensioncode, bean.data.qrcode, true);

                }
            }
        });
    }

    /**
     * Runs right after the request is sent, not after its reply, because both values come from the
     * intent.
     */
    private void setData() {
        tv_consume.setText(goodname);
        tv_price.setText(order_price);
    }

    @Override
    protected void listener() {
        iv_orderdetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                intent = new Intent(ConsumeActivity.this,UserOrderDetailsActivity.class);
                intent.putExtra("entity",entity);
                intent.putExtra("order",order);
                intent.putExtra("goodname",goodname);
                // btnState is a fixed label string handed to the detail screen.
                intent.putExtra("btnState","立即使用");
                startActivity(intent);
                // Finishing here means that going back from the detail screen skips this one.
                finish();
            }
        });
    }

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText("消费兑换");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Layout ids do not match the field names; the trailing notes give each view's role.
        tv_consume = (TextView) findViewById(R.id.tv_username);//消费兑换
        tv_price = (TextView) findViewById(R.id.tv_2);//活动价
        tv_total = (TextView) findViewById(R.id.tv_3);//合计
        tv_number = (TextView) findViewById(R.id.tv_oil_moeny);//券码
        iv_Avatar = (ImageView) findViewById(R.id.iv_1);//商品图
        iv_twodimensioncode = (ImageView) findViewById(R.id.iv_2);//二维码
        iv_orderdetail = (ImageView) findViewById(R.id.iv_3);//订单详情
    }
}
