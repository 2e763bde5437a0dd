/*
 * Shows each pending insurance order as a row and handles two buttons on it. convert fills the
 * texts and hides the risk-specific views, then shows only those that a matching risk code fills.
 * It also stores the order number, the item and the payment link as view tags. onClick reads those
 * tags back. Cancel asks for confirmation, sends an update_order request for the current user and
 * removes the row when the reply has code 0. Pay opens the payment link in WebViewActivity. The
 * adapter itself is the click listener for both buttons of every row.
 */
package com.minodex.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.minodex.R;
import com.minodex.activity.WebViewActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.RequestUpdateOrder;
import com.minodex.bean.result.ResultGetPendingPayment;
import com.minodex.bean.result.ResultUpdateOrder;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;
import com.minodex.view.YesNoDialog;

import java.util.List;

public class PendingPaymentAdapter extends BaseQuickAdapter<ResultGetPendingPayment.InsureordersBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Holds the most recent cancel confirmation; each cancel click replaces it, and the request
     * callback dismisses whatever it holds when the reply arrives.
     */
    YesNoDialog dialog;
    public PendingPaymentAdapter(List data) {
        super(R.layout.item_insurance_pending_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultGetPendingPayment.InsureordersBean item) {
        setTextContent(helper,R.id.licenseNo,"车牌号："+item.licenseNo);//车牌号
        setTextContent(helper,R.id.vehicleModelName,""+item.vehicleModelName);//车辆型号
        setTextContent(helper,R.id.syx_insureNo,""+item.biProposalNo);//商业险投保单号

        //获取交强险，商业险
        // A recycled row may hold another order's risks, so views for a code with no entry stay hidden.
        helper.setVisible(R.id.syx_insureDate,false).setVisible(R.id.jqx_startdate,false).setVisible(R.id.jqx_value,false).setVisible(R.id.ccs_value,false);
        for (ResultGetPendingPayment.InsureordersBean.InsuranceBeansBean insuranceBean:item.insuranceBeans) {
            // riskCode must be non-null. A later bean with the same code overwrites an earlier one.
            if (insuranceBean.riskCode.equals("BS")){//商业险详细选
                setTextContent(helper,R.id.syx_insureDate,""+insuranceBean.startDate);
            }else if (insuranceBean.riskCode.equals("BZ")){//交强险详细信息
                setTextContent(helper,R.id.jqx_startdate,""+insuranceBean.startDate);
                setTextContent(helper,R.id.jqx_value,"交强险：￥"+insuranceBean.premium);
                setTextContent(helper,R.id.ccs_value,"车船税：￥"+insuranceBean.taxPremium);
            }
        }
        setTextContent(helper,R.id.sumPremium,"保费合计：￥"+item.sumPremium);//保费合计
        // The cancel handler reads the order number from the default tag and the row's item from
        // the R.id.position tag, whose position is looked up when the cancel is answered.
        helper.getView(R.id.cancle).setTag(item.ordersn);
        helper.getView(R.id.cancle).setTag(R.id.position,item);
        helper.getView(R.id.cancle).setOnClickListener(this);
        helper.getView(R.id.outmoney).setOnClickListener(this);
        helper.setTag(R.id.outmoney, ""+item.payLink);//支付链接
    }

    /**
     * Hides the view when text is null or empty and otherwise shows it with the text. Callers
     * build text by concatenation, which turns a null field into the text "null", so such views
     * stay visible.
     */
    public void setTextContent(BaseViewHolder helper, int id,String text){
        if (TextUtils.isEmpty(text)){
            helper.setVisible(id,false);
        }else {
            helper.setVisible(id,true);
            helper.setText(id,text);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()){
            case R.id.cancle:
                dialog = new YesNoDialog(mContext,R.style.dialog_insurace_preson) {
                    @Override
                    public void yes() {
                        RequestUpdateOrder requestUpdateOrder = new RequestUpdateOrder();
                        // Requires a logged-in user: currentUser and its data must be non-null
                        // when the user confirms.
                        requestUpdateOrder.us_id = BaseApplication.currentUser.data.id;
                        requestUpdateOrder.ordersn = (String) v.getTag();
                        ProjectFactroy.getIncetaceByModel().update_order(requestUpdateOrder, new ICallBack<ResultUpdateOrder>() {
                            @Override
                            public void onResult(ResultUpdateOrder bean, String msg) {
                                BaseApplication.getToast(msg).show();

                                // Code 0 means the order was cancelled; only then is the row's
                                // item removed and the removal signalled at its position.
                                int position=mData.indexOf(v.getTag(R.id.position));
                                // indexOf returns -1 when the item has left mData since the dialog
                                // opened, for example after the list was reloaded, and then
                                // nothing is removed; a null bean likewise leaves the row in
                                // place.
                                if (bean!=null&&bean.code==0&&position>=0){
                                    mData.remove(position);
                                    notifyItemRemoved(position);
                                }

                                if (dialog!=null){
                                    dialog.dismiss();
                                }
                            }
                        });
                        // Closes the confirmation at once without waiting for the reply; the toast
                        // and any row removal happen later in onResult.
                        dismiss();
                    }

                    @Override
                    public void no() {
                        dismiss();
                    }
                };
                dialog.setMessage("是否取消此投保订单？");
                dialog.show();
                break;
            case R.id.outmoney:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "保险收银台");
                // The tag holds the payment link stored in convert; a null payLink arrives here as
                // the text "null".
                intent.putExtra("url", ""+v.getTag());
                mContext.startActivity(intent);
                break;
        }
    }
}
