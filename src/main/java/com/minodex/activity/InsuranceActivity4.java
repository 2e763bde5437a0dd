/*
 * Shows a car insurance order and carries it through to payment. initData requests a quote (A04)
 * for the shared InsuranceBean and keeps its body in ct_insurance. update_car_ then looks up the
 * car by VIN and requests a discount, whose reply, car_detail, holds gift options the user adjusts
 * through on_change_price. Choosing a car type in SelectdCarTypeAV repeats that request through
 * the callback set in listener(). Fields are filled through dialogs or AllAddressActivity, and
 * panels open and close by animating their height. tv_buy runs generate_data, which validates the
 * form, submits A05 with car_detail as JSON and opens the returned pay URL.
 */
package com.minodex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.velnorex.mobile.owner.util.DialogUtil;

import com.alibaba.fastjson.JSON;
import com.minodex.R;
import com.minodex.bean.InsuranceBean;
import com.minodex.bean.requst.RequestA04;
import com.minodex.bean.requst.RequestA05;
import com.minodex.bean.requst.Request_get_car_id;
import com.minodex.bean.requst.Request_get_discount;
import com.minodex.bean.result.RequestLoginResult;
import com.minodex.bean.result.ResultA04;
import com.minodex.bean.result.ResultA05;
import com.minodex.bean.result.Result_get_car_id;
import com.minodex.bean.result.Result_get_discount;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.DateUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.DialogEditPrice;
import com.minodex.view.MarqueeTextView;

import java.util.List;

