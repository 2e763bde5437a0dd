/*
 * Fills income-detail rows from commission records, showing company, balance, time and amount. The
 * amount's color depends on its sign.
 */
package com.minodex.adapter;

import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.result.ReqeustCommissionlistResult;
import com.minodex.lib.lib.base.BaseApplication;

import java.util.List;

/**
 * 收入明细
 */

public class DetailAdapter extends BaseQuickAdapter<ReqeustCommissionlistResult.DataBean.CommissionBean, BaseViewHolder> {
    public DetailAdapter(int layoutResId, List<ReqeustCommissionlistResult.DataBean.CommissionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReqeustCommissionlistResult.DataBean.CommissionBean item) {
        helper.setText(R.id.tv_username, item.getCom_company());
        helper.setText(R.id.tv_3, "余额: " + item.getCom_balance());
        helper.setText(R.id.tv_oil_moeny, item.getCom_time());
        try {
            // The amount is parsed as a number. For example, "12.50" is above zero and turns
            // green, while "0" or "-3" get the bg_color resource.
            if (Double.parseDouble(item.getCom_money()) > 0.00) {
                TextView tv = helper.getView(R.id.tv_2);
                tv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.green));
                tv.setText("" + item.getCom_money());
            } else {
                TextView tv = helper.getView(R.id.tv_2);
                tv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.bg_color));
                tv.setText("" + item.getCom_money());
            }
        } catch (NumberFormatException e) {
           // Text that does not parse, such as "abc", is shown as it is. Only the text is set
           // here, with no color change.
           helper.setText(R.id.tv_2,item.getCom_money());
        }

    }
}
