/*
 * Shows the details of one order, identified by an id passed in the launching intent. initData
 * sends two requests and copies their results into bound views. The detail request fills in owner,
 * recipient, applicant and insured data, premiums and start dates for each policy type, one row
 * per coverage item, and the vehicle data. The discount request stores its result in car_detail,
 * and notify_car_detail then renders the card options marked as default. Both callbacks write only
 * to views, so the views must be injected before either result arrives; the back arrow finishes
 * the activity.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.minodex.R;
import com.minodex.bean.requst.RequestOrderDetailForB02Bean;
import com.minodex.bean.requst.RequestOrderDiscontBean;
import com.minodex.bean.result.ResultOrderDetailForB02Bean;
import com.minodex.bean.result.ResultOrderDiscontBean;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.INetworkModel;
import com.minodex.utils.DateUtils;
import com.minodex.utils.SoleUtils;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Intent extra key. Its value is sent as platformId in the detail request and as ordersn in
     * the discount request, so both requests describe the same order.
     */
    public static final String ORDERSN = "ordersn";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_ownerName)
    TextView tvOwnerName;                        //车主名字
    @InjectView(R.id.tv_ownerIdNo)
    TextView tvOwnerIdNo;                        //车主身份证号码
    @InjectView(R.id.jqx_immeValidHour)
    TextView jqxImmeValidHour;
    @InjectView(R.id.jqx_isImmevalidFlag)
    TextView jqxIsImmevalidFlag;
    @InjectView(R.id.jqx_premium)
    TextView jqxPremium;
    @InjectView(R.id.jqx_startdate)
    TextView jqxStartDate;
    @InjectView(R.id.jqx_taxPremium)
    TextView jqxTaxPremiun;
    @InjectView(R.id.tv_mobile)
    TextView tvMobile;
    @InjectView(R.id.tv_vehicleFrameNo)
    TextView vehicleFrameNo;
    @InjectView(R.id.tv_vehicleModelName)
    TextView vehicleModelName;
    @InjectView(R.id.tv_registerDate)
    TextView registerDate;
    @InjectView(R.id.syx_premium)
    TextView syxPremiun;
    @InjectView(R.id.syx_startDate)
    TextView syxStartDate;
    /**
     * Receives one inflated row per coverage item, inserted by the detail callback in initData.
     */
    @InjectView(R.id.ll_insurance_information)
    LinearLayout llInsuranceInformation;
    @InjectView(R.id.tv_licenseNo)
    TextView licenseNo;
    @InjectView(R.id.engineNo)
    TextView engineNo;
    @InjectView(R.id.recipientName)
    TextView recipientName;
    @InjectView(R.id.recipientTel)
    TextView recipientTel;
    @InjectView(R.id.policyEmail)
    TextView policyEmail;
    @InjectView(R.id.sendAdress)
    TextView sendAdress;
    @InjectView(R.id.insureName)
    TextView insureName;
    @InjectView(R.id.insureIdNo)
    TextView insureIdNo;
    @InjectView(R.id.insureTel)
    TextView insureTel;
    @InjectView(R.id.insuredName)
    TextView insuredName;
    @InjectView(R.id.insuredTel)
    TextView insuredTel;
    @InjectView(R.id.insuredIdNo)
    TextView insuredIdNo;
    @InjectView(R.id.seatCount)
    TextView seatCount;
    /**
     * Latest non-null discount result. It stays null if that request returns null, and
     * notify_car_detail then leaves its views untouched.
     */
    private ResultOrderDiscontBean car_detail;
    @InjectView(R.id.tv_show_obd)
    TextView tv_show_obd;
    @InjectView(R.id.iv_show_car_detail)
    ImageView iv_show_car_detail;
    @InjectView(R.id.tv_show_car_title)
    TextView tv_show_car_title;
    @InjectView(R.id.tv_show_ji_you)
    TextView tv_show_ji_you;
    @InjectView(R.id.tv_show_ji_you_num)
    TextView tv_show_ji_you_num;
    @InjectView(R.id.tv_show_xi_che)
    TextView tv_show_xi_che;
    @InjectView(R.id.tv_show_xi_che_num)
    TextView tv_show_xi_che_num;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initView() {
        tvTitle.setText("订单详情");
    }

    @Override
    protected void initData() {
        RequestOrderDetailForB02Bean requestbean = new RequestOrderDetailForB02Bean();
        // Reads the signed-in user's id from shared application state. currentUser must be set
        // before this screen opens, or this line throws NullPointerException.
        requestbean.us_id = BaseApplication.currentUser.data.id;
        requestbean.sendTime = DateUtils.getNowDate();
        requestbean.platformId = getIntent().getStringExtra(ORDERSN);

        INetworkModel model = getModel();
        //获取订单详情
        model.getRequsetOrderdetailForB02(requestbean, new ICallBack<ResultOrderDetailForB02Bean>() {
            @Override
            public void onResult(ResultOrderDetailForB02Bean bean, String msg) {
                // A null bean leaves every view with its layout text, and msg is not shown.
                if (bean != null) {
                    ResultOrderDetailForB02Bean.ResponseBodyBean body = bean.responseBody;
                    //人员信息
                    ResultOrderDetailForB02Bean.ResponseBodyBean.PersonBean person = body.person;
                    tvOwnerName.setText(person.ownerName);
                    tvOwnerIdNo.setText(person.ownerIdNo);
                    tvMobile.setText(person.ownerMobile);
                    //收件人
                    recipientName.setText(person.recipientName);
                    recipientTel.setText(person.recipientTel);
                    policyEmail.setText(person.policyEmail);
                    sendAdress.setText(person.sendAdress);
                    //被保人电话
                    insuredTel.setText(person.insuredTel);
                    //投保人
                    insureName.setText(person.insureName);
                    //投保人证件号码
                    insureIdNo.setText(person.insureIdNo);
                    //投保人电话
                    insureTel.setText(person.insureTel);
                    insuredName.setText(person.insuredName);
                    //被保人证件号码
                    insuredIdNo.setText(person.insuredIdNo);
                    //保险信息
                    for (ResultOrderDetailForB02Bean.ResponseBodyBean.InsuranceBean insuranceBean : body.insurance) {
                        // Items are matched by riskCode: "BS" fills the commercial-policy views,
                        // and "BZ" fills the compulsory-policy views. Any other code is ignored.
                        // If two items share a code, the later one overwrites the earlier text.
                        String riskCode = insuranceBean.riskCode;
                        //商业险
                        if ("BS".equals(riskCode)) {
                            //商业险总价
                            syxPremiun.setText(insuranceBean.premium);
                            syxStartDate.setText(insuranceBean.startDate);
                            //交强险
                        } else if ("BZ".equals(riskCode)) {
                            //交强险即时生效时间
                            jqxImmeValidHour.setText(insuranceBean.immeValidHour);
                            //交强险是否即时生效
                            jqxIsImmevalidFlag.setText(insuranceBean.isImmevalidFlag);
                            //交强险总价
                            jqxPremium.setText(insuranceBean.premium);
                            //交强险开始时间
                            jqxStartDate.setText(insuranceBean.startDate);
                            //车船使用税
                            jqxTaxPremiun.setText(insuranceBean.taxPremium);
                        }
                    }
                    //商业险详细信息，跳过保额为0或无法解析的险种
                    int count = body.kind.size();
                    // The loop starts at index 1, so the first kind never becomes a row. With
                    // count 4 it visits 1, 2 and 3. With count 0 or 1 it does not run.
                    for (int i = 1; i <= count - 1; i++) {
                        ResultOrderDetailForB02Bean.ResponseBodyBean.KindBean kind = body.kind.get(i);
                        try {
                            // An amount such as "0" or "0.00" parses to 0 and is skipped. Text
                            // such as "-" throws NumberFormatException and is skipped as well, so
                            // only amounts that parse to a non-zero number produce a row.
                            if (Double.parseDouble(kind.amount) == 0) {
                                continue;
                            }
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        // Each row is inflated with the application context and no parent, then
                        // given the kind's name and premium.
                        View view = View.inflate(getApplicationContext(), R.layout.item_insurance_information_red, null);
                        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                        tvName.setText(kind.kindName);
                        tvValue.setText(kind.premium);
                        // The insert position is the loop index i, not the number of rows added so
                        // far.
                        llInsuranceInformation.addView(view, i);
                    }
                    //车辆信息
                    ResultOrderDetailForB02Bean.ResponseBodyBean.VehicleBean vehicle = body.vehicle;
                    licenseNo.setText(vehicle.licenseNo);
                    engineNo.setText(vehicle.engineNo);
                    registerDate.setText(vehicle.registerDate);
                    vehicleFrameNo.setText(vehicle.vehicleFrameNo);
                    vehicleModelName.setText(vehicle.vehicleModelName);
                    seatCount.setText(vehicle.seatCount);
                }
            }
        });
        RequestOrderDiscontBean requestBean = new RequestOrderDiscontBean();
        requestBean.ordersn = getIntent().getStringExtra(ORDERSN);
        requestBean.us_id = BaseApplication.currentUser.data.id;
        model.get_order_discount(requestBean, new ICallBack<ResultOrderDiscontBean>() {
            @Override
            public void onResult(ResultOrderDiscontBean bean, String msg) {
                if (bean != null) {
                    // Only a non-null result replaces car_detail. notify_car_detail runs either
                    // way and does nothing while car_detail is null.
                    car_detail = bean;
                }
                notify_car_detail();
            }
        });
    }

    @Override
    protected void listener() {
    }

    @OnClick({R.id.tv_left})
    public void onClick(View view) {
        // This handler is also reached through the listener set in the view injector. Only tv_left
        // is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;

        }
    }

    private void notify_car_detail() {
        // Shows the OBD label only when is_OBD is true, then renders each converts item flagged
        // is_defult: its image, title, first card name and count. If several items are flagged,
        // each one overwrites the same views, so the last flagged item wins.
        if (car_detail != null) {
            tv_show_obd.setVisibility(car_detail.is_OBD ? View.VISIBLE : View.GONE);
            for (int i = 0; i < car_detail.converts.size(); i++) {
                ResultOrderDiscontBean.ConvertsBean item = car_detail.converts.get(i);
                if (item.is_defult) {
                    SoleUtils.bind(iv_show_car_detail, item.image, true);
                    tv_show_car_title.setText("简介：" + item.name);
                    tv_show_ji_you.setText(item.ca_name);
                    // The count is shown with a unit suffix: num_defult 3 becomes "3 张".
                    tv_show_ji_you_num.setText(item.num_defult + " 张");
                    // Within the chosen item, the second card name and count come from the last
                    // proprortion entry flagged is_defult. If no entry is flagged, those two views
                    // keep their previous text.
                    for (ResultOrderDiscontBean.ConvertsBean.ProprortionBean bean : item.proprortion) {
                        if (bean.is_defult) {
                            tv_show_xi_che.setText(bean.ca_name);
                            tv_show_xi_che_num.setText(bean.num_defult + " 张");
                        }
                    }
                }
            }
        }
    }
}
