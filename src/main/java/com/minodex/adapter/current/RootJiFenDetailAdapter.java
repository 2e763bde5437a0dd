/*
 * Binds recommended points goods into rows showing goods_name and go_stock, with two tap targets
 * per row. The image opens ProductDetailActivity for the row's goods_id. tv_card_number opens
 * jiFenShopping22Activity. Rows use the private InnerHordler holder type.
 */
package com.minodex.adapter.current;

import android.content.Intent;
import android.view.View;

import com.minodex.R;
import com.minodex.activity.ProductDetailActivity;
import com.minodex.activity.jiFenShopping22Activity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.RequestPgoodsResult;

import java.util.List;

public class RootJiFenDetailAdapter extends BaseQuickAdapter<RequestPgoodsResult.DataBean.RecommendBean,BaseViewHolder> {
    public RootJiFenDetailAdapter(int layoutResId, List<RequestPgoodsResult.DataBean.RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RequestPgoodsResult.DataBean.RecommendBean item) {
        helper.setText(R.id.tv_username,item.goods_name);
        // tv_2 here shows stock (go_stock), not a price, even though RootJiFenAdapter uses the
        // same view id for points.
        helper.setText(R.id.tv_2,item.go_stock);
        helper.addOnClickListener(R.id.iv_1);
        helper.addOnClickListener(R.id.tv_card_number);
        helper.getView(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // goods_id is read from the captured final item when the tap happens.
                intent.putExtra("goods_id",item.goods_id);
                intent.putExtra("type","商品详情");
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.tv_card_number).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No extras are attached, so the opened screen is not told which row was tapped.
                mContext.startActivity(new Intent(mContext,jiFenShopping22Activity.class));
            }
        });
    }

    /**
     * The factory returns an InnerHordler for every row. It only forwards to BaseViewHolder.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new InnerHordler(view);
    }
    private class InnerHordler extends BaseViewHolder{

        public InnerHordler(View view) {
            super(view);

        }
    }
}
