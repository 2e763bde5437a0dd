/*
 * Shows second-level categories in a list where tapping a row toggles that category's is_selectd
 * flag. Selected names are drawn in the red color resource and the rest in gray. The selection is
 * stored on the data beans rather than on the views, so it survives view recycling.
 */
package com.minodex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.result.Result_order_getTwoclass;

import java.util.List;

public class ClassificationAdapter extends LBaseAdapter<Result_order_getTwoclass.DataBean> {
    public ClassificationAdapter(Context context, List<Result_order_getTwoclass.DataBean> objects) {
        super(context, R.layout.item_fication, objects);
    }

    @Override
    protected ViewHolder<Result_order_getTwoclass.DataBean> createHolder(View v) {
        InnerHolder holder = new InnerHolder();
        holder.tv_content = (TextView) v.findViewById(R.id.tv_content);
        holder.rl_content = (RelativeLayout) v.findViewById(R.id.rl_content);
        return holder;
    }

    @Override
    protected void bindHolder(final ViewHolder<Result_order_getTwoclass.DataBean> h) {
        final InnerHolder holder = (InnerHolder) h;
        // The color is set on every bind in both cases, because a recycled view still holds the
        // color of the row it showed before.
        if (holder.data.is_selectd)
            holder.tv_content.setTextColor(mComtext.getResources().getColor(R.color.red));
        else
            holder.tv_content.setTextColor(Color.parseColor("#A09F9D"));
        holder.tv_content.setText(holder.data.ct_name);
        holder.rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped bean is flipped and the others are not cleared, so several
                // categories can be selected at once. notifyDataSetChanged rebinds the rows so the
                // new color appears.
                holder.data.is_selectd= !holder.data.is_selectd;
                notifyDataSetChanged();
            }
        });
    }

    private class InnerHolder extends ViewHolder<Result_order_getTwoclass.DataBean> {
        private TextView tv_content;
        private RelativeLayout rl_content;

    }
}
