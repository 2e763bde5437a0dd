/*
 * Shows a single order's goods inside a nested list: name, quantity, image and a price. The price
 * is in points when entity is "1" and is the cash text otherwise. A delete icon, shown only while
 * deleteState is true, passes the order number to the listener given to the constructor.
 * UserOrdersAdapter builds one of these per order row and sets deleteState directly before
 * attaching it.
 */
package com.minodex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequsetMyorderResult;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class UserOrderItemAdapter extends LBaseAdapter<RequsetMyorderResult.DataBean.OrderBean> {

    /**
     * Must be non-null, since the delete click calls it without a check.
     */
    private IOnItemDeletetClickListener mListener = null;
    private int pos;
    /**
     * Package-private so the owning list adapter can set it before attaching; openDeleteState only
     * turns it on.
     */
    boolean deleteState;


    public UserOrderItemAdapter(Context mContext, List<RequsetMyorderResult.DataBean.OrderBean> data, IOnItemDeletetClickListener listener, int pos) {
        super(mContext, R.layout.item_user_orders_item, data);
        this.mListener = listener;
        this.pos = pos;
    }

    @Override
    protected ViewHolder<RequsetMyorderResult.DataBean.OrderBean> createHolder(View v) {
        InnerHolder holder = new InnerHolder();

        holder.tvDelete = (ImageView) v.findViewById(R.id.tv_delete);
        holder.ivAvatar = (ImageView) v.findViewById(R.id.iv_avatar);
        holder.tvGoodName = (TextView) v.findViewById(R.id.tv_good_name);
        holder.tvGoodPrice = (TextView) v.findViewById(R.id.tv_good_price);
        holder.tvGoodNumber = (TextView) v.findViewById(R.id.tv_good_number);
        holder.tvDealFinish = (TextView) v.findViewById(R.id.tv_deal_finish);

        return holder;
    }

    @Override
    protected void bindHolder(ViewHolder<RequsetMyorderResult.DataBean.OrderBean> h) {
        final InnerHolder holder = (InnerHolder) h;
        // Only the string "1" takes the points format, e.g. goodspoint "300" shows "¥ 300（积分)";
        // any other entity, null included, shows cash.
        if ("1".equals(holder.data.entity)
                ) {

            holder.tvGoodPrice.setText("¥ " + holder.data.goodspoint + "（积分)");
        } else {
            holder.tvGoodPrice.setText(holder.data.cash);
        }


        holder.tvGoodName.setText(h.data.goodsname);
        holder.tvGoodNumber.setText("X "+h.data.num);
        SoleUtils.bind(holder.ivAvatar, holder.data.goodsimg,false);
        holder. tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onDeleteClick(holder.data.order_sn);
            }
        });




        if(deleteState){
            holder.tvDelete.setVisibility(View.VISIBLE);
        }else {
            holder.tvDelete.setVisibility(View.GONE);
        }
    }


    private class InnerHolder extends ViewHolder<RequsetMyorderResult.DataBean.OrderBean> {
        private ImageView tvDelete;
        private ImageView ivAvatar;
        private TextView tvGoodName;
        private TextView tvGoodPrice;
        private TextView tvGoodNumber;
        private TextView tvDealFinish;

    }

    /**
     * Receives the order_sn of the row whose delete icon was tapped.
     */
    public interface IOnItemDeletetClickListener {
        void onDeleteClick(String orderSn);
    }

    /**
     * Rebinds every row so the delete icons become visible.
     */
    public void openDeleteState(){
        deleteState = true;
        notifyDataSetChanged();
    }
}
