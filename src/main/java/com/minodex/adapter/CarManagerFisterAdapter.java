/*
 * Turns a list of car records into rows that LBaseAdapter builds in two steps: createHolder looks
 * up the child views once per inflated view, and bindHolder fills them from holder.data each time
 * a row is shown. Each row has an edit area that opens EditCarActivity with the car's ca_id. It
 * also has a right-hand area whose width is set by the caller, and a click there is handed to the
 * listener along with the car bean.
 */
package com.minodex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.EditCarActivity;
import com.minodex.bean.result.RequestAllcarResult;

import java.util.List;

/**
 * 当前类说明：车辆管理适配器
 */

public class CarManagerFisterAdapter extends LBaseAdapter<RequestAllcarResult.DataBean.CarBean> {
    /**
     * Kept so the click handlers can start activities.
     */
    private Context mContext;
    /**
     * Width in pixels given to the right-hand area on every bind; passing 0 leaves that area zero
     * wide.
     */
    private int mRightWidth = 0;
    /**
     * May be null, in which case clicks on the right-hand area do nothing.
     */
    private IOnItemRightClickListener mListener = null;

    public CarManagerFisterAdapter(
            Context context,
            final List<RequestAllcarResult.DataBean.CarBean> objects,
            int rightWidth, IOnItemRightClickListener
                    listener) {
        super(context, R.layout.item_car_manager_fister, objects);
        mListener = listener;
        mRightWidth = rightWidth;
        mContext = context;
    }

    @Override
    protected ViewHolder<RequestAllcarResult.DataBean.CarBean> createHolder(View v) {
        InnerHolder holder = new InnerHolder();
        holder.tv1 = (TextView) v.findViewById(R.id.tv_username);
        holder.tv2 = (TextView) v.findViewById(R.id.tv_2);
        holder.tv3 = (TextView) v.findViewById(R.id.tv_3);
        holder.tv4 = (TextView) v.findViewById(R.id.tv_oil_moeny);
        holder.tv5 = (TextView) v.findViewById(R.id.tv_card_number);
        holder.rlEdit = (RelativeLayout) v.findViewById(R.id.rl_edit);
        holder.aditemRight = (RelativeLayout) v.findViewById(R.id.aditem_right);
        holder.itemRiad = (TextView) v.findViewById(R.id.item_riad);
        return holder;
    }

    @Override
    protected void bindHolder(final ViewHolder<RequestAllcarResult.DataBean.CarBean> h) {
        final InnerHolder holder = (InnerHolder) h;
        // These params are LinearLayout.LayoutParams, so the right-hand area's parent must be a
        // LinearLayout. The height follows the parent's height.
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        holder.aditemRight.setLayoutParams(lp2);
        holder.rlEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, EditCarActivity.class);
                // holder.data is read when the click happens, not at bind time, so the car
                // currently bound to a recycled view is the one sent.
                intent.putExtra("ca_id", holder.data.ca_id);
                mContext.startActivity(intent);
            }
        });
        holder.aditemRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the whole car bean, not only an id, despite the parameter name in the
                // interface.
                if (mListener != null)
                    mListener.onRightClick(v, holder.data);
            }
        });
        // Each label is joined to a raw field; a null field is shown as the text "null" by Java
        // string concatenation.
        holder.tv1.setText("品牌: " + holder.data.ca_brand);
        holder.tv2.setText("型号: " + holder.data.ca_model);
        holder.tv3.setText("购买时间: " + holder.data.ca_buy);
        holder.tv4.setText("年检时间: " + holder.data.ca_inspect);
        // ca_lube follows its label with no separator or colon, unlike the four lines above.
        holder.tv5.setText("换润滑油" + holder.data.ca_lube + "");
    }

    private class InnerHolder extends ViewHolder<RequestAllcarResult.DataBean.CarBean> {
        private TextView tv1, tv2, tv3, tv4, tv5;
        private RelativeLayout rlEdit, aditemRight;
        private TextView itemRiad;
    }

    public interface IOnItemRightClickListener {
        void onRightClick(View v, RequestAllcarResult.DataBean.CarBean id);
    }
}
