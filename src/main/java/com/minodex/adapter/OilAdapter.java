/*
 * Shows gas amount options as rows and reports a tapped row through one static listener. A
 * selected item gets a bg_color background with white text; any other item gets a white background
 * with bg_color text. Each row shows the original price and the selling price. The adapter never
 * changes isSelectd itself; a tap only passes the item's gift packages, selling price, id,
 * position and image URL on to the listener.
 */
package com.minodex.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.RequestGasamountlistResult;

import java.util.List;

public class OilAdapter extends BaseQuickAdapter<RequestGasamountlistResult.DataBean, BaseViewHolder> {
    public interface OnOilSelectideListener{
        void onSelectd(List<RequestGasamountlistResult.DataBean.GiftPackageBean>  gift_packages,String oil_cost, String  oil_id, int position, String img_url);
    }
    /**
     * Static, so the listener set through setOnOilSelectideListener serves every OilAdapter
     * instance and stays until it is replaced.
     */
    public static OnOilSelectideListener listener;
    public OilAdapter(List<RequestGasamountlistResult.DataBean> data) {
        super(R.layout.item_oil, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RequestGasamountlistResult.DataBean item) {
        final TextView tv1 = helper.getView(R.id.tv_username);
        final TextView tv2 = helper.getView(R.id.tv_2);
        final RelativeLayout  rl_content = helper.getView(R.id.rl_content);
        if(item.isSelectd){
            rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
            tv1.setTextColor(mContext.getResources().getColor(R.color.white));
            tv2.setTextColor(mContext.getResources().getColor(R.color.white));

        }else{
            rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            tv1.setTextColor(mContext.getResources().getColor(R.color.bg_color));
            tv2.setTextColor(mContext.getResources().getColor(R.color.bg_color));
        }
        tv1.setText("原价："+item.original_price);
        tv2.setText( "现价："+item.selling_price+"元");
        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                           // With no listener set, a tap does nothing. The position is read from
                           // the holder at tap time, not captured when the row is bound.
                           if(listener!=null){
                               listener.onSelectd(item.gift_package,item.selling_price,item.gl_id,helper.getPosition(),item.img_url);
                           }
            }
        });


    }
    public static void setOnOilSelectideListener(OnOilSelectideListener listener) {
        OilAdapter.listener = listener;
    }
}
