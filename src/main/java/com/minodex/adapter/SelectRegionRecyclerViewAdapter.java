/*
 * Lists areas by their ci_name and reports a tapped row to the inherited item click listener,
 * together with that row's area bean, which convert stores as the row's tag.
 */
package com.minodex.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.ResultAreaBean;

import java.util.List;

public class SelectRegionRecyclerViewAdapter extends BaseQuickAdapter<ResultAreaBean.DataBean, BaseViewHolder> implements View.OnClickListener {


    public SelectRegionRecyclerViewAdapter(List data) {
        super(R.layout.item_img_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultAreaBean.DataBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        LinearLayout llItem = helper.getView(R.id.ll_item);
        tvContent.setText(item.ci_name);
        llItem.setTag(item);
        llItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Assumes the listener has been set on the adapter before any row is tapped.
        ResultAreaBean.DataBean data = (ResultAreaBean.DataBean) view.getTag();
        mOnitemClickListener.onClick(view,data);
    }
}
