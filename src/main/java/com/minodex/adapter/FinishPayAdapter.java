/*
 * Binds each pending-insurance order to a list row and routes taps from it. convert fills the
 * plate, model, proposal number, per-risk dates and amounts and the total premium. It also uses
 * payLink to decide whether the action button is a live card-selection button or a grey success
 * label. It stores the order on that button and the order number on the row root, so onClick can
 * read them back later. A row tap opens order details; an action-button tap asks whether to pick a
 * car type first, and either answer ends in jumpActivity, which packs the order's premiums for
 * CardSelectionActivity.
 */
package com.minodex.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.CardSelectionActivity;
import com.minodex.activity.OrderDetailsActivity;
import com.minodex.activity.SelectdCarTypeAV;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.Request_get_discount;
import com.minodex.bean.result.ResultGetPendingPayment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

/**
 * 保险详情adapter
 */
public class FinishPayAdapter extends BaseQuickAdapter<ResultGetPendingPayment.InsureordersBean, BaseViewHolder> implements View.OnClickListener {

    /**
     * Rows use the item_insurance_pending_payment layout; the list is handed to the base adapter
     * untyped.
     */
    public FinishPayAdapter(List data) {
        super(R.layout.item_insurance_pending_payment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultGetPendingPayment.InsureordersBean item) {
        //车牌号 车辆型号
        setTextContent(helper, R.id.licenseNo, "车牌号：" + item.licenseNo);
        setTextContent(helper, R.id.vehicleModelName, "" + item.vehicleModelName);
        setTextContent(helper, R.id.syx_insureNo, "" + item.biProposalNo);
        List<ResultGetPendingPayment.InsureordersBean.InsuranceBeansBean> insuranceBeans = item.insuranceBeans;
        TextView viewById = (TextView) helper.getView(R.id.outmoney);
        // Only the exact payLink "phone" gives the active button; any other value shows the
        // success label, and a null payLink throws here.
        if (!item.payLink.equals("phone")) {
            viewById.setText("投保成功");
            viewById.setBackgroundResource(R.drawable.bg_grey_stroke_yes);
            viewById.setTextColor(Color.GRAY);
            viewById.setClickable(false);
        } else {
            viewById.setText("卡券选择");
            viewById.setTextColor(mContext.getResources().getColor(R.color.oranges));
            viewById.setBackgroundResource(R.drawable.bg_orgeans_stroke_yes);
            viewById.setClickable(true);
            viewById.setTag("Clickable");
            viewById.setOnClickListener(this);
        }

        // jumpActivity reads this tag back from the clicked button, so it is set on every bind, in
        // both states; otherwise a recycled button could carry another row's order.
        viewById.setTag(R.id.insurance, item);
        //商业险 时间
        // A recycled row may hold another order's risks, so views for a code with no entry stay hidden.
        helper.setVisible(R.id.syx_insureDate, false).setVisible(R.id.jqx_startdate, false).setVisible(R.id.jqx_value, false).setVisible(R.id.ccs_value, false);
        // Risk codes other than BS or BZ are ignored; if two entries share a code, the later one's
        // text is what stays on screen.
        for (ResultGetPendingPayment.InsureordersBean.InsuranceBeansBean insuranceBean : insuranceBeans) {
            if (insuranceBean.riskCode.equals("BS")) {
                setTextContent(helper, R.id.syx_insureDate, "" + insuranceBean.startDate);
            } else if (insuranceBean.riskCode.equals("BZ")) {
                setTextContent(helper, R.id.jqx_startdate, "" + insuranceBean.startDate);
                setTextContent(helper, R.id.jqx_value, "交强险：￥" + insuranceBean.premium);
                setTextContent(helper, R.id.ccs_value, "车船税：￥" + insuranceBean.taxPremium);
            }
        }
        //保费合计

        setTextContent(helper, R.id.sumPremium, "保费合计：￥" + item.sumPremium);

        helper.getView(R.id.cancle).setOnClickListener(this);
        // Setting a click listener makes the view clickable again even in the success state, which
        // is why onClick also checks the label text.
        helper.getView(R.id.outmoney).setOnClickListener(this);
        View convertView = helper.getConvertView();
        // This order number is what the NO_ID branch of onClick passes to OrderDetailsActivity.
        convertView.setTag(item.ordersn);
        convertView.setOnClickListener(this);
        helper.setTag(R.id.outmoney, "" + item.payLink);
        // The cancel button is hidden on every bind.
        helper.setVisible(R.id.cancle,false);
    }

    /**
     * Empty or null text hides the view instead of showing a blank; any other text shows it, so a
     * recycled row whose view was hidden is shown again.
     */
    public void setTextContent(BaseViewHolder helper, int res, String contnet) {
        if (TextUtils.isEmpty(contnet)) {
            helper.setVisible(res, false);
        } else {
            helper.setVisible(res, true);
            helper.setText(res, contnet);
        }
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Only the row root, which has no id, is expected to arrive here; it carries the order
            // number as its plain tag.
            case View.NO_ID:
                // 整个条目（无id）点击进入订单详情
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("ordersn", (String) v.getTag());
                mContext.startActivity(intent);
                break;
            case R.id.outmoney:
                // The success label is matched by its text, and a tap on it does nothing.
                if ((((TextView) v).getText().toString().equals("投保成功"))) {
                } else {
                    final BaseActivity activity = (BaseActivity) mContext;
                    activity.showMsgDialog("是否设置车型，获取推荐油卡套餐 ？", "立即", "暂不", new ICallBack<String>() {
                        @Override
                        public void onResult(String bean, String msg) {
                            // The car-type callback is registered before the selection screen
                            // starts, so the chosen car id comes back through it and opens card
                            // selection for the same clicked button.
                            SelectdCarTypeAV.setCallkback(new ICallBack<SelectdCarTypeAV.TypeCar>() {
                                @Override
                                public void onResult(SelectdCarTypeAV.TypeCar bean, String msg) {
                                    mContext.startActivity(jumpActivity(v, bean.car_id));
                                }
                            });
                            mContext.startActivity(new Intent(mContext, SelectdCarTypeAV.class));
                        }
                    }, new ICallBack<String>() {
                        @Override
                        public void onResult(String bean, String msg) {
                            // Declining car selection still opens card selection, with the fixed
                            // car id "123".
                            mContext.startActivity(jumpActivity(v, "123"));
                        }
                    });

                }

                break;
            default:
                break;
        }
    }

