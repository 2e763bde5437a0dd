/*
 * Binds each voucher into item_ka_juan_1 as a gift-certificate card. It sets the card background,
 * hides the image and fills three text fields.
 */
package com.minodex.adapter;

import android.content.Context;
import android.view.View;

import com.minodex.R;
import com.minodex.bean.result.RequestVolResult;
import com.minodex.lib.lib.base.MyBaseAdapter;

/**
 * 礼品卡 list: one voucher per row, in the style of the unused vouchers of MyKaJuanActivity.
 */
public class DiscountAdapter extends MyBaseAdapter<RequestVolResult.DataBean.VolBean> {

    public DiscountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.item_ka_juan_1;
    }

    @Override
    public void onInitView(View view, RequestVolResult.DataBean.VolBean item, int position) {
        getViewById(R.id.layout_bg).setBackgroundResource(R.drawable.gift_certificate);
        getViewById(R.id.image).setVisibility(View.GONE);
        // The amount and the "通用劵" label sit on two lines of the same view.
        setText(item.vo_money + "\n通用劵", R.id.tv_username);
        setText(item.vo_name, R.id.tv_2);
        // Shows the validity range as "start 至 end".
        setText(item.vo_sdate + " 至 " + item.vo_edate, R.id.tv_3);
    }
}
