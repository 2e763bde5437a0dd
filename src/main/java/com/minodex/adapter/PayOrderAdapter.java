/*
 * Binds paid orders to rows showing the store image, amount, order time, name and order number. It
 * picks which of three action views to show from the order state and the evaluation state. The
 * adapter is also the click listener for those views: the row item is stored as the view's tag
 * when the row is bound and read back in onClick. A tap on tv_confirm packs the order into an
 * EvaVO and opens the evaluation screen.
 */
package com.minodex.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.minodex.R;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.EvaVO;
import com.minodex.bean.result.Result_order_maidanorder;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class PayOrderAdapter extends BaseQuickAdapter<Result_order_maidanorder.DataBean, BaseViewHolder> implements View.OnClickListener {

    public PayOrderAdapter(List<Result_order_maidanorder.DataBean> data) {
        super(R.layout.item_pay_order, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Result_order_maidanorder.DataBean item) {
        SoleUtils.bind((ImageView) helper.getView(R.id.iv_avatar), item.co_img, false);
        // The amount gets " 元" appended, and the order time is shown in tv_pay_money.
        helper.setText(R.id.tv_good_price, item.md_money + " 元");
        helper.setText(R.id.tv_pay_money, item.md_order_time);
        helper.setText(R.id.tv_good_name, item.co_name);
        helper.setText(R.id.md_order_sn, "订单号：" + item.md_order_sn);
        // md_order_state must be non-null. "10" shows only gotoPay, and "20" switches on
        // md_evostate. For any other state, or for "20" with a null md_evostate, all three
        // buttons stay hidden and carry no tag.
        helper.setVisible(R.id.tv_confirm, false);
        helper.setVisible(R.id.tv_finish, false);
        helper.setVisible(R.id.gotoPay, false);
        // Clearing the tags matters because onClick ignores untagged views. A reused row that
        // earlier offered an action then stops acting on the old item.
        helper.getView(R.id.tv_confirm).setTag(null);
        helper.getView(R.id.gotoPay).setTag(null);
        if (item.md_order_state.equals("10")) {
            helper.setVisible(R.id.tv_confirm, false);
            helper.setVisible(R.id.tv_finish, false);
            helper.setVisible(R.id.gotoPay, true);
            // gotoPay keeps this row's item as its tag and this adapter as its listener, the same
            // way tv_confirm does below.
            View view = helper.getView(R.id.gotoPay);
            view.setTag(item);
            view.setOnClickListener(this);
        } else if (item.md_order_state.equals("20")) {
            if (item.md_evostate != null) {
                switch (item.md_evostate) {
                    case "0"://是否被评论 未被评论
                        //md_order_state=20的时候：未被评论显示评论 已被评论显示已完成
                        View view = helper.getView(R.id.tv_confirm);
                        view.setTag(item);
                        view.setOnClickListener(this);
                        helper.setVisible(R.id.tv_confirm, true);
                        helper.setVisible(R.id.tv_finish, false);
                        helper.setVisible(R.id.gotoPay, false);
                        break;
                    // Any evaluation state other than "0" counts as evaluated and shows the
                    // finished label.
                    default:
                        helper.setVisible(R.id.tv_confirm, false);
                        helper.setVisible(R.id.tv_finish, true);
                        helper.setVisible(R.id.gotoPay, false);
                        break;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The tag is the item stored in convert. A null tag, left by the clearing in convert,
        // makes the tap do nothing.
        Result_order_maidanorder.DataBean item = (Result_order_maidanorder.DataBean) v.getTag();
        if (v.getTag() != null) {
            switch (v.getId()) {
                case R.id.tv_confirm://评论
                    // Order fields are copied one by one into the EvaVO. ev_goodsid "0", state
                    // "0", type "2" and ev_service_type "getType" are fixed for every order.
                    EvaVO evaVO = new EvaVO();
                    evaVO.md_id = item.md_id;//订单ID
                    evaVO.md_order_state = item.md_order_state;//订单状态
                    evaVO.md_money = item.md_money;//下单费用
                    evaVO.md_order_time = item.md_order_time;//下单时间
                    evaVO.md_finnshed_time = item.md_finnshed_time;//完工时间
                    evaVO.md_order_sn = item.md_order_sn;//订单编号
                    evaVO.md_evostate = item.md_evostate;//是否被评论
                    evaVO.co_id = item.co_id;//经销商编号
                    evaVO.co_name = item.co_name;//经销商名称
                    evaVO.co_img = item.co_img;//经销商头像或门店照片
                    evaVO.ev_goodsid = "0";
                    evaVO.state = "0";
                    evaVO.type = "2";
                    evaVO.ev_service_type = "getType";
                    // The EvaVO travels to the evaluation screen as an intent extra under the key
                    // "EvaVO".
                    Intent intent = new Intent(mContext, PayOrderEvaluateActivity.class);
                    intent.putExtra("EvaVO", evaVO);
                    mContext.startActivity(intent);
                    break;
            }
        }

    }
}
