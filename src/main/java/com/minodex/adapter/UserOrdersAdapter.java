/*
 * Binds each order into a card with the company name, a total computed in cash or points, a nested
 * ListView holding a one-item UserOrderItemAdapter, and one action button. The button's label
 * comes from OrderStateUtil, and convert then switches on that label text to choose visibility and
 * what a tap does. The choices are pay, evaluate, show delivery status, redeem, or show a finished
 * or cancelled text. Taps on the header or the nested list open UserOrderDetailsActivity with the
 * label as btnState. The delete flag set through setDeleteState reaches the nested adapters only
 * when rows are rebound, and deletes are reported with the order's state through this adapter's
 * own listener.
 */
package com.minodex.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.ConsumeActivity;
import com.minodex.activity.PayDetailActivity;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.activity.SubmitCartActivity;
import com.minodex.activity.UserOrderDetailsActivity;
import com.minodex.activity.UserOrdersActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.EvaVO;
import com.minodex.bean.result.RequsetMyorderResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.OrderStateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserOrdersAdapter extends BaseQuickAdapter<RequsetMyorderResult.DataBean.OrderBean,BaseViewHolder> {

    /**
     * Same list reference given to the base constructor; addData and clearAllData change it in
     * place and rely on the base adapter showing that list.
     */
    private List<RequsetMyorderResult.DataBean.OrderBean> data;
    /**
     * Hides the base adapter's mContext; the constructor casts the given Context, so it must be a
     * BaseActivity.
     */
    private BaseActivity mContext;
    /**
     * Only logged in convert; the pay branch reads the static UserOrdersActivity.mCurrentPage
     * instead.
     */
    public int mCurrentPage;

    private IOnItemDeletetClickListener mListener = null;
    /**
     * Delete mode, copied into each nested adapter when its row is bound.
     */
    boolean delete;



    public UserOrdersAdapter(Context mContext, List<RequsetMyorderResult.DataBean.OrderBean> data, int mCurrentPage, IOnItemDeletetClickListener listener) {
        super(R.layout.item_user_orders,data);
        this.data = data;
        this.mContext = (BaseActivity) mContext;
        this.mListener = listener;
        this.mCurrentPage = mCurrentPage;
    }

    @Override
    protected void convert(BaseViewHolder helper, final RequsetMyorderResult.DataBean.OrderBean item) {

        helper.setText(R.id.tv_compay_name, item.co_name);

        String pay = null;

        LoLUtils.L.e(""+mCurrentPage);
        // Entity "0" is a cash order. Its total is unit cash × num as a decimal, e.g. cash "12.5"
        // and num "2" show 25.0.
        if("0".equals(item.entity)){
            // An empty cash is replaced on the item itself, so later binds and the pay value also
            // see "0"; num must still parse as a number or BigDecimal throws.
            if (LoLUtils.isEmpty(item.cash)){
                item.cash = "0";
            }
            double sum = new BigDecimal(item.cash.trim()).multiply(new BigDecimal(item.num.trim())).doubleValue();
            helper.setText(R.id.tv_pay_money, "共计 " + item.num + " 件商品 合计：¥"+sum);
            // pay keeps the unit value, not the total; it becomes goodPrice and order_price for
            // the pay and consume screens.
            pay = item.cash;
        }else {

            // Any entity other than "0" is priced in points. The product uses int, e.g. goodspoint
            // "300" and num "2" give 600 points; both must be whole numbers or parseInt throws,
            // and a product past the int range wraps.
            if (LoLUtils.isEmpty(item.goodspoint)){
                item.goodspoint = "0";
            }

            int sum = Integer.parseInt(item.goodspoint)*Integer.parseInt(item.num);
            helper.setText(R.id.tv_pay_money,"共计" + item.num + "件商品 合计： " + sum +" 积分");
            pay = item.goodspoint;
        }

        // A new single-item adapter is created on each bind, carrying the current delete flag and
        // this order's state for delete callbacks.
        setItemListViewAdapter((ListView) helper.getView(R.id.lv), item,helper.getLayoutPosition(),item.order_state);
    // The returned label is matched word for word by the switch below, so OrderStateUtil's texts
    // and the case labels must stay identical.
    helper.setText(R.id.tv_confirm, OrderStateUtil.getOrderDetailState(item.order_state, item.evostate
                        , item.code_state, item.redeem_code));

        final TextView tvConfirm = (TextView) helper.getView(R.id.tv_confirm);
        final TextView tvFinish = (TextView) helper.getView(R.id.tv_finish);


        final String finalPay = pay;
        helper.getView(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, UserOrderDetailsActivity.class);
                intent.putExtra("entity", item.entity);
                intent.putExtra("order", item.order_sn);
                intent.putExtra("goodsimg", item.goodsimg);
                // The label is read when tapped, so the details screen gets the text set by the
                // latest bind.
                intent.putExtra("btnState", tvConfirm.getText().toString());
                mContext.startActivity(intent);
            }
        });
        helper.setOnItemClickListener(R.id.lv, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, UserOrderDetailsActivity.class);
                intent.putExtra("entity", item.entity);
                intent.putExtra("order", item.order_sn);
                intent.putExtra("goodsname", item.goodsname);
                intent.putExtra("goodsimg", item.goodsimg);
                intent.putExtra("btnState", tvConfirm.getText().toString());
                mContext.startActivity(intent);
            }
        });

        // A label matching none of the cases leaves both views' visibility and the confirm
        // listener as they were before this bind.
        switch (tvConfirm.getText().toString()) {
            case "立即支付":
                tvConfirm.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                // The static page index picks the target: page 0 opens PayDetailActivity with the
                // unit pay and a fixed "无" discount, and any other page opens SubmitCartActivity
                // with goodspoint as the money.
                if (UserOrdersActivity.mCurrentPage == 0) {
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent02 = new Intent(mContext, PayDetailActivity.class);
                            intent02.putExtra("goodName", item.goodsname);
                            intent02.putExtra("goodPrice", finalPay);
                            intent02.putExtra("goodNum", item.num);
                            intent02.putExtra("goodDiscount", "无");
                            intent02.putExtra("goodsimg", item.goodsimg);
                            intent02.putExtra("goodEntity", item.entity);
                            intent02.putExtra("goodOrder", item.order_sn);
                            mContext.startActivity(intent02);
                        }
                    });
                } else {
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, SubmitCartActivity.class);
                            intent.putExtra("order_number", "" + item.num);
                            intent.putExtra("order_money", "" + item.goodspoint);
                            intent.putExtra("order_title", "" + item.goodsname);
                            intent.putExtra("goodsid", item.goodsid);
                            intent.putExtra("num", "" + item.num);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case "现在评价":
                tvConfirm.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EvaVO evaVO = new EvaVO();

                        // md_id is fixed at "0" here, and ev_service_type "1" below sets this path
                        // apart from the "0" sent by SetEvaluateFinishAdapter.
                        evaVO.md_id = "0";
                        evaVO.md_order_state = item.order_state;
                        evaVO.md_money = "0";
                        evaVO.md_order_time = item.time;
                        evaVO.md_finnshed_time = item.time;
                        evaVO.md_order_sn = item.order_sn;
                        evaVO.md_evostate = "0";
                        evaVO.co_id = item.co_id;
                        evaVO.co_name = item.goodsname;
                        evaVO.co_img = item.goodsimg;
                        evaVO.ev_goodsid = item.goodsid;
                        evaVO.state = "0";
                        evaVO.type = "0";
                        evaVO.ev_service_type = "1";

                        Intent intent = new Intent(mContext, PayOrderEvaluateActivity.class);
                        intent.putExtra("EvaVO", evaVO);
                        mContext.startActivity(intent);
                    }
                });


                break;
            case "查看物流":
                tvConfirm.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog pdialog = new AlertDialog.Builder(mContext).setMessage("物流配送中...")
                                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create();
                        // Not cancelable, so only the button closes the notice.
                        pdialog.setCancelable(false);
                        pdialog.show();
                    }
                });
                break;


            case "立即使用":
                tvConfirm.setVisibility(View.VISIBLE);
                tvFinish.setVisibility(View.GONE);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ConsumeActivity.class);
                        intent.putExtra("entity", item.entity);
                        intent.putExtra("order", item.order_sn);
                        intent.putExtra("goodname", item.goodsname);
                        intent.putExtra("order_price", finalPay);
                        intent.putExtra("order_num", item.num);
                        intent.putExtra("code", item.redeem_code);
                        intent.putExtra("goodsimg", item.goodsimg);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case "订单完成":
                // Finished and cancelled orders show a static text and no confirm button.
                tvConfirm.setVisibility(View.GONE);
                tvFinish.setVisibility(View.VISIBLE);
                tvFinish.setText("订单完成");
                break;
            case "订单取消":
                tvConfirm.setVisibility(View.GONE);
                tvFinish.setVisibility(View.VISIBLE);
                tvFinish.setText("订单取消");
                break;
        }
    }
    /**
     * Replaces the list when isClear is true and otherwise appends, e.g. a next page; datas must
     * be non-null, and every row is rebound.
     */
    public void addData(List<RequsetMyorderResult.DataBean.OrderBean> datas, boolean isClear) {
        if (isClear && data!=null) {
            data.clear();
        }

        this.data.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list and rebinds, leaving the adapter with no rows.
     */
    public void clearAllData() {
        if (data!=null)
            data.clear();
        notifyDataSetChanged();
    }

    /**
     * Wraps the order in a one-element list for its nested adapter; the delete callback adds
     * orderState, captured from this bind, to the order number.
     */
    private void setItemListViewAdapter(ListView listview, RequsetMyorderResult.DataBean.OrderBean data,int position,String orderState) {
        List<RequsetMyorderResult.DataBean.OrderBean> dataBean = new ArrayList<RequsetMyorderResult.DataBean.OrderBean>();
        dataBean.add(data);
        UserOrderItemAdapter adapter = new UserOrderItemAdapter(mContext, dataBean, new UserOrderItemAdapter.IOnItemDeletetClickListener() {
            @Override
            public void onDeleteClick(String order_sn) {
                mListener.onDeleteClick(order_sn,orderState);
            }
        },position);
        // Set before setAdapter so the first bind of the nested row already uses the flag, without
        // a separate refresh.
        adapter.deleteState = this.delete;
        listview.setAdapter(adapter);
    }

    /**
     * Rebinding every row is what passes the new flag to the nested adapters, since each bind
     * builds a fresh one.
     */
    public void setDeleteState(boolean deleteState){
        delete = deleteState;
        notifyDataSetChanged();
    }
    /**
     * Gets the order number and its order_state for the row whose delete icon was tapped.
     */
    public interface IOnItemDeletetClickListener {
        void onDeleteClick(String orderSn,String orederstate);
    }
}