public class InsuranceActivity4 extends BaseActivity {
    /**
     * ButterKnife fills each InjectView field from InsuranceActivity4$$ViewInjector.inject. The
     * fields must stay non-private because the injector assigns them directly from the same
     * package.
     */
    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.rl_title_mainActivity)
    RelativeLayout rlTitleMainActivity;
    @InjectView(R.id.item_syx)
    LinearLayout itemSyx;
    @InjectView(R.id.tv_syx)
    TextView tvSyx;
    @InjectView(R.id.tv_jqx)
    TextView tvJqx;
    @InjectView(R.id.tv_ccs)
    TextView tvCcs;
    @InjectView(R.id.tv_jfhj)
    TextView tvJfhj;
    @InjectView(R.id.layout_Listing)
    LinearLayout layoutListing;
    @InjectView(R.id.tv_ownerName)
    TextView tvOwnerName;
    @InjectView(R.id.tv_ownerIdNo)
    TextView tvOwnerIdNo;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.tv_insured)
    TextView tvInsured;
    @InjectView(R.id.et_insuredName)
    TextView etInsuredName;
    @InjectView(R.id.et_insuredId)
    TextView etInsuredId;
    @InjectView(R.id.et_insuredPhone)
    TextView etInsuredPhone;
    @InjectView(R.id.ll_input_insureInformation)
    LinearLayout llInputInsureInformation;
    @InjectView(R.id.tv_by_insured)
    TextView tvByInsured;
    @InjectView(R.id.et_by_insuredName)
    TextView etByInsuredName;
    @InjectView(R.id.et_by_insuredId)
    TextView etByInsuredId;
    @InjectView(R.id.et_by_insuredPhone)
    TextView etByInsuredPhone;
    @InjectView(R.id.ll_input_by_insureInformation)
    LinearLayout llInputByInsureInformation;
    @InjectView(R.id.tv_licenseNo)
    TextView tvLicenseNo;
    @InjectView(R.id.tv_vehicleFrameNo)
    TextView tvVehicleFrameNo;
    @InjectView(R.id.tv_vehicleModelName)
    TextView tvVehicleModelName;
    @InjectView(R.id.tv_registerDate)
    TextView tvRegisterDate;
    @InjectView(R.id.btn_modify_risks)
    ImageView btnModifyRisks;
    @InjectView(R.id.ll_insurance_information)
    LinearLayout llInsuranceInformation;
    @InjectView(R.id.ll_syx)
    LinearLayout llSyx;
    @InjectView(R.id.item_distribution_information)
    LinearLayout itemDistributionInformation;
    @InjectView(R.id.et_recipientName)
    MarqueeTextView etRecipientName;
    @InjectView(R.id.et_recipientPhone)
    MarqueeTextView etRecipientPhone;
    @InjectView(R.id.tv_recipient_Address)
    MarqueeTextView tvRecipientAddress;
    @InjectView(R.id.et_emial)
    MarqueeTextView etEmial;
    @InjectView(R.id.et_insured_id_address)
    MarqueeTextView etInsuredIdAddress;
    @InjectView(R.id.ll_distribution_information)
    LinearLayout llDistributionInformation;
    @InjectView(R.id.item_gift_card)
    LinearLayout itemGiftCard;
    @InjectView(R.id.ll_gift_card)
    LinearLayout llGiftCard;
    @InjectView(R.id.item_special_information)
    LinearLayout itemSpecialInformation;
    @InjectView(R.id.ll_special_information)
    LinearLayout llSpecialInformation;
    @InjectView(R.id.tv_buy)
    TextView tvBuy;
    @InjectView(R.id.iv_arrow_syx)
    ImageView ivArrowSyx;
    @InjectView(R.id.iv_arrow_distributionInformation)
    ImageView ivArrowDistributionInformation;
    @InjectView(R.id.iv_arrow_card)
    ImageView ivArrowCard;
    @InjectView(R.id.iv_arrow_specialInformation)
    ImageView ivArrowSpecialInformation;
    @InjectView(R.id.tv_engage)
    TextView tvEngage;
    @InjectView(R.id.tv_show_car)
    TextView tvShowCar;
    @InjectView(R.id.tv_set_car)
    TextView tvSetCar;
    @InjectView(R.id.iv_show_car_detail)
    ImageView iv_show_car_detail;
    @InjectView(R.id.tv_show_car_title)
    TextView tv_show_car_title;
    @InjectView(R.id.tv_show_obd)
    TextView tv_show_obd;
    @InjectView(R.id.tv_show_xi_che)
    TextView tv_show_xi_che;
    @InjectView(R.id.tv_show_ji_you)
    TextView tv_show_ji_you;
    @InjectView(R.id.tv_show_xi_che_num)
    TextView tv_show_xi_che_num;
    @InjectView(R.id.tv_show_ji_you_num)
    TextView tv_show_ji_you_num;

    /**
     * Written on the callback side and read by the thread in startProgressDialog, hence volatile.
     * It is set true before each startProgressDialog call and false in the A04 and A05 callbacks,
     * which ends that thread's loop and dismisses its dialog.
     */
    private volatile boolean isLoading = true;
    /**
     * Both flags start true, which makes generate_data copy the owner's name, ID and phone. Each
     * tap on tv_by_insured or tv_insured flips its flag, and while a flag is false the matching
     * typed-in fields are required.
     */
    private boolean is_tv_by_insured = true;
    private boolean is_tv_insured = true;
    /**
     * Body of a successful A04 reply. It is null until then, and the discount request in
     * listener() and update_car_ is skipped while it is null.
     */
    private ResultA04.ResponseBodyBean ct_insurance;
    /**
     * Latest discount reply. on_change_price edits its converts in place and generate_data sends
     * it as JSON, so the order carries whatever counts and choices the user left.
     */
    private Result_get_discount car_detail;
    /**
     * Set by update_car_ from the VIN lookup or by the car-type picker callback. tv_buy and
     * item_gift_card both refuse to go on while it is null.
     */
    private String type_car_id;

    @Override
    protected int getLayoutID() {
        return R.layout.layout_insurance4;
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        final InsuranceBean insuranceBean = InsuranceBean.getInstance();
        // isLoading must be true before startProgressDialog, or its thread would exit at once and
        // close the dialog.
        isLoading = true;
        startProgressDialog();
        RequestA04 requestBean = new RequestA04();
        requestBean.platSource = "NetH5";
        requestBean.msgId = insuranceBean.msgId;
        requestBean.platformId = insuranceBean.platformId;
        requestBean.sendTime = DateUtils.getNowDate();
        requestBean.insuranceCode = "YGBX";

        getModel().getRequest_A04(requestBean, new ICallBack<ResultA04>() {
            @Override
            public void onResult(ResultA04 bean, String msg) {
                // Clearing isLoading first stops the progress thread even when bean is null. In
                // that case nothing else on the screen changes.
                isLoading = false;
                if (bean != null) {
                    // Owner, vehicle and coverage rows are filled on both branches, so they appear
                    // even for a failed quote.
                    show_insurance(insuranceBean);
                    // A status of "F" or a missing body counts as failure. The error dialog is
                    // shown, the distribution panel is toggled, and tv_buy is greyed and disabled,
                    // so no order can be sent from this quote.
                    if (bean.header.status.equals("F") || bean.responseBody == null) {
                        onClick(itemDistributionInformation);
                        onClick(llSyx);
                        show_error(bean.header.errMsg);
                        tvBuy.setEnabled(false);
                        tvBuy.setBackgroundColor(Color.parseColor("#cccccc"));
                    } else {
                        tvBuy.setEnabled(true);
                        tvEngage.setText(bean.responseBody.engage);
                        tvBuy.setBackgroundColor(Color.RED);
                        // ct_insurance must be set before update_car_, because the discount
                        // request that update_car_ ends in is skipped while ct_insurance is null.
                        ct_insurance = bean.responseBody;
                        update_view();
                        update_car_();
                    }
                }
            }
        });
    }

    /**
     * Copies the InsuranceBean values into the text views and pre-fills the recipient name with
     * the owner's name and the recipient phone with the current user's username. It then appends
     * one row per coverage kind. Each call appends rows again, so a second call would duplicate
     * them in llInsuranceInformation.
     */
    private void show_insurance(InsuranceBean insuranceBean) {
        List<InsuranceBean.Kind> kinds = insuranceBean.kind;
        tvOwnerName.setText(insuranceBean.ownerName);
        tvOwnerIdNo.setText(insuranceBean.ownerIdNo);
        tvMobile.setText(insuranceBean.mobile);
        tvLicenseNo.setText(insuranceBean.licenseNo);
        tvVehicleFrameNo.setText(insuranceBean.vehicleFrameNo);
        tvVehicleModelName.setText(insuranceBean.vehicleModelName);
        tvRegisterDate.setText(insuranceBean.registerDate);
        // BaseApplication.currentUser must be set here, since its data is read without a check.
        RequestLoginResult.DataBean currentUser = BaseApplication.currentUser.data;
        /** 收件信息 */
        etRecipientName.setText(insuranceBean.ownerName);
        etRecipientPhone.setText(currentUser.username);
        // Any exception while reading the stored location is swallowed. The address is then left
        // unchanged and the hint is not set either.
        try {
            tvRecipientAddress.setText(BaseApplication.bdLocation.addrStr);
            etInsuredIdAddress.setHint("请输入被保人身份证地址");
        } catch (Exception e) {

        }
        // Kinds whose amount parses to 0 or is not a number are skipped. For example, "0" and
        // "0.00" give no row, "abc" throws NumberFormatException and is skipped, and "5000" adds a
        // row with the kind's name and premium.
        for (final InsuranceBean.Kind kind : kinds) {
            try {
                if (Double.parseDouble(kind.amount) == 0) {
                    continue;
                }

            } catch (NumberFormatException e) {

                continue;
            }
            View view = View.inflate(this, R.layout.item_insurance_information_red, null);
            TextView tvName = (TextView) view.findViewById(R.id.tv_name);
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvName.setText(kind.name);
            tvValue.setText(kind.premium);
            llInsuranceInformation.addView(view);
        }
    }

    @Override
    protected void listener() {
        // Registers a static callback that SelectdCarTypeAV fires when the user picks a car type
        // after on_tv_set_car_click. The display updates before the guard, so the chosen type is
        // shown even when the discount cannot be requested yet.
        SelectdCarTypeAV.setCallkback(new ICallBack<SelectdCarTypeAV.TypeCar>() {
            @Override
            public void onResult(SelectdCarTypeAV.TypeCar bean, String msg) {
                type_car_id = bean.car_id;
                tvShowCar.setText(bean.name);
                tvSetCar.setText("已设置");
                tvSetCar.setTextColor(Color.BLUE);
                llGiftCard.setVisibility(View.VISIBLE);
                if (ct_insurance == null || type_car_id == null || BaseApplication.currentUser == null) {
                    return;
                }
                Request_get_discount request = new Request_get_discount();
                request.sumPremium = ct_insurance.sumPremium;
                request.car_id = type_car_id;
                request.us_id = BaseApplication.currentUser.data.id;
                request.platformId = InsuranceBean.getInstance().platformId;
                // bz_price and bs_price take the premium of the entries whose riskCode is "BZ" or
                // "BS". If a code appears twice the last entry wins, and a missing code leaves
                // that price unset.
                for (int i = 0; i < ct_insurance.insurance.size(); i++) {
                    if (ct_insurance.insurance.get(i).riskCode.equals("BZ")) {
                        request.bz_price = ct_insurance.insurance.get(i).premium;
                    } else if (ct_insurance.insurance.get(i).riskCode.equals("BS")) {
                        request.bs_price = ct_insurance.insurance.get(i).premium;
                    }
                }

                // The reply replaces car_detail as a whole, dropping any counts the user changed
                // on the previous one.
                getModel().getRequest_get_discount(request, new ICallBack<Result_get_discount>() {
                    @Override
                    public void onResult(Result_get_discount bean, String msg) {
                        if (bean != null) {
                            car_detail = bean;
                            notify_car_detail();
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up the car by VIN; a null vehicleFrameNo becomes the text "null" through the + ""
     * concatenation. On code 0 it adopts the second entry of datas as the car type, then requests
     * the discount in the same steps as the callback in listener(). A change to that request must
     * be made in both places.
     */
    private void update_car_() {
        Request_get_car_id bean = new Request_get_car_id();
        bean.vin_number = InsuranceBean.getInstance().vehicleFrameNo + "";
        getModel().getRequest_get_car_id(bean, new ICallBack<Result_get_car_id>() {
            @Override
            public void onResult(Result_get_car_id bean, String msg) {
                if (bean != null && bean.code == 0) {
                    // With fewer than two entries in datas, get(1) throws. The catch swallows that
                    // and any other exception, leaving the car type unset and no discount
                    // requested.
                    try {
                        type_car_id = bean.datas.get(1).carid;
                        tvShowCar.setText(bean.datas.get(1).brand + " " + bean.datas.get(1).cartype + " " + bean.datas.get(1).carname);
                        tvSetCar.setText("已设置");
                        tvSetCar.setTextColor(Color.BLUE);
                        llGiftCard.setVisibility(View.VISIBLE);
                        if (ct_insurance == null || type_car_id == null || BaseApplication.currentUser == null) {
                            return;
                        }
                        Request_get_discount request = new Request_get_discount();
                        request.sumPremium = ct_insurance.sumPremium;
                        request.car_id = type_car_id;
                        request.us_id = BaseApplication.currentUser.data.id;
                        request.platformId = InsuranceBean.getInstance().platformId;
                        for (int i = 0; i < ct_insurance.insurance.size(); i++) {
                            if (ct_insurance.insurance.get(i).riskCode.equals("BZ")) {
                                request.bz_price = ct_insurance.insurance.get(i).premium;
                            } else if (ct_insurance.insurance.get(i).riskCode.equals("BS")) {
                                request.bs_price = ct_insurance.insurance.get(i).premium;
                            }
                        }

                        getModel().getRequest_get_discount(request, new ICallBack<Result_get_discount>() {
                            @Override
                            public void onResult(Result_get_discount bean, String msg) {
                                if (bean != null) {
                                    car_detail = bean;
                                    notify_car_detail();
                                }
                            }
                        });
                    } catch (Exception e) {

                    }


                }
            }
        });
    }

    /**
     * Clamps each convert's num_defult into num_min..num_max, toasting when it has to, then
     * redraws the image, title and counts from the convert flagged is_defult. Example: with
     * num_min 2 and num_max 6, a num_defult of 8 becomes 6 with a toast. If num_min exceeds
     * num_max, the second check wins and num_defult ends at num_max.
     */
    private void notify_car_detail() {
        if (car_detail != null) {
            // The OBD label follows is_OBD on every redraw, so a new discount reply can hide it
            // again.
            tv_show_obd.setVisibility(car_detail.is_OBD ? View.VISIBLE : View.GONE);
            for (int i = 0; i < car_detail.converts.size(); i++) {
                Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                if (item.num_defult < item.num_min) {
                    item.num_defult = item.num_min;
                    showToast("已达套餐限额");
                }
                if (item.num_defult > item.num_max) {
                    item.num_defult = item.num_max;
                    showToast("已达套餐限额");
                }


                // Each convert flagged is_defult overwrites the same views, so the last flagged
                // one in the list is what the user sees. The same holds for flagged proprortion
                // entries.
                if (item.is_defult) {
                    SoleUtils.bind(iv_show_car_detail, item.image, true);
                    tv_show_car_title.setText("简介：" + item.name);
                    tv_show_ji_you.setText(item.ca_name);
                    tv_show_ji_you_num.setText(item.num_defult + "");
                    for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                        if (bean.is_defult) {
                            tv_show_xi_che.setText(bean.ca_name);
                            tv_show_xi_che_num.setText("" + bean.num_defult);
                        }
                    }
                }
            }
        }

    }

    /**
     * Edits car_detail in place and redraws through notify_car_detail; nothing happens until a
     * discount reply has arrived. Two of the IDs open pick lists, and the other four step counts
     * up or down.
     */
    @OnClick({R.id.tv_show_ji_you, R.id.tv_ji_you_sub, R.id.tv_ji_you_add,
            R.id.tv_show_xi_che, R.id.tv_xi_che_sub, R.id.tv_xi_che_add})
    public void on_change_price(View v) {
        if (car_detail != null) {
            String dialog_title = "";
            String[] msg_arr;
            switch (v.getId()) {
                case R.id.tv_show_ji_you://显示机油
                    dialog_title = "机油套餐";
                    msg_arr = new String[car_detail.converts.size()];
                    for (int i = 0; i < car_detail.converts.size(); i++) {
                        msg_arr[i] = car_detail.converts.get(i).ca_name;
                    }
                    // Picking a name flags every convert with that ca_name and clears the flag on
                    // all others, so duplicate names leave more than one convert flagged.
                    DialogUtil.showDialogList(this, msg_arr, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String key = msg_arr[which];
                            for (int i = 0; i < car_detail.converts.size(); i++) {
                                Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                                item.is_defult = false;
                                if (item.ca_name.equals(key)) {
                                    item.is_defult = true;
                                }
                            }
                            notify_car_detail();
                        }
                    }, dialog_title, "").show();

                    break;
                case R.id.tv_ji_you_sub:
                    // Lowers the flagged convert's count only while it is above both 0 and
                    // num_min, and returns its ratios to the first two proprortion entries, which
                    // must exist. Example: num_min 1, num_defult 3, ca_proportion_ordinary 2,
                    // ca_proportion_especially 1 gives a count of 2, entry 0 gains 2 and entry 1
                    // gains 1.
                    for (int i = 0; i < car_detail.converts.size(); i++) {
                        Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                        if (item.is_defult) {
                            if (item.num_defult > 0 && item.num_defult > item.num_min) {
                                item.num_defult -= 1;
                                //普通机油
                                item.proprortion.get(0).num_defult += item.ca_proportion_ordinary;
                                //优质
                                item.proprortion.get(1).num_defult += item.ca_proportion_especially;
                            } else {
                                showToast("已达最少 ^_^ ");
                            }

                        }
                    }
                    notify_car_detail();

                    break;
                // One oil step up is allowed only while the count is below num_max, so a count of
                // 0 can be raised here. Each wash option gives back its ratio only
                // while it still exceeds its own count.
                case R.id.tv_ji_you_add:
                    for (int i = 0; i < car_detail.converts.size(); i++) {
                        Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                        if (item.is_defult) {
                            // Example: num_max 5 and num_defult 3 gives 4. Entry 0 at 6 with count
                            // 2 then drops by ca_proportion_ordinary, while entry 1 at or below
                            // its count is left alone.
                            if (item.num_defult < item.num_max) {
                                item.num_defult += 1;
                                //普通机油
                                if (item.proprortion.get(0).num_defult > item.proprortion.get(0).count) {
                                    item.proprortion.get(0).num_defult -= item.ca_proportion_ordinary;
                                }
                                //优质
                                if (item.proprortion.get(1).num_defult > item.proprortion.get(1).count) {
                                    item.proprortion.get(1).num_defult -= item.ca_proportion_especially;
                                }

                            } else {
                                showToast("已达最多 ^_^ ");
                            }

                        }
                    }
                    notify_car_detail();

                    break;
                case R.id.tv_show_xi_che://显示洗车
                    dialog_title = "洗车套餐";
                    // msg_arr2 has exactly two slots, filled from the flagged convert's
                    // proprortion list. A longer list makes this throw
                    // ArrayIndexOutOfBoundsException, and with no flagged convert the slots stay
                    // null.
                    final String[] msg_arr2 = new String[2];
                    for (int i = 0; i < car_detail.converts.size(); i++) {
                        Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                        if (item.is_defult) {
                            for (int j = 0; j < item.proprortion.size(); j++) {
                                Result_get_discount.ConvertsBean.ProprortionBean bean = item.proprortion.get(j);
                                msg_arr2[j] = bean.ca_name;
                            }
                        }
                    }

                    // Choosing an option flags it, clears the flag on the flagged convert's other
                    // options, and resets that convert's num_defult to num_max.
                    DialogUtil.showDialogList(this, msg_arr2, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String key = msg_arr2[which];
                            for (int i = 0; i < car_detail.converts.size(); i++) {
                                Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                                if (item.is_defult) {
                                    for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                                        bean.is_defult = false;
                                        if (bean.ca_name.equals(key)) {
                                            bean.is_defult = true;
                                            item.num_defult = item.num_max;
                                        }
                                    }
                                }

                            }
                            notify_car_detail();
                        }
                    }, dialog_title, "").show();
                    break;
                case R.id.tv_xi_che_sub:
                    // Lowers the flagged option of the flagged convert by 1, down to 0, and toasts
                    // at 0. Unlike tv_xi_che_add, it leaves the ji_you count as it is. Example: 3
                    // becomes 2.
                    for (int i = 0; i < car_detail.converts.size(); i++) {
                        Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                        if (item.is_defult) {
                            for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                                if (bean.is_defult) {
                                    if (bean.num_defult > 0) {
                                        bean.num_defult--;

                                    } else {
                                        showToast("已达最少 ^_^ ");
                                    }
                                }
                            }

                        }
                    }
                    notify_car_detail();
                    break;
                // Adds count to the chosen option and takes one oil unit, while the option stays
                // below num_max × count and oil stays above num_min. Example: max 5, count 2 gives
                // a limit of 10, so 8 becomes 10 and oil goes 4 to 3. At num_min oil nothing
                // changes.
                case R.id.tv_xi_che_add:
                    for (int i = 0; i < car_detail.converts.size(); i++) {
                        Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                        if (item.is_defult) {
                            for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                                if (bean.is_defult) {
                                    if (bean.num_defult < item.num_max * bean.count && item.num_defult > item.num_min) {
                                        bean.num_defult += bean.count;
                                        item.num_defult--;
                                    }
                                }
                            }

                        }
                    }
                    notify_car_detail();

                    break;
            }

        }
    }

    /**
     * Marks the car type as unset in red and opens SelectdCarTypeAV; the pick comes back through
     * the callback registered in listener(). The view argument is unused, so onClick can pass
     * null.
     */
    @OnClick(R.id.tv_set_car)
    public void on_tv_set_car_click(View view) {
        tvSetCar.setText("设置车系");
        tvSetCar.setTextColor(Color.RED);
        startActivity(new Intent(getActivity(), SelectdCarTypeAV.class));
    }

    @OnClick({R.id.item_gift_card, R.id.tv_left, R.id.item_syx, R.id.item_distribution_information, R.id.tv_insured, R.id.tv_by_insured, R.id.btn_modify_risks, R.id.tv_buy})
    public void onClick(View view) {
        // Unspecified measure specs let measure() report each panel's full content height even
        // while its current height is 0. The item_syx case and the change_ methods use that as the
        // open height.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
            case R.id.item_syx:
                llSyx.measure(w, h);
                int llSyxHeight = llSyx.getMeasuredHeight();
                // A current height other than 0 counts as open: the panel shrinks to 0 and the
                // arrow turns to -90. Otherwise the panel grows to its measured height and the
                // arrow turns back to 0.
                if (llSyx.getHeight() != 0) {
                    startAnimation(llSyxHeight, 0, llSyx, view);
                    startRotateAnimation(ivArrowSyx, 0, -90);
                } else {
                    startAnimation(0, llSyxHeight, llSyx, view);
                    startRotateAnimation(ivArrowSyx, -90, 0);
                }
                break;
            case R.id.item_distribution_information:
                change_llDistributionInformation(view, w, h);
                break;
            case R.id.tv_insured://投保人
                change_llInputInsureInformation(view, w, h);
                // The flag flips on every tap, whatever state the panel is in. startAnimation
                // keeps the tapped view unclickable for its 1000 ms, so a user cannot toggle it
                // twice during one animation.
                is_tv_insured = is_tv_insured ? false : true;


                break;
            case R.id.tv_by_insured:
                change_llInputByInsureInformation(view, w, h);
                is_tv_by_insured = is_tv_by_insured ? false : true;
                break;

            // The injector binds no listener for item_special_information, and its taps go to the
            // listener from update_view, so this case runs only when onClick is called directly.
            case R.id.item_special_information:
                change_itemSpecialInformation(view, w, h);
                break;
            case R.id.tv_buy:
                // An order needs both a discount reply and a car type. Without either, a toast is
                // shown and nothing is sent.
                if (car_detail == null || type_car_id == null) {
                    showToast("请选择赠送套餐!");
                    return;
                }
                generate_data();
                break;
            case R.id.btn_modify_risks:
                Intent modify = new Intent(getActivity(), ModifyRisksActivity.class);
                modify.putExtra(ModifyRisksActivity.MSGID, InsuranceBean.getInstance().msgId);
                modify.putExtra(ModifyRisksActivity.PLATFORMID, InsuranceBean.getInstance().platformId);
                startActivity(modify);
                break;
            case R.id.item_gift_card:
                // Without a car type, the gift card panel stays as it is and the car-type picker
                // opens instead.
                if (type_car_id == null) {
                    on_tv_set_car_click(null);
                    return;
                }
                change_llGiftCard(view, w, h);

                break;
        }
    }

    /**
     * Fills RequestA05 from InsuranceBean and the form. At the first empty required field it stops
     * with a toast and sends nothing. Otherwise it sends the request and, on success, opens the
     * returned pay URL in WebViewActivity and finishes.
     */
    private void generate_data() {
        InsuranceBean insuranceData = InsuranceBean.getInstance();
        RequestA05 request = new RequestA05();
        request.platSource = "NetH5";
        request.sendTime = DateUtils.getNowDate();
        request.platformId = insuranceData.platformId;
        request.msgId = insuranceData.msgId;
        request.person.ownerIdNo = insuranceData.ownerIdNo;
        request.person.ownerName = insuranceData.ownerName;
        request.person.mobile = insuranceData.mobile;
        // BaseApplication.currentUser must be set here, since its data is read without a check.
        request.us_id = BaseApplication.currentUser.data.id;
        // When the flag is false, the three typed fields are used and each must be non-empty,
        // checked in order name, ID number, phone. When it is true, the owner's values are copied
        // instead.
        if (is_tv_insured == false) {
            request.person.insureName = etInsuredName.getText().toString();
            if (TextUtils.isEmpty(request.person.insureName)) {
                showToast("请录入投保人姓名");
                return;
            }
            request.person.insureIdNo = etInsuredId.getText().toString();
            if (TextUtils.isEmpty(request.person.insureIdNo)) {
                showToast("请录入投保人证件号");
                return;
            }
            request.person.insureTel = etInsuredPhone.getText().toString();
            if (TextUtils.isEmpty(request.person.insureTel)) {
                showToast("请录入投保人联系电话");
                return;
            }
        } else {
            request.person.insureName = insuranceData.ownerName;
            request.person.insureIdNo = insuranceData.ownerIdNo;
            request.person.insureTel = insuranceData.mobile;
        }

        if (is_tv_by_insured == false) {
            request.person.insuredName = etByInsuredName.getText().toString();
            if (TextUtils.isEmpty(request.person.insuredName) && is_tv_by_insured == false) {
                showToast("请录入被保险人姓名");
                return;
            }
            request.person.insuredIdNo = etByInsuredId.getText().toString();
            if (TextUtils.isEmpty(request.person.insuredIdNo) && is_tv_by_insured == false) {
                showToast("请录入被保人证件号");
                return;
            }
            request.person.insuredTel = etByInsuredPhone.getText().toString();
            if (TextUtils.isEmpty(request.person.insuredTel) && is_tv_by_insured == false) {
                showToast("请录入被保险人联系电话");
                return;
            }
        } else {
            request.person.insuredName = insuranceData.ownerName;
            request.person.insuredIdNo = insuranceData.ownerIdNo;
            request.person.insuredTel = insuranceData.mobile;
        }
        /**收件人姓名*/
        request.person.recipientName = etRecipientName.getText().toString();
        // The recipient name, phone, address and email are always required, whichever person mode
        // is active. The toast names the first one missing in that order.
        if (TextUtils.isEmpty(request.person.recipientName)) {
            showToast("请录入收件人姓名");
            return;
        }
        /**收件人电话*/
        request.person.recipientTel = etRecipientPhone.getText().toString();
        if (TextUtils.isEmpty(request.person.recipientTel)) {
            showToast("请录入收件人电话");
            return;
        }
        /**配送地址*/
        request.person.sendAdress = tvRecipientAddress.getText().toString();
        if (TextUtils.isEmpty(request.person.sendAdress)) {
            showToast("请录入配送地址");
            return;
        }
        /**保单邮箱*/
        request.person.policyEmail = etEmial.getText().toString();
        if (TextUtils.isEmpty(request.person.policyEmail)) {
            showToast("请录入保单邮箱");
            return;
        }

        // fastjson serializes car_detail as it stands, including counts and is_defult flags the
        // user changed.
        request.discount = JSON.toJSONString(car_detail);
        // Set again before the new dialog so that its progress thread keeps running until the A05
        // reply.
        isLoading = true;
        startProgressDialog();
        getModel().getRequest_A05(request, new ICallBack<ResultA05>() {
            @Override
            public void onResult(ResultA05 bean, String msg) {
                isLoading = false;
                if (bean != null) {
                    // On failure the distribution panel is toggled and the error dialog shown, and
                    // the screen stays open for another try. On success payUrl becomes the text
                    // "null" if absent, through the + "" concatenation.
                    if (bean.header.status.equals("F") || bean.responseBody == null) {
                        onClick(itemDistributionInformation);
                        show_error(bean.header.errMsg);
                    } else {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("title", "保险收银台");
                        intent.putExtra("url", bean.responseBody.payUrl + "");
                        startActivity(intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Toggles the height of itemSpecialInformation itself, treating GONE or 0 tall as closed. A
     * GONE view is made VISIBLE first so that its growing height can show.
     */
    private void change_itemSpecialInformation(View view, int w, int h) {
        itemSpecialInformation.measure(w, h);

        int llInputInsureInformationMeasuredHeight = itemSpecialInformation.getMeasuredHeight();
        if (itemSpecialInformation.getVisibility() == View.GONE || itemSpecialInformation.getHeight() == 0) {
            itemSpecialInformation.setVisibility(View.VISIBLE);
            startAnimation(0, llInputInsureInformationMeasuredHeight, itemSpecialInformation, view);
        } else {
            startAnimation(llInputInsureInformationMeasuredHeight, 0, itemSpecialInformation, view);
        }
    }

    /**
     * Same toggle as the item_syx case in onClick, applied to llDistributionInformation and its
     * arrow.
     */
    private void change_llDistributionInformation(View view, int w, int h) {
        llDistributionInformation.measure(w, h);
        int llDistributionInformationHeight = llDistributionInformation.getMeasuredHeight();
        if (llDistributionInformation.getHeight() != 0) {
            startRotateAnimation(ivArrowDistributionInformation, 0, -90);
            startAnimation(llDistributionInformationHeight, 0, llDistributionInformation, view);
        } else {
            startRotateAnimation(ivArrowDistributionInformation, -90, 0);
            startAnimation(0, llDistributionInformationHeight, llDistributionInformation, view);
        }
    }

    /**
     * Same toggle for llGiftCard and ivArrowCard. onClick reaches it only once a car type is set.
     */
    private void change_llGiftCard(View view, int w, int h) {
        llGiftCard.measure(w, h);
        int llGiftCardHeight = llGiftCard.getMeasuredHeight();
        if (llGiftCard.getHeight() != 0) {
            startAnimation(llGiftCardHeight, 0, llGiftCard, view);
            startRotateAnimation(ivArrowCard, 0, -90);
        } else {
            startAnimation(0, llGiftCardHeight, llGiftCard, view);
            startRotateAnimation(ivArrowCard, -90, 0);
        }
    }

    /**
     * Treats the panel as closed when it is GONE or 0 tall. It then shows confirm_gp2 on the
     * tapped view and expands the panel; otherwise it shows confirm_red and collapses it. The
     * tapped view must be a TextView for the cast.
     */
    private void change_llInputInsureInformation(View view, int w, int h) {
        llInputInsureInformation.measure(w, h);

        int llInputInsureInformationMeasuredHeight = llInputInsureInformation.getMeasuredHeight();
        if (llInputInsureInformation.getVisibility() == View.GONE || llInputInsureInformation.getHeight() == 0) {
            Drawable img = getResources().getDrawable(R.drawable.confirm_gp2);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set first.
            // With the default empty bounds the icon would not appear.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(null, null, img, null);
            llInputInsureInformation.setVisibility(View.VISIBLE);
            startAnimation(0, llInputInsureInformationMeasuredHeight, llInputInsureInformation, view);
        } else {
            Drawable img = getResources().getDrawable(R.drawable.confirm_red);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(null, null, img, null);
            startAnimation(llInputInsureInformationMeasuredHeight, 0, llInputInsureInformation, view);
        }
    }

    private void change_llInputByInsureInformation(View view, int w, int h) {
        llInputByInsureInformation.measure(w, h);

        int llInputByInsureInformationMeasuredHeight = llInputByInsureInformation.getMeasuredHeight();
        // The same toggle as change_llInputInsureInformation with the test written the other way
        // round: open means visible and taller than 0.
        if (llInputByInsureInformation.getVisibility() != View.GONE && llInputByInsureInformation.getHeight() != 0) {
            Drawable img = getResources().getDrawable(R.drawable.confirm_red);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(null, null, img, null);
            startAnimation(llInputByInsureInformationMeasuredHeight, 0, llInputByInsureInformation, view);
        } else {
            Drawable img = getResources().getDrawable(R.drawable.confirm_gp2);
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            ((TextView) view).setCompoundDrawables(null, null, img, null);
            llInputByInsureInformation.setVisibility(View.VISIBLE);
            startAnimation(0, llInputByInsureInformationMeasuredHeight, llInputByInsureInformation, view);
        }
    }

    @OnClick({
            R.id.et_insuredName, R.id.et_insuredId, R.id.et_insuredPhone,
            R.id.et_by_insuredName, R.id.et_by_insuredId, R.id.et_by_insuredPhone, R.id.et_recipientName, R.id.et_recipientPhone, R.id.tv_recipient_Address, R.id.et_emial, R.id.et_insured_id_address})
    public void editClick(final View view) {
        String title = null;
        switch (view.getId()) {
            case R.id.et_insuredName://投保人姓名
                title = "请输入投保人姓名";
                break;
            case R.id.et_insuredId://投保人证件号
                title = "请输入投保人证件号";
                break;
            case R.id.et_insuredPhone://投保人 联系电话
                title = "请输入投保人联系电话";
                break;
            case R.id.et_by_insuredName://被保人姓名
                title = "请输入被保人姓名";
                break;
            case R.id.et_by_insuredId://被保人证件号
                title = "请输入被保人证件号";
                break;
            case R.id.et_by_insuredPhone://被保人 联系电话
                title = "请输入被保人联系电话";
                break;
            case R.id.et_recipientName://收件人姓名
            case R.id.et_recipientPhone://收件人 联系电话
            case R.id.tv_recipient_Address://配送地址
                // The listener is kept in addressListener so that onDestroy can remove it; each
                // tap replaces the one stored before. The ar_id selection is ignored.
                AllAddressActivity.setOnAddressSelected(addressListener = new AllAddressActivity.OnAddressSelectedListener() {
                    @Override
                    public void selectName(String name) {
                        etRecipientName.setText(name);
                    }

                    @Override
                    public void selectAddress(String address) {
                        tvRecipientAddress.setText(address);
                    }

                    @Override
                    public void selectPhone(String phone) {
                        etRecipientPhone.setText(phone);
                    }

                    @Override
                    public void select_ar_id(String ar_id) {
                    }
                });
                goToActivityByClass(getActivity(), AllAddressActivity.class);
                return;
            case R.id.et_emial://邮件
                title = "电子邮箱";
                break;
            case R.id.et_insured_id_address://被保人 身份证地址
                title = "被保人身份证地址";
                break;
        }
        new DialogEditPrice(this, DialogEditPrice.input_type_defult, title, "在此输入内容", new ICallBack<String>() {
            @Override
            public void onResult(String bean, String msg) {
                ((TextView) view).setText(bean);
            }
        }).showDialog();
    }


    /**
     * Animates view's height from startValue to endValue over 1000 ms by rewriting its layout
     * params on each frame. The cast needs view to carry LinearLayout.LayoutParams, meaning a
     * LinearLayout parent. Example: 0 to 240 passes 120 at the halfway point, because the default
     * interpolator is symmetric. clickView is disabled for the run and enabled again at the end.
     */
    public void startAnimation(final int startValue, int endValue, final View view, final View clickView) {
        if (clickView != null) {
            clickView.setClickable(false);
        }
        ValueAnimator animator = ValueAnimator.ofInt(startValue, endValue);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                ((LinearLayout.LayoutParams) layoutParams).height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (clickView != null) {
                    clickView.setClickable(true);
                }
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Rotates the view about its center over 300 ms. setFillAfter keeps the end angle, because a
     * view animation does not change the view's real rotation. Callers pass 0 to -90 to close and
     * -90 to 0 to open.
     */
    private void startRotateAnimation(View view, int start, int end) {
        RotateAnimation rotateAnimation = new RotateAnimation(start, end, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(300);
        view.startAnimation(rotateAnimation);
    }

    /**
     * Shows a non-cancelable horizontal dialog, and a background thread advances it by 1 every 200
     * ms. When progress reaches 99, both progress and i start over, so i never reaches 100. The
     * loop therefore ends only when isLoading turns false, after which the thread dismisses the
     * dialog. One cycle takes about 99 × 200 ms, roughly 20 s.
     */
    void startProgressDialog() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("提示");
        dialog.setMax(100);
        dialog.setMessage("加载保单数据，请稍候...");
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                while (i < 100 && isLoading) {
                    try {
                        Thread.sleep(200);
                        dialog.incrementProgressBy(1);
                        if (dialog.getProgress() == dialog.getMax() - 1) {
                            dialog.setProgress(0);
                            i = 0;
                        }
                        i++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        }).start();
    }

    /**
     * Removes "java.lang.Exception" from messages that contain "Exception", so
     * "java.lang.Exception: timeout" becomes ": timeout"; content must not be null. The first
     * button returns to InsuranceActivity3 and finishes this screen. The second asks for
     * confirmation, then starts an ACTION_CALL to the helpline number.
     */
    private void show_error(String content) {
        String msg = content.contains("Exception") ? content.replace("java.lang.Exception", "") : content;
        showMsgDialog("投保失败 :\n\n" + msg, "重新试试", "联系我们", new ICallBack<String>() {
            @Override
            public void onResult(String bean, String msg) {
                startActivity(new Intent(getActivity(), InsuranceActivity3.class));
                finish();
            }
        }, new ICallBack<String>() {
            @Override
            public void onResult(String bean, String msg) {
                showMsgDialog("是否立即拨打 4001234567求助 ? ", "", "拨打", null, new ICallBack<String>() {
                    @Override
                    public void onResult(String bean, String msg) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + "4001234567");
                        intent.setData(data);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Waits for the next layout pass to read llSpecialInformation's measured height, and removes
     * itself so that it runs once. It then installs itemSpecialInformation's toggle with that
     * height fixed, so later content changes do not change the open height.
     */
    private void update_view() {
        ViewTreeObserver observer = llSpecialInformation.getViewTreeObserver();


        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llSpecialInformation.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final int height = llSpecialInformation.getMeasuredHeight();
                itemSpecialInformation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        if (llSpecialInformation.getHeight() != 0) {
                            startAnimation(height, 0, llSpecialInformation, view);
                            startRotateAnimation(ivArrowSpecialInformation, 0, -90);
                        } else {
                            startAnimation(0, height, llSpecialInformation, view);
                            startRotateAnimation(ivArrowSpecialInformation, -90, 0);
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the last listener handed to AllAddressActivity so that onDestroy can remove it. It
     * stays null if no recipient field was tapped.
     */
    private AllAddressActivity.OnAddressSelectedListener addressListener;

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops AllAddressActivity from writing into this
        // finished activity's views.
        AllAddressActivity.removeOnAddressSelected(addressListener);
        super.onDestroy();
    }
}
