/*
 * Fills one home-screen icon tile per HomeGVBean, showing its title and drawable, and makes the
 * icon image start HomeGoodsActivity for two specific position values. convert is the only
 * per-item hook; all navigation happens inside the icon's click listener.
 */
package com.minodex.adapter.current;

import android.content.Intent;
import android.view.View;

import com.minodex.R;
import com.minodex.activity.HomeGoodsActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.HomeGVBean;

import java.util.List;

public class IconsAdaprter extends BaseQuickAdapter<HomeGVBean,BaseViewHolder> {


    public IconsAdaprter(int layoutResId, List<HomeGVBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeGVBean item) {
        helper.setText(R.id.tv_username,item.title);
        helper.setImageResource(R.id.iv_1,item.drawable);
        helper.getView(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice comes from item.posstion: 7 opens HomeGoodsActivity with no extras, 3
                // opens it with CurrentIntent set to "10", and any other value makes the tap do
                // nothing.
                switch (item.posstion) {
                    case 7:
                        mContext.startActivity(new Intent(mContext,HomeGoodsActivity.class));
                        break;
                    case 3:
                        Intent intent = new Intent(mContext, HomeGoodsActivity.class);
                        intent.putExtra("CurrentIntent","10");
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

}
