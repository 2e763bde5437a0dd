/*
 * Shows timed tracking entries as a vertical timeline. Each row shows its zone, remark and time.
 * The icon, the line segments and the text color are picked by the row's position, which comes
 * from LBaseAdapter's getmCurrentPositon. The first row has a big icon and green text, the last
 * row hides the normal line and shows only the head line, and middle rows are gray with both
 * lines.
 */
package com.minodex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.RequestExpResult;

import java.util.List;

public class EXPAdapter extends LBaseAdapter<RequestExpResult.DataBean.ResultBean.ListBean> {
    public EXPAdapter(Context context, List<RequestExpResult.DataBean.ResultBean.ListBean> objects) {
        super(context, R.layout.item_order_exp, objects);
    }

    @Override
    protected ViewHolder<RequestExpResult.DataBean.ResultBean.ListBean> createHolder(View v) {
        InnerHolder holder = new InnerHolder();
        holder.ivSmall = (ImageView) v.findViewById(R.id.iv_small);
        holder.viewLineNormal = v.findViewById(R.id.view_line_normal);
        holder.viewLineHead = v.findViewById(R.id.view_line_head);
        holder.ivBig = (ImageView) v.findViewById(R.id.iv_big);
        holder.tv1 = (TextView) v.findViewById(R.id.tv_username);
        holder.tv2 = (TextView) v.findViewById(R.id.tv_2);
        return holder;
    }

    @Override
    protected void bindHolder(ViewHolder<RequestExpResult.DataBean.ResultBean.ListBean> h) {
        InnerHolder holder = (InnerHolder) h;
        // For example, a zone of "A" and a remark of "B" give "[A] B".
        holder.tv1.setText("[" + holder.data.zone + "] " + holder.data.remark);
        holder.tv2.setText(holder.data.datetime);
        // The last-row test runs first. In a one-item list, position 0 also equals getCount()-1,
        // so that single row gets the gray end style rather than the green head.
        if (getmCurrentPositon() == getCount() - 1) {
            holder.ivBig.setVisibility(View.GONE);
            holder.ivSmall.setVisibility(View.VISIBLE);
            holder.viewLineNormal.setVisibility(View.GONE);
            holder.viewLineHead.setVisibility(View.VISIBLE);
            holder.tv1.setTextColor(Color.GRAY);
            holder.tv2.setTextColor(Color.GRAY);
        } else if (getmCurrentPositon() == 0) {
            holder.ivBig.setVisibility(View.VISIBLE);
            holder.ivSmall.setVisibility(View.INVISIBLE);
            holder.viewLineNormal.setVisibility(View.VISIBLE);
            holder.viewLineHead.setVisibility(View.GONE);
            holder.tv1.setTextColor(Color.parseColor("#7cac1a"));
            holder.tv2.setTextColor(Color.parseColor("#7cac1a"));
        } else {
            holder.ivBig.setVisibility(View.GONE);
            holder.ivSmall.setVisibility(View.VISIBLE);
            holder.viewLineNormal.setVisibility(View.VISIBLE);
            holder.viewLineHead.setVisibility(View.VISIBLE);
            holder.tv1.setTextColor(Color.GRAY);
            holder.tv2.setTextColor(Color.GRAY);

        }

    }


    /**
     * Holds the looked-up views of one inflated row so they can be reused across binds.
     */
    private class InnerHolder extends ViewHolder<RequestExpResult.DataBean.ResultBean.ListBean> {
        private ImageView ivSmall, ivBig;
        private View viewLineNormal, viewLineHead;
        private TextView tv1, tv2;

    }
}
