/*
 * Lets the user change which risks are bought and the kind amounts, then requests a new quote.
 * Toggling tbSyx or tbJqx animates its section open or shut and sets tvOk's text to "重新报价".
 * Tapping tvOk acts only in that state: extractData turns the screen into a RequestA03,
 * againForA03 sends a B02 request and copies the person it returns into the A03 request, and
 * loadData sends that. showData then re-checks the toggles from the result, stores the returned
 * kinds in the InsuranceBean singleton and rebuilds the kind fragment. tvOk's text doubles as
 * state: "重新报价" while changes are pending, "下一步" after B02 answers and "完成" after A03 answers.
 */
package com.minodex.activity;

import android.animation.ValueAnimator;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.minodex.R;
import com.minodex.bean.InsuranceBean;
import com.minodex.bean.requst.RequestA03;
import com.minodex.bean.requst.RequestB02;
import com.minodex.bean.result.ResultA03;
import com.minodex.bean.result.ResultB02;
import com.minodex.fragment.InsuranceKindFragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.DateUtils;
import com.minodex.utils.LoLUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.ArrayList;
import java.util.List;

public class ModifyRisksActivity extends BaseActivity {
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
    @InjectView(R.id.tb_syx)
    ToggleButton tbSyx;
    @InjectView(R.id.fl_insurance_kind)
    FrameLayout flInsuranceKind;
    @InjectView(R.id.tb_jqx)
    ToggleButton tbJqx;
    @InjectView(R.id.tb_isok)
    ToggleButton tbIsok;
    @InjectView(R.id.tv_ok)
    public TextView tvOk;
    @InjectView(R.id.tv_startHour)
    public TextView tvStartHour;
    @InjectView(R.id.tv_jqx_startdata)
    public TextView tvJqxStartDate;
    @InjectView(R.id.ll_syx)
    LinearLayout llSyx;
    @InjectView(R.id.ll_jqx)
    LinearLayout llJqx;
    /**
     * Replaced in initData and showData. extractData reads the rows of its mContentView, so it
     * must hold the kinds currently on screen.
     */
    InsuranceKindFragment mInsuranceKindFragment;
    /**
     * Intent extra keys. MSGID supplies msgId for both requests, and PLATFORMID supplies only the
     * B02 platformId.
     */
    public static final String MSGID = "msgId";
    public static final String PLATFORMID = "platformId";
    /**
     * Pixel height of the kind list, one dip2px(33) row per kind. With 5 kinds and dip2px(33)
     * returning 66, this is 330.
     */
    int mKindsHeight;
    /**
     * Stays true until the first startAnimation call, so the kinds height is added to the tbSyx
     * section only on its first opening.
     */
    boolean isInit = true;
    /**
     * Shared by both pickers; each tap builds a new dialog into it before showing it.
     */
    TimePickerDialog mTimeDialog;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_modifyrisks;
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改险别");
    }

    @Override
    protected void initData() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        // InsuranceBean.getInstance().kind must not be null, since its size() is taken two lines
        // down.
        mInsuranceKindFragment = new InsuranceKindFragment(InsuranceBean.getInstance().kind);
        mFragmentManager.beginTransaction().replace(R.id.fl_insurance_kind, mInsuranceKindFragment).commit();
        mKindsHeight = InsuranceBean.getInstance().kind.size() * LoLUtils.dip2px(33);

    }

    @Override
    protected void listener() {

    }

    @OnClick({R.id.tv_ok, R.id.tv_jqx_startdata, R.id.tv_startHour})
    public void onClick(View view) {
        // All three bound ids are TextViews, so the cast holds. The final local lets the picker
        // callbacks write to the tapped view.
        final TextView textView = (TextView) view;
        switch (view.getId()) {
            case R.id.tv_ok:
                // Taps while the text reads "下一步" or "完成" do nothing; only a toggle change sets it
                // back to "重新报价".
                if (textView.getText().toString().equals("重新报价")) {
                    againForA03(extractData());
                }
                break;
            case R.id.tv_jqx_startdata:
                // The callback writes the chosen day, formatted by ProjectUtil.getDateToString,
                // into tvJqxStartDate. extractData later reads that text as the BZ startDate.
                initDailog(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        textView.setText(ProjectUtil.getDateToString(millseconds));
                    }
                });
                mTimeDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_startHour:
                // The hour picker's callback appends "时" to the formatted hour. extractData sends
                // tvStartHour's text, including that suffix, as immeValidHour.
                initHDailog(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        textView.setText(ProjectUtil.getDateToHString(millseconds) + "时");
                    }
                });
                mTimeDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    @OnCheckedChanged({R.id.tb_syx, R.id.tb_jqx, R.id.tb_isok})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the tb_jqx path sets this; the tb_syx case uses llSyx directly.
        LinearLayout target = null;
        switch (buttonView.getId()) {
            case R.id.tb_syx:
                target = llSyx;
                llSyx.setVisibility(View.VISIBLE);
                // The section is made VISIBLE first. Measuring it with UNSPECIFIED specs then
                // gives the height its content asks for, whatever height startAnimation last laid
                // out.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                llSyx.measure(w, h);
                int height = llSyx.getMeasuredHeight();
                if (isChecked) {
                    //开启动画
                    if (isInit) {
                        // On the first opening the measured height is raised by mKindsHeight. For
                        // example, a measured 200 px plus 330 px for five kinds animates from 0 to
                        // 530.
                        height = height + mKindsHeight;
                    }
                    startAnimation(0, height, llSyx);
                } else {
                    // Collapses from the height currently laid out down to 0; the section stays
                    // VISIBLE at zero height.
                    startAnimation(llSyx.getHeight(), 0, llSyx);
                }
                tvOk.setText("重新报价");
                break;
            case R.id.tb_jqx:
                // There is no break here, so tb_jqx runs on into the default block with target set
                // to llJqx.
                target = llJqx;
                llJqx.setVisibility(View.VISIBLE);
            default:
                int w1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h1 = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                target.measure(w1, h1);
                int height1 = target.getMeasuredHeight();
                // Unlike tbSyx, opening starts from the current height and adds no kinds height.
                if (isChecked) {
                    //开启动画
                    startAnimation(target.getHeight(), height1, target);
                } else {
                    startAnimation(target.getHeight(), 0, target);
                }
                tvOk.setText("重新报价");
                break;
            // tbIsok changes no layout and leaves tvOk's text alone; only extractData reads its
            // state.
            case R.id.tb_isok:
                break;
        }
    }

    /**
     * Expects a result whose responseBody and its insurance and kind lists are non-null. It is
     * called only from loadData's callback.
     */
    private void showData(ResultA03 bean) {
        ResultA03.ResponseBodyBean responseBodyBean = bean.responseBody;
        List<ResultA03.ResponseBodyBean.Insurance> data = responseBodyBean.insurance;
        for (ResultA03.ResponseBodyBean.Insurance item : data) {
            // Only "BZ" and "BS" entries have an effect. Checking a toggle that was off fires
            // onCheckedChanged, which animates the section and sets tvOk to "重新报价", replacing the
            // "完成" that loadData just set.
            switch (item.riskCode) {
                case "BZ":
                    tvJqxStartDate.setText(item.startDate);
                    tbJqx.setChecked(true);
                    break;
                case "BS":
                    tbSyx.setChecked(true);
                    break;
            }
        }
        FragmentManager mFragmentManager = getSupportFragmentManager();
        List<ResultA03.ResponseBodyBean.Kind> kinds = responseBodyBean.kind;
        List<InsuranceBean.Kind> itemKind = new ArrayList<>();
        // Copies each returned kind field by field into a new InsuranceBean.Kind; the result's
        // kindName becomes name.
        int count = kinds.size();
        for (int i = 0; i < count; i++) {
            InsuranceBean.Kind kind = new InsuranceBean.Kind();
            kind.amountList = kinds.get(i).amountList;
            kind.amount = kinds.get(i).amount;
            kind.amountRange = kinds.get(i).amountRange;
            kind.deductibleFlag = kinds.get(i).deductibleFlag;
            kind.insureFlag = kinds.get(i).insureFlag;
            kind.kindCode = kinds.get(i).kindCode;
            kind.name = kinds.get(i).kindName;
            kind.premium = kinds.get(i).premium;
            itemKind.add(kind);
        }
        // Replaces the shared singleton list with the quoted kinds, and mKindsHeight follows the
        // new count.
        InsuranceBean.getInstance().kind = itemKind;
        mKindsHeight = itemKind.size() * LoLUtils.dip2px(33);
        // A fresh fragment replaces the old one in fl_insurance_kind, and extractData reads its
        // rows on the next quote.
        mInsuranceKindFragment = new InsuranceKindFragment(InsuranceBean.getInstance().kind);
        mFragmentManager.beginTransaction().replace(R.id.fl_insurance_kind, mInsuranceKindFragment).commit();
    }

    /**
     * Sends the completed A03 request. On the answer, tvOk reads "完成" before showData redraws the
     * screen.
     */
    public void loadData(RequestA03 requestBean) {
        getModel().getRequest_A03(requestBean, new ICallBack<ResultA03>() {
            @Override
            public void onResult(ResultA03 bean, String msg) {
                tvOk.setText("完成");
                showData(bean);
            }
        });
    }

    /**
     * Fills the fixed A03 header fields, then sends B02 first, because the A03 request needs the
     * person details that B02 returns. A03 is sent only from inside the B02 callback.
     */
    private void againForA03(final RequestA03 requestA03Bean) {


        requestA03Bean.platSource = "NetH5";
        requestA03Bean.sendTime = DateUtils.getNowDate();
        requestA03Bean.insuranceCode = "YGBX";
        requestA03Bean.parityIdentifier = "0";
        // The A03 platformId comes from the InsuranceBean singleton, while the B02 platformId
        // below comes from the intent extra PLATFORMID.
        requestA03Bean.platformId = InsuranceBean.getInstance().platformId;
        requestA03Bean.msgId = getIntent().getStringExtra(MSGID);
        // BaseApplication.currentUser and its data must be set, or this line throws.
        requestA03Bean.us_id = BaseApplication.currentUser.data.id;
        //发送B02
        RequestB02 b02Bean = new RequestB02();
        b02Bean.platSource = "NetH5";
        b02Bean.sendTime = DateUtils.getNowDate();
        b02Bean.platformId = getIntent().getStringExtra(PLATFORMID);
        b02Bean.msgId = getIntent().getStringExtra(MSGID);
        b02Bean.us_id = BaseApplication.currentUser.data.id;
        b02Bean.operateType = "0";
        getModel().getRequest_B02(b02Bean, new ICallBack<ResultB02>() {
            @Override
            public void onResult(ResultB02 b02Bean, String msg) {
                ResultB02.ResponseBodyBean b02Body = b02Bean.responseBody;
                // The B02 answer must carry a person, whose six fields are copied one to one into
                // a new RequestA03.Person.
                tvOk.setText("下一步");

                RequestA03.Person personBean = new RequestA03.Person();
                ResultB02.ResponseBodyBean.Person person = b02Body.person;
                personBean.insuredTel = person.insuredTel;
                personBean.insuredIdNo = person.insuredIdNo;
                personBean.insureName = person.insureName;
                personBean.insuredName = person.insuredName;
                personBean.insureTel = person.insureTel;
                personBean.insureIdNo = person.insureIdNo;

                // The request built by extractData and filled above is completed in place and
                // passed on.
                requestA03Bean.person = personBean;
                loadData(requestA03Bean);
            }
        });
    }


    /**
     * Only checked risks are sent, "BZ" first and then "BS"; the kind amounts go with "BS".
     */
    public RequestA03 extractData() {
        RequestA03 requestA03Bean = new RequestA03();
        List<RequestA03.Insurance> insuranceList = new ArrayList<>();
        if (tbJqx.isChecked()) {
            RequestA03.Insurance insurance1 = new RequestA03.Insurance();
            insurance1.riskCode = "BZ";
            // tvStartHour's and tvJqxStartDate's texts are sent exactly as shown on screen.
            insurance1.immeValidHour = tvStartHour.getText().toString();
            // tbIsok maps to "1" when checked and "0" otherwise.
            insurance1.isImmevalidFlag = tbIsok.isChecked() ? "1" : "0";
            insurance1.startDate = tvJqxStartDate.getText().toString();
            insuranceList.add(insurance1);
        }
        if (tbSyx.isChecked()) {
            RequestA03.Insurance insurance2 = new RequestA03.Insurance();
            insurance2.riskCode = "BS";
            insuranceList.add(insurance2);
            List<RequestA03.Kind> requestKinds = new ArrayList<>();
            // Each child of the fragment's content view is one kind row. It needs a kindCode tag
            // on the row and an amount tag on its tv_amount child, or toString() throws
            // NullPointerException. A quote with tbSyx unchecked sends no kind list at all.
            ViewGroup kindsLayout = mInsuranceKindFragment.mContentView;
            for (int i = 0; i < kindsLayout.getChildCount(); i++) {
                View itemView = kindsLayout.getChildAt(i);
                RequestA03.Kind kind = new RequestA03.Kind();
                kind.amount = (itemView.findViewById(R.id.tv_amount)).getTag(R.id.amount).toString();
                kind.kindCode = itemView.getTag(R.id.kindCode).toString();
                requestKinds.add(kind);
            }
            requestA03Bean.kind = requestKinds;
        }
        requestA03Bean.insurance = insuranceList;
        return requestA03Bean;
    }

    /**
     * A policy starts ahead, so dates up to a year from now can be picked.
     */
    private void initDailog(OnDateSetListener listener) {
        // 365L keeps the maximum in long arithmetic: 365 × 24 × 60 × 60 × 1000 is 31,536,000,000
        // ms, past the int limit of 2,147,483,647. The dialog is only built here; onClick shows
        // it.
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
                .setMinMillseconds(10000000)
                .setThemeColor(getResources().getColor(R.color.bg_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.bg_color))
                .setWheelItemTextSize(12)
                .build();
    }

    private void initHDailog(OnDateSetListener listener) {
        // Same bounds and colours as the date picker, but with hour and minute wheels; only the
        // hour label "时" is set.
        mTimeDialog = new TimePickerDialog.Builder()
                .setCallBack(listener)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setHourText("时")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis() + 365L * 24 * 60 * 60 * 1000)
                .setMinMillseconds(10000000)
                .setThemeColor(getResources().getColor(R.color.bg_color))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.bg_color))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Each animation frame writes the animated int into the view's height and re-applies the
     * layout params, over 1000 ms. The cast requires the view's parent to be a LinearLayout.
     */
    public void startAnimation(int startValue, int endValue, final View view) {
        // Any opening or closing of either section clears isInit.
        isInit = false;
        ValueAnimator anim = ValueAnimator.ofInt(startValue, endValue);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        anim.setDuration(1000);
        anim.start();
    }
}
