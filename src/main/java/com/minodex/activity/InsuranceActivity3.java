/*
 * Runs an insurance quote screen: on start it sends an A02 request built from the InsuranceBean
 * singleton, then renders the reply's prices, dates and a kinds fragment. Changing a date, toggle
 * or package button sets tvRedBtn to 重新报价. The next tap on it then sends an A03 requote built from
 * the current selections; with any other text the tap saves the selections to the singleton and
 * opens InsuranceActivity4. isLoading is shared with a progress thread that runs until a reply
 * arrives. isInit, mKindsHeight and mAnimCallBack link the toggle handlers to the height
 * animations.
 */
package com.minodex.activity;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.minodex.R;
import com.minodex.bean.InsuranceBean;
import com.minodex.bean.requst.RequestA02;
import com.minodex.bean.requst.RequestA03;
import com.minodex.bean.requst.RequestB02;
import com.minodex.bean.result.ResultA02;
import com.minodex.bean.result.ResultA03;
import com.minodex.bean.result.Result_get_kind_code;
import com.minodex.fragment.InsuranceKindFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.DateUtils;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.RatioImageView;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InsuranceActivity3 extends BaseActivity {

    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_title_mainActivity)
    RelativeLayout rlTitleMainActivity;
    @InjectView(R.id.advertisement)
    RatioImageView advertisement;
    @InjectView(R.id.tv_syx)
    TextView tvSyx;
    @InjectView(R.id.tv_jqx)
    TextView tvJqx;
    @InjectView(R.id.tv_ccs)
    TextView tvCcs;
    @InjectView(R.id.tv_jfhj)
    TextView tvJfhj;
    @InjectView(R.id.tb_syx)
    ToggleButton tbSyx;
    @InjectView(R.id.tb_jqx)
    ToggleButton tbJqx;
    @InjectView(R.id.tb_isok)
    ToggleButton tbIsok;
    @InjectView(R.id.tv_red_btn)
    public TextView tvRedBtn;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.ll_syx)
    LinearLayout llSyx;
    @InjectView(R.id.ll_jqx)
    LinearLayout llJqx;
    @InjectView(R.id.tv_syx_startdata)
    TextView tvSyxStartDate;
    @InjectView(R.id.tv_jqx_startdata)
    TextView tvJqxStartDate;
    @InjectView(R.id.fl_insurance_kind)
    FrameLayout flInsuranceKind;
    @InjectView(R.id.tv_effectiveTime)
    TextView tvEffectiveTime;
    @InjectView(R.id.tv_Bottom_jqx)
    TextView tvBottomJqx;
    @InjectView(R.id.tv_Bottom_ccs)
    TextView tvBottomCcs;
    @InjectView(R.id.tv_integral)
    TextView tvIntegral;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.tv_bottom_sum)
    TextView tvBottomSum;
    @InjectView(R.id.layout_Listing)
    LinearLayout layoutListing;
    @InjectView(R.id.tb_fullInsurance)
    RadioButton tbFullInsurance;
    @InjectView(R.id.tb_affordable)
    RadioButton tbAffordable;
    @InjectView(R.id.tb_popular)
    RadioButton tbPopular;
    @InjectView(R.id.arrow1)
    View arrow1;
    @InjectView(R.id.arrow2)
    View arrow2;
    @InjectView(R.id.arrow3)
    View arrow3;

    /**
     * Set by showDataA02 and showDataA03. nextOne and extractData read its mContentView, so they
     * need one of those replies first.
     */
    private InsuranceKindFragment mInsuranceKindFragment;
    /**
     * Replaced by each initDailog or initHDailog call just before it is shown.
     */
    TimePickerDialog mTimeDialog;
    /**
     * Starts true so the progress thread started from initData keeps running. Each reply callback
     * sets it false and againForA03 sets it true again. volatile lets the progress thread see
     * writes made on other threads.
     */
    volatile boolean isLoading = true;
    /**
     * Target height for opening llSyx. showDataA02 sets it to kind count × 30dp, e.g. 8 kinds give
     * 240dp in pixels, and the first tb_syx check adds llSyx's measured height.
     */
    private int mKindsHeight;
    /**
     * startAnimation clears this when it animates llSyx, so the tb_syx handler adds llSyx's measured height to
     * mKindsHeight at most once.
     */
    boolean isInit;   //控制开关只控制一次  不可重复加载
    /**
     * When true, onKeyDown swallows the back key; this class only reads it.
     */
    public boolean isInterceptBack = false;

    /**
     * Last A02 reply rendered by showDataA02; update_ui_kinds edits its kinds and renders it
     * again.
     */
    private ResultA02 kinds_by_result_a02;
    /**
     * Package code lists: types[0] feeds tb_affordable and types[1] feeds tb_popular. Stays null
     * unless a reply with code 0 arrives.
     */
    private Result_get_kind_code defult_amount_code;
    /**
     * Kind codes whose A02 amount is not "0"; tb_fullInsurance selects exactly these.
     */
    private List<String> defult_list;
    /**
     * Original premium and amount for each kind code, captured on the first update_ui_kinds run so
     * that later package picks can restore them.
     */
    private HashMap<String, String> mPremiums;
    private HashMap<String, String> mAmount;
    private boolean is_first_load = true;

    //添加动画结束后的回调事件
    ICallBack mAnimCallBack = new ICallBack<Boolean>() {
        // Runs when a llSyx or llJqx animation ends. With both toggles off it collapses
        // layoutListing. With either on, it expands layoutListing to 60dp only if it is currently
        // 0 high. Both calls pass isCallback false, so the this passed in is never invoked and no
        // loop forms.
        @Override
        public void onResult(Boolean bean, String msg) {
            if (!tbSyx.isChecked() && !tbJqx.isChecked()) {
                startAnimation(layoutListing.getHeight(), 0, this, layoutListing, false);
            } else {
                if (layoutListing.getHeight() == 0) {  //只触发一次 不反复伸缩
                    layoutListing.setVisibility(View.VISIBLE);
                    startAnimation(0, LoLUtils.dip2px(60), this, layoutListing, false);
                }
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.layout_insurance3;
    }

    @Override
    protected void initView() {
        tvTitle.setText("车险报价");
        ivRight.setImageResource(R.drawable.img_person);
    }

    /**
     * Renders a successful A02 reply. It keeps the reply for update_ui_kinds, fills the totals and
     * points text, and copies the reply's kinds onto the singleton as InsuranceBean.Kind objects.
     * It then rebuilds the kinds fragment and fills each insurance's date and price. A null bean
     * leaves everything as it was.
     */
    void showDataA02(ResultA02 bean) {
        if (bean != null) {
            kinds_by_result_a02 = bean;
            defult_list = new ArrayList<>();  //用来默认选
            ResultA02.ResponseBodyBean bodyBean = bean.responseBody;
            // The callback stretches the loaded bitmap over advertisement with FIT_XY.
            SoleUtils.loadBitmap(bodyBean.img, true, new SoleUtils.OnBitMapLodeOk() {
                @Override
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                public void on_ok(Bitmap result) {
                    advertisement.setScaleType(ImageView.ScaleType.FIT_XY);
                    advertisement.setAdjustViewBounds(true);
                    advertisement.setImageBitmap(result);
                }
            });
            layoutListing.setVisibility(View.VISIBLE);
            tvJfhj.setText("¥" + bodyBean.sumPremium);
            tvBottomSum.setText(bodyBean.sumPremium + "元");
            tvIntegral.setVisibility(View.VISIBLE);
            tvIntegral.setText("投保成功后可以得到" + bodyBean.integral + "个积分");
            List<ResultA02.ResponseBodyBean.InsuranceBean> insurances = bodyBean.insurance;
            List<ResultA02.ResponseBodyBean.KindBean> kinds = bodyBean.kind;

            List<InsuranceBean.Kind> toKinds = new ArrayList<>();

            int count = kinds.size();
            for (int i = 0; i < count; i++) {
                InsuranceBean.Kind toKind = new InsuranceBean.Kind();
                toKind.amountList = kinds.get(i).amountList;
                toKind.amount = kinds.get(i).amount;
                toKind.amountRange = kinds.get(i).amountRange;
                toKind.deductibleFlag = kinds.get(i).deductibleFlag;
                toKind.insureFlag = kinds.get(i).insureFlag;
                toKind.kindCode = kinds.get(i).kindCode;
                toKind.name = kinds.get(i).kindName;
                toKind.premium = kinds.get(i).premium;
                toKinds.add(toKind);

                //筛选默认该选的
                if (!toKind.amount.equals("0")) {
                    defult_list.add(toKind.kindCode);
                }
            }
            InsuranceBean.getInstance().kind = toKinds;
            // Recomputed on every render, including the renders that update_ui_kinds triggers.
            mKindsHeight = (toKinds.size()) * LoLUtils.dip2px(30);

            FragmentManager fragmentManager = getSupportFragmentManager();
            // A new fragment built from the converted list replaces any earlier one in
            // fl_insurance_kind.
            mInsuranceKindFragment = new InsuranceKindFragment(InsuranceBean.getInstance().kind);
            fragmentManager.beginTransaction().replace(R.id.fl_insurance_kind, mInsuranceKindFragment).commit();
            llSyx.setVisibility(View.VISIBLE);

            // Only riskCode "BS" and "BZ" are handled; other codes are skipped. setChecked fires
            // onCheckedChanged, and with it the section animation, only when the toggle's state
            // actually changes.
            for (ResultA02.ResponseBodyBean.InsuranceBean insurance : insurances) {
                switch (insurance.riskCode) {
                    case "BS":  //商业险
                        tvSyxStartDate.setText(insurance.startDate);
                        tvSyx.setText("¥" + insurance.premium);
                        tbSyx.setChecked(true);
                        break;
                    case "BZ":  //交强险
                        tvJqxStartDate.setText(insurance.startDate);
                        tvJqx.setText("¥" + insurance.premium);
                        tbJqx.setChecked(true);
                        tvCcs.setText("¥" + insurance.taxPremium);
                        tvBottomCcs.setText(insurance.taxPremium);

                        tvBottomJqx.setText(insurance.premium);
                        break;
                }

            }
        }
    }

    //对于A03的处理
    void showDataA03(ResultA03 bean) {

        // Renders an A03 reply the way showDataA02 renders A02, but without a null check. It
        // leaves defult_list, mKindsHeight and kinds_by_result_a02 untouched and stores sumPremium
        // on InsuranceBean.
        ResultA03.ResponseBodyBean bodyBean = bean.responseBody;
        SoleUtils.loadBitmap(bodyBean.img, true, new SoleUtils.OnBitMapLodeOk() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void on_ok(Bitmap result) {
                advertisement.setScaleType(ImageView.ScaleType.FIT_XY);
                advertisement.setAdjustViewBounds(true);
                // The advert becomes a background drawable here; View.setBackground needs API 16,
                // matching the TargetApi annotation.
                advertisement.setBackground(new BitmapDrawable(result));
            }
        });
        InsuranceBean.getInstance();
        InsuranceBean.sumPremium = bodyBean.sumPremium;
        tvJfhj.setText("¥" + bodyBean.sumPremium);
        tvBottomSum.setText(bodyBean.sumPremium + "元");
        tvIntegral.setVisibility(View.VISIBLE);
        tvIntegral.setText("投保成功后可以得到" + bodyBean.integral + "个积分");
        List<ResultA03.ResponseBodyBean.Insurance> insurances = bodyBean.insurance;
        List<ResultA03.ResponseBodyBean.Kind> kinds = bodyBean.kind;

        List<InsuranceBean.Kind> toKinds = new ArrayList<>();

        int count = kinds.size();
        for (int i = 0; i < count; i++) {
            InsuranceBean.Kind toKind = new InsuranceBean.Kind();
            toKind.amountList = kinds.get(i).amountList;
            toKind.amount = kinds.get(i).amount;
            toKind.amountRange = kinds.get(i).amountRange;
            toKind.deductibleFlag = kinds.get(i).deductibleFlag;
            toKind.insureFlag = kinds.get(i).insureFlag;
            toKind.kindCode = kinds.get(i).kindCode;
            toKind.name = kinds.get(i).kindName;
            toKind.premium = kinds.get(i).premium;
            toKinds.add(toKind);

        }
        InsuranceBean.getInstance().kind = toKinds;

        FragmentManager fragmentManager = getSupportFragmentManager();
        mInsuranceKindFragment = new InsuranceKindFragment(InsuranceBean.getInstance().kind);
        fragmentManager.beginTransaction().replace(R.id.fl_insurance_kind, mInsuranceKindFragment).commit();
        for (ResultA03.ResponseBodyBean.Insurance insurance : insurances) {
            switch (insurance.riskCode) {
                case "BS":  //商业险
                    tvSyxStartDate.setText(insurance.startDate);
                    tvSyx.setText("¥" + insurance.premium);
                    tbSyx.setChecked(true);
                    break;
                case "BZ":  //交强险
                    tvJqxStartDate.setText(insurance.startDate);
                    tvJqx.setText("¥" + insurance.premium);
                    tbJqx.setChecked(true);
                    tvCcs.setText("¥" + insurance.taxPremium);
                    tvBottomCcs.setText(insurance.taxPremium);
                    tvBottomJqx.setText(insurance.premium);
                    break;
            }

        }

    }

    @Override
    protected void initData() {
        // Set before the first reply, so the first tb_syx check adds llSyx's measured height to
        // mKindsHeight.
        isInit = true;
        // isLoading is already true from its initializer, so this dialog's thread runs until the
        // A02 reply clears it.
        startProgressDialog();
        loadInitData();
    }

    @Override
    protected void listener() {
        // Fetches the package code lists for tb_affordable and tb_popular. The bean is kept only
        // when code is 0; otherwise those buttons show a toast when picked.
        getModel().getRequest_get_kind_code(new ICallBack<Result_get_kind_code>() {
            @Override
            public void onResult(Result_get_kind_code bean, String msg) {
                if (bean != null && bean.code == 0) {
                    defult_amount_code = bean;
                }
            }
        });
    }

    private void loadInitData() {
        // tvRedBtn stays grey and unclickable until the A02 reply succeeds.
        tvRedBtn.setClickable(false);
        tvRedBtn.setBackgroundColor(Color.GRAY);

        InsuranceBean insuranceData = InsuranceBean.getInstance();
        if (insuranceData != null) {
            RequestA02 bean = new RequestA02();

            bean.platSource = "NetH5";
            bean.sendTime = DateUtils.getNowDate();

            bean.platformId = insuranceData.platformId;
            bean.msgId = insuranceData.msgId;
            //请求报文共有的
            bean.engineNo = insuranceData.engineNo;
            bean.vehicleFrameNo = insuranceData.vehicleFrameNo;
            // The request's vehicleModelName takes the singleton's vehicleModelKey; the
            // singleton's vehicleModelName goes to vehicleModelNameDetail below.
            bean.vehicleModelName = insuranceData.vehicleModelKey;
            bean.seatCount = insuranceData.seatCount;
            bean.specialCarFlag = insuranceData.specialCarFlag;
            bean.specialCarDate = insuranceData.specialCarDate;
            bean.ownerName = insuranceData.ownerName;
            bean.ownerIdNo = insuranceData.ownerIdNo;

            bean.registerDate = insuranceData.registerDate;
            bean.platformId = insuranceData.platformId;
            // Requires BaseApplication.currentUser and its data to be set before this screen
            // loads.
            bean.us_id = BaseApplication.currentUser.data.id;
            //外加 A02
            bean.vehicleModelNameDetail = insuranceData.vehicleModelName;//长型号
            bean.licenseNo = insuranceData.licenseNo;      //车牌号
            bean.cityCode = insuranceData.currentCityCode;
            //推荐人参数
            if (insuranceData.Result_is_referee != null) {
                bean.referee_compary_id = insuranceData.Result_is_referee.referee_compary_id;
                bean.referee_user_id = insuranceData.Result_is_referee.referee_user_id;
            }

            getModel().getRequest_A02(bean, new ICallBack<ResultA02>() {
                @Override
                public void onResult(ResultA02 bean, String msg) {
                    // Clearing isLoading lets the progress thread leave its loop and dismiss the
                    // dialog.
                    isLoading = false;
                    // On status F both toggles are unchecked, which closes any open section
                    // through onCheckedChanged, and tvRedBtn stays grey and unclickable.
                    if (bean.header.status.equals("F")) {
                        tbJqx.setChecked(false);
                        tbSyx.setChecked(false);

                        tvRedBtn.setClickable(false);
                        BaseApplication.getToast(bean.header.errMsg).show();
                    } else {
                        showDataA02(bean);
                        tvRedBtn.setText("下一步");
                        tvRedBtn.setBackgroundColor(Color.RED);
                        tvRedBtn.setClickable(true);
                    }


                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while isInterceptBack is true; every other case goes to the base
        // class.
        return keyCode == KeyEvent.KEYCODE_BACK && isInterceptBack ? true : super.onKeyDown(keyCode, event);
    }

    /**
     * Writes the screen state into the singleton for the next activity. Both insurances are added,
     * BZ then BS, whatever the toggles show. The kinds are read back from the fragment's rows.
     * Each row must carry kindCode, premium and name tags and a tv_amount child with amount and
     * amountList tags, or toString throws.
     */
    private void nextOne() {
        InsuranceBean insuranceBean = InsuranceBean.getInstance();
        List<InsuranceBean.Insurance> insuranceList = new ArrayList<>();
        InsuranceBean.Insurance insurance1 = new InsuranceBean.Insurance();
        InsuranceBean.Insurance insurance2 = new InsuranceBean.Insurance();

        insurance1.riskCode = "BZ";
        insurance1.immeValidHour = tvEffectiveTime.getText().toString();
        insurance1.isImmevalidFlag = tbIsok.isChecked() ? "1" : "0";
        insurance1.startDate = tvJqxStartDate.getText().toString();

        insurance2.riskCode = "BS";
        insurance2.startDate = tvSyxStartDate.getText().toString();
        insuranceList.add(insurance1);
        insuranceList.add(insurance2);
        insuranceBean.insurance = insuranceList;

        List<InsuranceBean.Kind> Kinds = new ArrayList<>();
        ViewGroup kindsLayout = mInsuranceKindFragment.mContentView;
        int kindCount = kindsLayout.getChildCount();
        for (int i = 0; i < kindCount; i++) {
            View itemView = kindsLayout.getChildAt(i);
            String amount = (itemView.findViewById(R.id.tv_amount)).getTag(R.id.amount).toString();
            String amountList = (itemView.findViewById(R.id.tv_amount)).getTag(R.id.amountList).toString();
            String kindCode = itemView.getTag(R.id.kindCode).toString();
            String premium = itemView.getTag(R.id.premium).toString();
            String name = itemView.getTag(R.id.name).toString();

            InsuranceBean.Kind kind = new InsuranceBean.Kind();
            kind.amountList = amountList;
            kind.amount = amount;
            kind.kindCode = kindCode;
            kind.premium = premium;
            kind.name = name;
            Kinds.add(kind);
        }
        insuranceBean.kind = Kinds;
    }

    /**
     * isLoading is set before startProgressDialog, so the new dialog's thread keeps running until
     * loadData's reply clears it.
     */
    private void againForA03(RequestA03 requestA03Bean) {
        InsuranceBean insuranceBean = InsuranceBean.getInstance();
        isLoading = true;
        startProgressDialog();
        requestA03Bean.platSource = "NetH5";
        requestA03Bean.sendTime = DateUtils.getNowDate();
        requestA03Bean.insuranceCode = "YGBX";
        requestA03Bean.parityIdentifier = "0";
        requestA03Bean.platformId = insuranceBean.platformId;
        requestA03Bean.msgId = insuranceBean.msgId;
        requestA03Bean.us_id = BaseApplication.currentUser.data.id;
        loadData(requestA03Bean);
    }

    /**
     * Builds the A03 body from what is checked: BZ only with tbJqx, and BS with its kinds only
     * with tbSyx. With both off, the insurance list is empty and kind is never assigned. Amounts
     * come from the fragment's rows rather than from the last reply.
     */
    public RequestA03 extractData() {
        RequestA03 requestA03Bean = new RequestA03();
        List<RequestA03.Insurance> insuranceList = new ArrayList<>();
        if (tbJqx.isChecked()) {
            RequestA03.Insurance insurance1 = new RequestA03.Insurance();
            insurance1.riskCode = "BZ";
            insurance1.immeValidHour = tvEffectiveTime.getText().toString();
            insurance1.isImmevalidFlag = tbIsok.isChecked() ? "1" : "0";
            insurance1.startDate = tvJqxStartDate.getText().toString();
            insuranceList.add(insurance1);
        }
        if (tbSyx.isChecked()) {
            RequestA03.Insurance insurance2 = new RequestA03.Insurance();
            insurance2.riskCode = "BS";
            insurance2.startDate = tvSyxStartDate.getText().toString();
            insuranceList.add(insurance2);
            List<RequestA03.Kind> requestKinds = new ArrayList<>();
            ViewGroup kindsLayout = mInsuranceKindFragment.mContentView;
            int kindCount = kindsLayout.getChildCount();
            for (int i = 0; i < kindCount; i++) {
                View itemView = kindsLayout.getChildAt(i);
                String amount = (itemView.findViewById(R.id.tv_amount)).getTag(R.id.amount).toString();
                String kindCode = itemView.getTag(R.id.kindCode).toString();
                RequestA03.Kind kind = new RequestA03.Kind();
                kind.amount = amount;
                kind.kindCode = kindCode;
                requestKinds.add(kind);
            }
            requestA03Bean.kind = requestKinds;
        }
        requestA03Bean.insurance = insuranceList;
        return requestA03Bean;
    }

    /**
     * On failure the toggles are unchecked and tvRedBtn stays grey but becomes clickable again,
     * keeping its text, so the user can requote. On success the text is set to 下一步 before
     * showDataA03 renders the reply.
     */
    public void loadData(RequestA03 requestBean) {
        tvRedBtn.setClickable(false);
        tvRedBtn.setBackgroundColor(Color.GRAY);
        this.getModel().getRequest_A03(requestBean, new ICallBack<ResultA03>() {
            @Override
            public void onResult(ResultA03 bean, String msg) {
                isLoading = false;
                if (bean.header.status.equals("F")) {
                    BaseApplication.getToast(bean.header.errMsg).show();
                    tbJqx.setChecked(false);
                    tbSyx.setChecked(false);
                    tvRedBtn.setBackgroundColor(Color.GRAY);
                    tvRedBtn.setClickable(true);
                } else {
                    tvRedBtn.setText("下一步");
                    showDataA03(bean);
                    tvRedBtn.setClickable(true);
                    tvRedBtn.setBackgroundColor(Color.RED);
                }
            }
        });
    }


    /**
     * Passes the request and callback straight to the model.
     */
    private void requestB02(RequestB02 requestBean, ICallBack iCallBack) {
        this.getModel().getRequest_B02(requestBean, iCallBack);

    }

    //生效日期
    // A policy starts ahead, so dates up to a year from now can be picked.
    private void initDailog(OnDateSetListener listener) {
        // Each call builds a new year-month-day picker into mTimeDialog. The 365L keeps the
        // product a long: 365 × 24 × 60 × 60 × 1000 = 31,536,000,000 ms, which would overflow an
        // int.
        mTimeDialog = new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000)
                .setMinMillseconds(10000000l)
                .setThemeColor(getResources().getColor(R.color.bg_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.bg_color))
                .setWheelItemTextSize(12)
                .build();
    }

    private void initHDailog(OnDateSetListener listener) {
        // Same picker settings as initDailog but with hour and minute wheels; OnClick uses it for
        // tvEffectiveTime.
        mTimeDialog = new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setHourText("时")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000)
                .setMinMillseconds(10000000l)
                .setThemeColor(getResources().getColor(R.color.bg_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.bg_color))
                .setWheelItemTextSize(12)
                .build();
    }

    void startProgressDialog() {
        // Shows a non-cancelable horizontal progress dialog driven by a background thread. Every
        // 200 ms the thread adds 1; at 99 the bar and the counter i restart from 0, so one sweep
        // takes about 99 × 200 ms ≈ 20 s. Resetting i along with the bar keeps the loop cycling
        // while isLoading stays true. Once isLoading turns false the thread leaves the loop and
        // dismisses the dialog.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("提示");
        dialog.setMax(100);
        dialog.setMessage("加载保单数据，请稍候...");
        dialog.show();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                while (i < 100 && isLoading) {
                    try {
                        Thread.sleep(200);
                        // 每次增加1
                        dialog.incrementProgressBy(1);
                        // 当进度到达99，将其重置为0
                        if (dialog.getProgress() == 99) {
                            dialog.setProgress(0);
                            i = 0;
                        }
                        i++;
                    } catch (InterruptedException e) {
                        // An interrupted sleep only logs; the loop goes on and still stops on
                        // isLoading.
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });
        // 启动线程
        thread.start();
    }

    //各种frameLayout  LinearLayout 动画
    public void startAnimation(final int value, int value2, final ICallBack<Boolean> callBack, final View view, final boolean isCallback) {
        if (view == llSyx) {
            isInit = false;
        }
        // Animates the view's height from value to value2 over 1000 ms by rewriting its
        // LinearLayout.LayoutParams on each update, so the view's params must be LinearLayout
        // ones. With isCallback set, callBack runs on an update whose value equals value2, e.g.
        // 0→240 fires once 240 is reached.
        ValueAnimator animator = ValueAnimator.ofInt(value, value2);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
                if (isCallback && value == value2) {
                    callBack.onResult(true, null);
                }
            }
        });
        animator.setDuration(1000);
        animator.start();
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_effectiveTime, R.id.tv_red_btn, R.id.tv_syx_startdata, R.id.tv_jqx_startdata})
    public void OnClick(View view) {
        // tv_left closes the screen and tv_right opens PayRecordsActivity. Every other id bound to
        // this method is a TextView, so the cast below holds.
        if (view.getId() == R.id.tv_left) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            goToActivityByClass(this, PayRecordsActivity.class);
        } else {

            final TextView textView = (TextView) view;
            switch (view.getId()) {

                // No break: tv_syx_startdata shares the day picker with tv_jqx_startdata, and the
                // picked date is written into whichever view was tapped.
                case R.id.tv_syx_startdata:

                case R.id.tv_jqx_startdata:
                    initDailog(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            textView.setText(ProjectUtil.getDateToString(millseconds));
                        }
                    });
                    mTimeDialog.show(getSupportFragmentManager(), "");
                    break;
                case R.id.tv_red_btn:
                    // The button text works as the mode switch. 重新报价 sends an A03 requote built
                    // from the current selections. Any other text saves the selections with
                    // nextOne and opens InsuranceActivity4.
                    if (((TextView) view).getText().equals("重新报价")) {
                        againForA03(extractData());
                    } else {
                        nextOne();
                        goToActivityByClass(this, InsuranceActivity4.class);
                    }

                    break;
                case R.id.tv_effectiveTime:
                    initHDailog(new OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            textView.setText(ProjectUtil.getDateToHString(millseconds));
                        }
                    });
                    mTimeDialog.show(getSupportFragmentManager(), "");
                    break;
            }
            // Every id handled in this switch ends here, tvRedBtn included. After any of them the
            // next tap on tvRedBtn requotes, until a successful reply sets 下一步 again.
            tvRedBtn.setText("重新报价");
        }
    }

    /**
     * Applies a preset package to the kinds list: tb_fullInsurance uses defult_list, tb_affordable
     * the first code list and tb_popular the second. The checked button turns white and shows its
     * arrow; an unchecked one turns grey.
     */
    @OnCheckedChanged({R.id.tb_fullInsurance, R.id.tb_affordable, R.id.tb_popular})
    public void oncheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            tvRedBtn.setText("重新报价");
            arrow1.setVisibility(View.INVISIBLE);
            arrow2.setVisibility(View.INVISIBLE);
            arrow3.setVisibility(View.INVISIBLE);
            //  只包含code列表
            ArrayList<String> code_list = new ArrayList<>();

            switch (buttonView.getId()) {
                case R.id.tb_fullInsurance:
                    if (null != defult_list) {
                        code_list.addAll(defult_list);
                    }
                    buttonView.setTextColor(Color.WHITE);
                    arrow3.setVisibility(View.VISIBLE);
                    break;
                case R.id.tb_affordable:
                    // 取出 types  然后取出两个对象分别使用
                    if (null != defult_amount_code) {
                        code_list.addAll(defult_amount_code.types.get(0).codes);
                        buttonView.setTextColor(Color.WHITE);
                        arrow1.setVisibility(View.VISIBLE);
                    } else {
                        // Without the package codes, code_list stays empty and the kinds are left
                        // as they are.
                        showToast("套餐获取失败,请检查网络");
                    }
                    break;
                case R.id.tb_popular:
                    if (null != defult_amount_code) {
                        code_list.addAll(defult_amount_code.types.get(1).codes);
                        buttonView.setTextColor(Color.WHITE);
                        arrow2.setVisibility(View.VISIBLE);
                    } else {
                        showToast("套餐获取失败,请检查网络");
                    }
                    break;
            }

            // An empty list, e.g. a defult_list built from amounts that were all "0", leaves the
            // kinds untouched.
            if (code_list.size() > 0) {
                update_ui_kinds(code_list);
            }
        } else {
            buttonView.setTextColor(Color.GRAY);
        }
    }

    private void update_ui_kinds(ArrayList<String> code_list) {
        // Runs only after a successful A02 reply has set the fragment, defult_list and
        // kinds_by_result_a02.
        if (null != mInsuranceKindFragment && null != mInsuranceKindFragment.mContentView
                && null != defult_list && null != kinds_by_result_a02) {

            //主要是再 第一次显示套餐时 从保单内容获取的各险种最下值 来 编辑各险种的最大 显示值
            if (null == mPremiums || null == mAmount) {
                mPremiums = new HashMap<>();
                mAmount = new HashMap<>();
            }

            // The total is blanked because the premiums are about to change; the re-render shows
            // "¥ 0 ".
            kinds_by_result_a02.responseBody.sumPremium = " 0 ";
            for (int i = 0; i < kinds_by_result_a02.responseBody.kind.size(); i++) {
                ResultA02.ResponseBodyBean.KindBean kind_item = kinds_by_result_a02.responseBody.kind.get(i);
                // Only kinds whose amountList contains ':' are adjusted; the others keep their A02
                // values. Each adjusted kind first takes the first entry's value with premium 0:
                // for x:5000;y:10000, amounts[0] is x:5000 and the amount becomes 5000.
                if (kind_item.amountList.contains(":")) {
                    String[] amounts = kind_item.amountList.split(";");
                    // The first run saves the A02 premium and amount before they are overwritten.
                    // Later runs restore from this saved copy, not from values edited by earlier
                    // runs.
                    if (is_first_load) {
                        mPremiums.put(kind_item.kindCode, kind_item.premium);
                        mAmount.put(kind_item.kindCode, kind_item.amount);
                    }

                    // 设置用最小值
                    kind_item.amount = amounts[0].split(":")[1];
                    kind_item.premium = "0";
                }
            }
            for (int i = 0; i < kinds_by_result_a02.responseBody.kind.size(); i++) {
                ResultA02.ResponseBodyBean.KindBean kind_item = kinds_by_result_a02.responseBody.kind.get(i);
                if (kind_item.amountList.contains(":")) {
                    // Kinds listed in code_list get their saved amount and premium back, so only
                    // the package's kinds carry a premium; code B is set to 1000000.00.
                    for (int j = 0; j < code_list.size(); j++) {
                        String list_item_code = code_list.get(j);
                        if (list_item_code.equals(kind_item.kindCode)) {
                            kind_item.amount = mAmount.get(kind_item.kindCode);
                            kind_item.premium = mPremiums.get(kind_item.kindCode);

                            if (list_item_code.equals("B")) {
                                kind_item.amount = "1000000.00";
                            }
                        }
                    }
                }
            }

            // showDataA02 rebuilds defult_list from these edited amounts, so the full list is restored after it.
            List<String> full_list = defult_list;
            // Re-rendering also rebuilds the fragment and re-checks the toggles from the stored
            // reply's insurances.
            showDataA02(kinds_by_result_a02);
            defult_list = full_list;

            is_first_load = false;
        }

    }

    /**
     * Opens or closes the section for the toggled button and marks tvRedBtn for requote. tb_isok
     * does nothing here; its state is read only when extractData or nextOne runs.
     */
    @OnCheckedChanged({R.id.tb_syx, R.id.tb_jqx, R.id.tb_isok})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LinearLayout layout = null;
        switch (buttonView.getId()) {

            case R.id.tb_syx:
                layout = llSyx;
                layout.setVisibility(View.VISIBLE);
                // UNSPECIFIED specs measure llSyx at the height its content wants, independent of
                // the height the last animation set.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                layout.measure(w, h);
                int height = layout.getMeasuredHeight();
                if (isChecked) {
                    // Only the first open after initData adds the measured height, while isInit is
                    // still true. E.g. 240 + 120 = 360 px the first time, then 360 on later opens
                    // until the next render resets it to the kind rows alone.
                    mKindsHeight = isInit ? mKindsHeight += height : mKindsHeight;
                    startAnimation(0, isInit ? mKindsHeight : mKindsHeight, mAnimCallBack, layout, true);
                } else {
                    // Closing animates from the current height to 0; mAnimCallBack then collapses
                    // layoutListing if tbJqx is off too.
                    startAnimation(layout.getHeight(), 0, mAnimCallBack, layout, true);
                }
                tvRedBtn.setText("重新报价");
                break;
            case R.id.tb_isok:
                break;
            case R.id.tb_jqx:
                // tb_jqx continues into default, which measures llJqx and animates it to its
                // measured height or to 0.
                layout = llJqx;
                layout.setVisibility(View.VISIBLE);
            default:
                w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                layout.measure(w, h);
                height = layout.getMeasuredHeight();
                if (isChecked) {
                    // Opening starts from the current height, so a section that is partly open
                    // grows from where it is.
                    startAnimation(layout.getHeight(), height, mAnimCallBack, layout, true);
                } else {
                    startAnimation(layout.getHeight(), 0, mAnimCallBack, layout, true);
                }
                tvRedBtn.setText("重新报价");
                break;
        }
    }

}
