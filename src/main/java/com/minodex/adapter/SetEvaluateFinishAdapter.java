/*
 * Lists items awaiting evaluation with their goods name and time, each with a button that opens
 * PayOrderEvaluateActivity. createHolder looks up the row's views once. bindHolder fills them from
 * holder.data and attaches a listener that builds an EvaVO from the row's fields plus fixed "0"
 * values and passes it as the "EvaVO" extra.
 */
package com.minodex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.bean.EvaVO;
import com.minodex.bean.result.RequestNoEvaluateResult;

import java.util.List;

public class SetEvaluateFinishAdapter extends LBaseAdapter<RequestNoEvaluateResult.DataBean> {

    public SetEvaluateFinishAdapter(Context context, List<RequestNoEvaluateResult.DataBean> objects) {
        super(context, R.layout.item_no_evaluate, objects);
    }

    @Override
    protected ViewHolder<RequestNoEvaluateResult.DataBean> createHolder(View v) {
        InnerHolder holder = new InnerHolder();
        holder.tvName = (TextView) v.findViewById(R.id.tv_name);
        holder.tvTime = (TextView) v.findViewById(R.id.tv_time);
        holder.btnConfirm = (Button) v.findViewById(R.id.btn_confirm);

        return holder;
    }

    @Override
    protected void bindHolder(ViewHolder<RequestNoEvaluateResult.DataBean> h) {
        final InnerHolder holder = (InnerHolder) h;
        holder.tvName.setText(holder.data.goodsname);
        holder.tvTime.setText(holder.data.time);
        // A new listener is attached on every bind; it reads holder.data when tapped, so it uses
        // the item the holder shows at that moment.
        holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaVO evaVO = new EvaVO();

                evaVO.md_id = holder.data.sh_id;
                evaVO.md_order_state = holder.data.time;
                evaVO. md_money = "0";
                evaVO.md_order_time = holder.data.time;
                evaVO.md_finnshed_time = holder.data.time;
                evaVO.md_order_sn =  holder.data.order_sn;
                evaVO.md_evostate = "0";
                evaVO.co_id =  holder.data.co_id;
                evaVO.co_name =  holder.data.goodsname;
                evaVO.co_img =  holder.data.goodsimg;
                evaVO.ev_goodsid =  holder.data.goodsid;
                evaVO.state = "0";
                evaVO.type =  "0";
                // Service type "0" marks this path; the order list in UserOrdersAdapter sends "1"
                // to the same screen.
                evaVO.ev_service_type = "0";

                Intent intent = new Intent(mComtext, PayOrderEvaluateActivity.class);
                intent.putExtra("EvaVO", evaVO);
                mComtext.startActivity(intent);
            }
        });

    }

    /**
     * Cache of the row's views, created once per row view.
     */
    private class InnerHolder extends ViewHolder<RequestNoEvaluateResult.DataBean> {
        private TextView tvName;
        private TextView tvTime;
        private Button btnConfirm;
    }
}