    @NonNull
    private Intent jumpActivity(View v, String car_id) {
        Intent intent;
        intent = new Intent(mContext, CardSelectionActivity.class);

        // Filled from the order stored on the clicked button rather than from an adapter position.
        Request_get_discount sUbject = new Request_get_discount();
        ResultGetPendingPayment.InsureordersBean insureordersBean = (ResultGetPendingPayment.InsureordersBean) v.getTag(R.id.insurance);
        sUbject.us_id = BaseApplication.currentUser.data.id;
        sUbject.car_id = car_id;
        sUbject.sumPremium = insureordersBean.sumPremium;
        sUbject.ordersn = insureordersBean.ordersn;
        List<ResultGetPendingPayment.InsureordersBean.InsuranceBeansBean> insuranceBeans = insureordersBean.insuranceBeans;
        for (ResultGetPendingPayment.InsureordersBean.InsuranceBeansBean insuranceBean : insuranceBeans) {
            if (insuranceBean.riskCode.equals("BS")) {
                // The commercial premium is passed through as the text it arrived as.
                sUbject.bs_price = insuranceBean.premium;

            } else if (insuranceBean.riskCode.equals("BZ")) {
                // The compulsory line is premium plus vehicle tax, parsed as doubles and sent as
                // text; for example "950" and "300" give "1250.0". Non-numeric text throws
                // NumberFormatException.
                double bzprice = Double.parseDouble(insuranceBean.premium) + Double.parseDouble(insuranceBean.taxPremium);
                sUbject.bz_price = bzprice + "";
            }
        }
        intent.putExtra(CardSelectionActivity.Discount, sUbject);
        return intent;
    }
}
