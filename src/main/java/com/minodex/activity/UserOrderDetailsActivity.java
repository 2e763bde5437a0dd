/*
 * Shows one order's details for the logged-in user. onLCreate reads the request type, order
 * number, goods name and button label from the launching Intent, findViews hides the scroll view
 * and its three sections, and initData asks the model for the order detail. The reply callback
 * stores the reply in the bean field, reveals the scroll view and shows or hides the redeem code,
 * order, payment and evaluation sections according to which reply fields are present. The confirm
 * button's label then selects in jumpToSomeActivity which screen opens next, and that path and the
 * shop icon both read the stored reply, so they rely on a reply having arrived first.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.EvaVO;
import com.minodex.bean.requst.RequestOrderdetail;
import com.minodex.bean.result.RequestOrderdetailResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.OrderStateUtil;
import com.minodex.utils.SoleUtils;

/**
 * 用戶訂單詳細
 */
public class UserOrderDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    private Button bt_confirm;
    private ImageView ivAvatar;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView tvLeft;
    /**
     * entity is sent as the request's entity and forwarded to ConsumeActivity; btnState becomes
     * the confirm button's text, and that text picks the action in jumpToSomeActivity.
     */
    private String entity, btnState;// 請求類型 + 按鈕文字
    /**
     * order is sent with the request and forwarded to ConsumeActivity; goodname is displayed as
     * given and forwarded to the next screens, not taken from the reply.
     */
    private String order, goodname;// 訂單編號 + 商品名稱
    private TextView tv_myevaluate_evalute, tv_payment_pay;
    private TextView tv_payNumber_pay, tv_ordertype_detail, tv_ordernum_detail;
    private TextView tv_goodcount_detail, tv_totalprice_detail, tv_replay_evaluate;
    private TextView tv_paytime_detail, tv_orderstate_detail, tv_Price;
    private TextView tv_shopName, tv_goodName, tv_goodCount, tv_redeemCode;
    private TextView tv_code;
    private ScrollView sv;
    private LinearLayout evaluate_layout, pay_layout, detail_layout;
    /**
     * Set only when the reply's order entity is "0" and it carries a redeem record; otherwise it
     * stays null.
     */
    private String redeem = null;
    private ImageView iv_shop, iv_commentsstar_evaluate;

    @Override
    protected void onLCreate() {
        // These four extras are the only inputs to the request; a missing entity or order makes
        // getData stop with a toast before calling the model.
        entity = getIntent().getStringExtra("entity");
        order = getIntent().getStringExtra("order");
        goodname = getIntent().getStringExtra("goodname");
        btnState = getIntent().getStringExtra("btnState");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_order_details;
    }

    @Override
    protected void initView() {
        findViews();
    }

    @Override
    protected void initData() {
        getData();// 獲取數據
    }

    /**
     * 獲取網絡數據
     */
    private void getData() {
        // The dialog is shown before the checks below, so each early return has to dismiss it
        // again.
        getDialog().show();
        RequestOrderdetail bean = new RequestOrderdetail();
        bean.entity = entity;
        bean.order = order;
        bean.us_id = BaseApplication.currentUser.data.id;
        // Missing request fields are checked before the user id, so an empty entity gives the busy
        // message even when no user id is present.
        if (LoLUtils.isEmpty(bean.entity) || LoLUtils.isEmpty(bean.order)) {
            getDialog().dismiss();
            showToast("服务器忙，请稍后重试");
            return;
        }
        if (LoLUtils.isEmpty(bean.us_id)) {
            getDialog().dismiss();
            showToast("请先登陆");
            return;
        }
        getModel().getRequsetOrderdetail(bean,
                new ICallBack<RequestOrderdetailResult>() {
                    @Override
                    public void onResult(RequestOrderdetailResult bean,
                            String msg) {
                        // Dismissed first so that a null reply, which returns without touching any
                        // view, still clears the dialog and leaves the scroll view hidden.
                        getDialog().dismiss();
                        if (bean == null) {
                            return;
                        } else {
                            sv.setVisibility(View.VISIBLE);
                            // The parameter shadows the field, so the reply is stored through the
                            // outer instance; jumpToSomeActivity and the shop click read it from
                            // there.
                            UserOrderDetailsActivity.this.bean = bean;
                            SoleUtils.bind(ivAvatar,
                                    bean.data.goods.goodsimg, false);// 设置商品头像
                            tv_shopName.setText(bean.data.goods.co_name);
                            tv_goodName.setText(goodname);
                            tv_Price.setText("¥ " + bean.data.goods.sh_goodscash);
                            tv_goodCount.setText("x" + bean.data.order.order_num);
                            // Entity "0" shows the redeem code views, "1" hides them while keeping
                            // their space, and any other value leaves their visibility unchanged.
                            if ("0".equals(bean.data.order.order_entity)) {// 兑换码
                                tv_code.setVisibility(View.VISIBLE);
                                tv_redeemCode.setVisibility(View.VISIBLE);
                                if (bean.data.redeem != null) {
                                    redeem = bean.data.redeem.code;
                                    tv_redeemCode.setText(OrderStateUtil
                                            .getNewCode(redeem));
                                }
                            } else if ("1".equals(bean.data.order.order_entity)) {// 无兑换码
                                tv_code.setVisibility(View.INVISIBLE);
                                tv_redeemCode.setVisibility(View.INVISIBLE);
                            }
                            // The label comes from the Intent, not from the reply, so the button
                            // shows the same text whatever state the reply reports.
                            bt_confirm.setText(btnState);
                            // The finished and cancelled labels get a transparent background with
                            // red text; any other label gets the to_view_more drawable and gray
                            // text.
                            if ("订单完成".equals(btnState)
                                    || "订单取消".equals(btnState)) {
                                bt_confirm.setBackgroundColor(Color.TRANSPARENT);
                                bt_confirm.setTextColor(Color.RED);
                            } else {
                                bt_confirm.setBackgroundResource(R.drawable.to_view_more);
                                bt_confirm.setTextColor(Color.GRAY);
                            }

                            // The order section appears only when the reply has an order number;
                            // its state and type texts are mapped through OrderStateUtil.
                            if (bean.data.order.order_sn == null) {
                                detail_layout.setVisibility(View.GONE);
                            } else {
                                detail_layout.setVisibility(View.VISIBLE);
                                tv_orderstate_detail.setText(OrderStateUtil
                                        .getOrderPayState(bean.data.order.order_state));
                                tv_ordertype_detail.setText(OrderStateUtil
                                        .getOrderType(bean.data.order.order_entity));
                                tv_ordernum_detail
                                        .setText(bean.data.order.order_sn);// 訂單編號
                                // Logs the same converted order time that is written to the pay
                                // time field below.
                                LoLUtils.L.e(""
                                        + LoLUtils.ToolDateTime
                                                .stampToDate(bean.data.order.order_time));
                                tv_paytime_detail
                                        .setText(LoLUtils.ToolDateTime
                                                .stampToDate(bean.data.order.order_time));
                                tv_goodcount_detail
                                        .setText(bean.data.order.order_num);
                                tv_totalprice_detail
                                        .setText("¥ " + bean.data.order.order_price);
                            }
                            // 支付信息
                            if (bean.data.pay.pay_price == null
                                    || "0".equals(bean.data.order.order_state)) {
                                // Hidden when there is no paid amount or the order state is "0";
                                // for example state "0" with a pay_price of "20" still hides it.
                                pay_layout.setVisibility(View.GONE);
                            } else {
                                pay_layout.setVisibility(View.VISIBLE);
                                // An empty pay type falls back to the Alipay label instead of
                                // showing a blank.
                                if (LoLUtils.isEmpty(bean.data.pay.pay_type)) {// 默认支付宝
                                    tv_payment_pay.setText("支付宝支付");// 支付方式
                                } else {
                                    tv_payment_pay
                                            .setText(bean.data.pay.pay_type);
                                }
                                tv_payNumber_pay.setText(bean.data.pay.pay_price);// 实付款
                            }

                            // 评价信息
                            if (bean.data.eva.ev_date == null
                                    || "0".equals(bean.data.order.order_state)) {
                                // Same rule as the payment section: no evaluation date or order
                                // state "0" hides it.
                                evaluate_layout.setVisibility(View.GONE);
                            } else {
                                evaluate_layout.setVisibility(View.VISIBLE);
                                tv_myevaluate_evalute.setText(bean.data.eva.ev_text);
                                tv_replay_evaluate.setText("");
                                // The mark is parsed as a double and truncated to an int before
                                // choosing the star image, so "4.5" selects the image for 4; a
                                // mark that is not a number makes parseDouble throw.
                                iv_commentsstar_evaluate
                                        .setImageResource(ProjectUtil
                                                .getCommentsStarImg((int) (Double
                                                        .parseDouble(bean.data.eva.ev_mark))));
                            }
                        }
                    }
                });
    }

    /**
     * Last successful reply; null until the callback stores one and cleared again on back press.
     */
    RequestOrderdetailResult bean = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared after super, so any later confirm click returns early in jumpToSomeActivity.
        bean = null;
    }

    @Override
    protected void listener() {
        iv_shop.setOnClickListener(this);
        bt_confirm.setOnClickListener(this);
    }

    /**
     * 初始化控件
     */
    private void findViews() {
        // The back arrow only finishes this screen.
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("订单详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_shopName = (TextView) findViewById(R.id.tv_compay_name);
        tv_goodName = (TextView) findViewById(R.id.tv_good_name);
        tv_Price = (TextView) findViewById(R.id.tv_good_price);
        tv_goodCount = (TextView) findViewById(R.id.tv_good_number);
        tv_redeemCode = (TextView) findViewById(R.id.tv_redeemcode);
        tv_code = (TextView) findViewById(R.id.tv_code);
        ivAvatar = (ImageView) findViewById(R.id.iv_1);
        bt_confirm = (Button) findViewById(R.id.btn_confirm);
        iv_shop = (ImageView) findViewById(R.id.iv_shop_more);

        evaluate_layout = (LinearLayout) findViewById(R.id.ll_evaluate);
        // The evaluation, payment and order fields are looked up inside their own section layouts,
        // so each id must exist within that section.
        tv_myevaluate_evalute = (TextView) evaluate_layout
                .findViewById(R.id.tv_myevaluate_evalute);
        tv_replay_evaluate = (TextView) evaluate_layout
                .findViewById(R.id.tv_replay_evaluate);
        iv_commentsstar_evaluate = (ImageView) evaluate_layout
                .findViewById(R.id.iv_commentsstar_evaluate);

        // 支付信息界面
        pay_layout = (LinearLayout) findViewById(R.id.ll_pay);
        tv_payment_pay = (TextView) pay_layout
                .findViewById(R.id.tv_payment_pay);
        tv_payNumber_pay = (TextView) pay_layout
                .findViewById(R.id.tv_payNumber_pay);


        // 订单信息界面
        detail_layout = (LinearLayout) findViewById(R.id.ll_detail);
        tv_orderstate_detail = (TextView) detail_layout
                .findViewById(R.id.tv_order_detail);
        tv_ordertype_detail = (TextView) detail_layout
                .findViewById(R.id.tv_ordertype_detail);
        tv_ordernum_detail = (TextView) detail_layout
                .findViewById(R.id.tv_ordernum_detail);
        tv_goodcount_detail = (TextView) detail_layout
                .findViewById(R.id.tv_goodcount_detail);
        tv_totalprice_detail = (TextView) detail_layout
                .findViewById(R.id.tv_totalprice_detail);
        tv_paytime_detail = (TextView) detail_layout
                .findViewById(R.id.tv_paytime_detail);

        sv = (ScrollView) findViewById(R.id.sv_data_orderdetal);
        // Everything stays hidden until a reply arrives; the callback decides which sections to
        // show.
        sv.setVisibility(View.GONE);
        evaluate_layout.setVisibility(View.GONE);
        pay_layout.setVisibility(View.GONE);
        detail_layout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        case R.id.btn_confirm:
            // The button's current text is the key, which after a reply equals btnState.
            jumpToSomeActivity(bt_confirm.getText().toString());
            break;
        case R.id.iv_shop_more:// 进入店铺
            Intent intent = new Intent(UserOrderDetailsActivity.this,
                    PreViewActivity.class);
            // The company id is sent under the "goods_id" key to PreViewActivity.
            intent.putExtra("goods_id", bean.data.goods.co_id);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    /**
     * 跳轉到指定界面
     * 
     * @param target 按鈕文字
     */
    private void jumpToSomeActivity(String target) {
        // No action is possible before a reply has been stored.
        if (bean == null)
            return;
        switch (target) {
        case "立即支付":// 支付
            if (bean == null || bean.data.order == null
                    || bean.data.goods == null)
                break;
            Intent intent01 = new Intent(UserOrderDetailsActivity.this,
                    SubmitOrderActivity.class);
            intent01.putExtra("goodName", goodname);
            // Unit price is the order total divided by the goods count, for example "30" over "3"
            // gives 10.0, sent as "10.0"; a count of "0" yields Infinity and a non-numeric value
            // makes parseFloat throw.
            float price = Float.parseFloat(bean.data.order.order_price)
                    / Float.parseFloat(bean.data.goods.num);
            intent01.putExtra("goodPrice", price + "");
            intent01.putExtra("goodNum", bean.data.goods.num);
            intent01.putExtra("goodDiscount", "无");
            intent01.putExtra("goodEntity", bean.data.order.order_entity);
            intent01.putExtra("goodOrder", bean.data.order.order_sn);
            startActivity(intent01);
            // Each branch that starts another screen also finishes this one, so returning skips
            // the details page.
            finish();
            break;
        case "现在评价":// 评价
            // The evaluation object is filled from the reply's order and goods data with fixed
            // values elsewhere; the order time fills both the order and finished time.
            EvaVO evaVO = new EvaVO();
            evaVO.md_id = "0";
            evaVO.md_order_state = "";
            evaVO.md_money = "0";
            evaVO.md_order_time = bean.data.order.order_time;
            evaVO.md_finnshed_time = bean.data.order.order_time;
            evaVO.md_order_sn = bean.data.order.order_sn;
            evaVO.md_evostate = "0";
            evaVO.co_id = bean.data.goods.co_id;
            evaVO.co_name = bean.data.goods.co_name;
            evaVO.co_img = bean.data.goods.goodsimg;
            evaVO.ev_goodsid = bean.data.goods.co_id;
            evaVO.state = "0";
            evaVO.type = "0";
            evaVO.ev_service_type = "2";
            Intent intent = new Intent(getActivity(),
                    PayOrderEvaluateActivity.class);
            intent.putExtra("EvaVO", evaVO);
            getActivity().startActivity(intent);
            finish();
            break;
        case "立即使用":// 去使用
            Intent intent02 = new Intent(UserOrderDetailsActivity.this,
                    ConsumeActivity.class);
            // Forwards the original Intent extras together with the reply's price, count, code and
            // image.
            intent02.putExtra("entity", entity);
            intent02.putExtra("order", order);
            intent02.putExtra("goodname", goodname);
            intent02.putExtra("order_price", bean.data.order.order_price);
            intent02.putExtra("order_num", bean.data.order.order_num);
            // The reply may have no redeem record; the code is then null.
            intent02.putExtra("code", bean.data.redeem == null ? null : bean.data.redeem.code);
            intent02.putExtra("goodsimg", bean.data.goods.goodsimg);
            startActivity(intent02);
            finish();
            break;
        case "查看物流":

            Intent intent04 = new Intent(UserOrderDetailsActivity.this,
                    OrderEXPActivity.class);
            // The logistics screen gets the order's goods id, the company id and the goods image.
            intent04.putExtra("ev_goodsid", bean.data.order.goodsid);
            intent04.putExtra("ev_company", bean.data.goods.co_id);
            intent04.putExtra("avatar", bean.data.goods.goodsimg);
            startActivity(intent04);
            finish();
        	break;
        default:
            break;
        }
    }
}
