/*
 * Second step of a car-insurance quote form: it shows vehicle and owner data from the stored A01
 * result, lets the user edit each item and pick an exact vehicle model from a list, then stores
 * the values in the shared InsuranceBean singleton and starts InsuranceActivity3. initData copies
 * A01 header fields into the singleton, fills the text views and, a second later, opens the model
 * list. Every tap goes through click, which either handles the view itself or opens a text-input
 * dialog whose title decides which view the answer lands in. The singleton carries msgId,
 * platformId and the chosen vehicleModelKey between loadBrandModel, isEmptyInput and the next
 * screen.
 */
package com.minodex.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.minodex.R;
import com.minodex.bean.InsuranceBean;
import com.minodex.bean.requst.RequestB01;
import com.minodex.bean.result.ResultA01;
import com.minodex.bean.result.ResultB01;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.DateUtils;
import com.minodex.utils.LoLUtils;
import com.minodex.view.DialogEditPrice;
import com.minodex.view.ShowCarListDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

public class InsuranceActivity2 extends BaseActivity {


    @InjectView(R.id.tv_1)
    TextView tv1;
    @InjectView(R.id.tv_2)
    TextView tv2;
    @InjectView(R.id.iv_inquire)
    TextView ivInquire;
    @InjectView(R.id.tv_3)
    TextView tv3;
    @InjectView(R.id.tv_4)
    TextView tv4;
    @InjectView(R.id.tv_5)
    TextView tv5;
    @InjectView(R.id.iv_isTransfer)
    ImageView ivIsTransfer;
    @InjectView(R.id.tv_specialCarDate)
    TextView tvSpecialCarDate;
    @InjectView(R.id.item_registerData)
    CardView itemRegisterData;
    @InjectView(R.id.tv_6)
    TextView tv6;
    @InjectView(R.id.tv_7)
    TextView tv7;
    @InjectView(R.id.tv_next)
    TextView tvNext;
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

    /**
     * Copies of the A01 values, set by showData.
     */
    String vehicleFrameNo;//车架号
    String vehicleModelName;//车型名称

    @Override
    protected int getLayoutID() {
        return R.layout.layout_insurance2;
    }

    @Override
    protected void initView() {
        // Without a logged-in user the screen opens LoginActivity and finishes. The title is set
        // only when a user exists.
        if (BaseApplication.currentUser == null) {
            goToActivityByClass(this.getActivity(), LoginActivity.class);
            finish();
        }else {
            tvTitle.setText("车险报价");
        }


    }

    @Override
    protected void initData() {

        // Requires InsuranceBean.result_A01 to already hold a response with header and
        // responseBody, since every access here dereferences them directly.
        InsuranceBean params = InsuranceBean.getInstance();
        ResultA01 result = InsuranceBean.result_A01;

        String msgId = result.header.msgId;
        ResultA01.ResponseBodyBean reponseBody = result.responseBody;

        // The msgId and platformId saved here are what loadBrandModel later copies into each B01
        // request.
        params.msgId = msgId;
        params.registerDate = result.responseBody.registerDate;//登记日期
        params.ownerIdNo = tv7.getText().toString();//车主身份证号
        params.vehicleFrameNo = tv1.getText().toString();//车架号
        params.engineNo = tv3.getText().toString();//发动机号
        params.seatCount = tv4.getText().toString();//核定座位数
        params.specialCarFlag = "00";//是否是过户车
        params.platformId = result.header.platformId;//PlatformID

        showData(reponseBody);


    }

    private void showData(ResultA01.ResponseBodyBean result) {
        tv1.setText(result.vehicleFrameNo);
        tv2.setText(result.vehicleModelName);
        tv3.setText(result.engineNo);
        tv4.setText(result.seatCount);
        tv5.setText(result.registerDate);
        tv6.setText(result.ownerName);
        tv7.setText(result.ownerIdNo);

        vehicleModelName = result.vehicleModelName;
        vehicleFrameNo = result.vehicleFrameNo;


        // The model query waits 1000 ms on a Handler for the current thread's looper. It runs with
        // is_first true, so the request carries "0" as the model name, and it stops with a toast
        // if tv1 is still empty by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载车型信息
                loadBrandModel("0", true);
            }
        }, 1000);


    }

    @Override
    protected void listener() {

    }


    @OnClick({R.id.ll_1, R.id.tv_left, R.id.ll_2, R.id.tv_next, R.id.iv_inquire, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.iv_isTransfer, R.id.tv_specialCarDate, R.id.ll_6, R.id.ll_7})
    public void click(View view) {

        // title stays null for branches that return. Branches that break set it and fall through
        // to the input dialog at the end.
        String title = null;
        switch (view.getId()) {
            case R.id.ll_1: //车架号
                title = "请输入车架号";

                break;
            case R.id.tv_left://返回
                finish();
                return;

            case R.id.ll_2://品牌型号

                title = "请录入车型品牌";

                // The inquire button is revealed only when hidden, then slid 90 pixels left over
                // 800 ms. translationXBy is cumulative, so the matching 90-pixel slide right in
                // loadBrandModel's callback brings it back to where it started.
                if (ivInquire.getVisibility() == View.GONE) {
                    ivInquire.setVisibility(View.VISIBLE);

                    ivInquire.animate().translationXBy(-90).setDuration(800).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            ivInquire.setVisibility(View.VISIBLE);
                        }

                    }).start();

                }


                break;

            case  R.id.tv_next:
                //下一步

                if (isEmptyInput())
                    return;

                // These values replace the ones set in initData. registerDate now comes from tv5,
                // which the date picker may have changed.
                InsuranceBean params = InsuranceBean.getInstance();
                //车主身份证号
                params.ownerIdNo = tv7.getText().toString().toString();
                //车架号
                params.vehicleFrameNo = tv1.getText().toString();
                //发动机号
                params.engineNo = tv3.getText().toString();
                // 座位数
                params.seatCount = tv4.getText().toString();
                //是否是过户车
                if (isTransfer){
                }
                params.specialCarFlag = "00";
                //登记日期
                params.registerDate = tv5.getText().toString();

                 /*启动Activity3*/

                Intent intent=new Intent(this,InsuranceActivity3.class);
                startActivity(intent);
                // finish removes this screen, so going back from InsuranceActivity3 does not
                // return here.
                finish();


                return;

            case R.id.iv_inquire:


                // 加载车型信息
                String vehicleModelName = "" + tv2.getText().toString().trim();
                if (TextUtils.isEmpty(vehicleModelName)) {
                    showToast("请录入车型");
                    return;
                }

                InsuranceBean.getInstance();
                ResultA01 result = InsuranceBean.result_A01;
                String vm = result.responseBody.vehicleModelName + "";
                // 如果查询车型
                if (vehicleModelName.equals(vm)) {
                    loadBrandModel("0", true);
                } else {
                    loadBrandModel(vehicleModelName, false);
                }

                return;


            case R.id.ll_3://发动机号

                title = "请输入发动机号";
                break;
            case R.id.ll_4: //座位数

                title = "请输入座位数";
                break;
            case R.id.ll_5:
                // The picked time in milliseconds is formatted by ProjectUtil.getDateToString and
                // shown in tv5, which isEmptyInput and tv_next read as the register date.
                initDailog(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        tv5.setText(ProjectUtil.getDateToString(millseconds));
                    }
                });
                return;
            case R.id.iv_isTransfer: //是否是过户车

                // isTransfer and the card's visibility change together. Collapsing plays the
                // shrink and hides the card at its end, while expanding makes the card visible
                // first so the grow animation can be seen.
                if (isTransfer) {
                    isTransfer = false;
                    ((ImageView) view).setImageResource(R.drawable.confirm_gp2);
                    scalAnimation(1, itemRegisterData);
                } else {
                    isTransfer = true;
                    itemRegisterData.setVisibility(View.VISIBLE);
                    ((ImageView) view).setImageResource(R.drawable.confirm_red);
                    scalAnimation(2, itemRegisterData);
                }

                return;
            case R.id.tv_specialCarDate: //过户车日期

                // The tapped view is itself the date label, so the picker writes straight into it.
                final TextView textView = (TextView) view;
                initDailog(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        textView.setText(ProjectUtil.getDateToString(millseconds));
                    }
                });
                return;
            case R.id.ll_6:
                title = "请输入车主姓名";
                break;
            case R.id.ll_7:

                title = "请输入身份证号";
                break;

        }

        // The title is both the dialog heading and the key the callback switches on, so each case
        // label below must match its title above exactly.
        final String finalTitle = title;
        DialogEditPrice dialog = new DialogEditPrice(this, DialogEditPrice.input_type_defult, title, "在此输入内容", new ICallBack<String>() {

            @Override
            public void onResult(String bean, String msg) {

                // A null answer becomes empty text, so toUpperCase cannot throw and the target
                // view is cleared.
                if (bean == null) bean = "";

                switch (finalTitle) {
                    case "请输入车架号":

                        tv1.setText(bean.toUpperCase());
                        break;

                    case "请录入车型品牌":
                        tv2.setText(bean.toUpperCase());

                        break;

                    case "请输入发动机号":

                        tv3.setText(bean.toUpperCase());
                        break;

                    case "请输入座位数":

                        // Seat count and ID number are checked before display. A rejected entry
                        // leaves the previous text in place and only shows a toast.
                        if (LoLUtils.isNumeric(bean)) {
                            tv4.setText(bean);

                        } else {
                            BaseApplication.getToast("请输入数字").show();
                        }
                        break;

                    case "请输入车主姓名"://车主姓名

                        tv6.setText(bean);
                        break;
                    case "请输入身份证号"://身份证号

                        if (LoLUtils.StringUtil.isIDCard(bean)) {
                            tv7.setText(bean);
                        } else {
                            BaseApplication.getToast("身份证格式有误").show();
                        }
                        break;

                }
            }
        });
        dialog.showDialog();
    }


    /**
     * Starts false and flips on each tap of iv_isTransfer.
     */
    boolean isTransfer;


    /**
     * 加载品牌型号
     */
    private void loadBrandModel(String vehicleModelName, boolean is_first) {
        // The frame number from tv1 is sent with every B01 request, so the query is refused while
        // tv1 is empty.
        if (TextUtils.isEmpty(tv1.getText().toString())) {
            showToast("请先录入17位车架号 !");
            return;
        }

        final InsuranceBean insuranceBean = InsuranceBean.getInstance();

        /**B01 Request*/
        RequestB01 requestBean = new RequestB01();
        //  第一次加载是0 后来加载是 用户录入型号
        requestBean.vehicleModelName = is_first ? "0" : vehicleModelName;
        requestBean.vehicleFrameNo = tv1.getText().toString();
        // Asks for page 1 with a count of 40. When is_first is true, the vehicleModelName argument
        // is ignored.
        requestBean.curPage = "1";
        requestBean.curCount = "40";
        // msgId and platformId come from the singleton, as set in initData.
        requestBean.msgId = insuranceBean.msgId;
        requestBean.sendTime = DateUtils.getNowDate();
        requestBean.platformId = insuranceBean.platformId;


        ShowCarListDialog showCarListDialog = new ShowCarListDialog(this, requestBean, new ICallBack<ResultB01.ResponseBodyBean.VehicleList
                >() {
            @Override
            public void onResult(ResultB01.ResponseBodyBean.VehicleList bean, String msg) {

                // Choosing a list entry is the only place in this class that sets vehicleModelKey.
                // isEmptyInput blocks Next until the key is non-empty, so a brand typed by hand is
                // not enough.
                insuranceBean.vehicleModelKey = bean.Key;
                insuranceBean.vehicleModelName = bean.carDesc;
                tv2.setText(bean.carDesc);


                // After 300 ms the inquire button slides back 90 pixels and is hidden. This
                // happens only if it is still visible, so nothing moves when it was never
                // revealed.
                ivInquire.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ivInquire.getVisibility() != View.VISIBLE)
                            return;
                        ivInquire.animate().translationXBy(90).setDuration(800).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);

                                ivInquire.setVisibility(View.GONE);
                            }

                        }).start();
                    }
                }, 300);

            }
        });
        showCarListDialog.showDialog();

    }

    /**
     * Checks the inputs in a fixed order and toasts only the first gap. Returns true when
     * something is missing and false only when every check passes.
     */
    private boolean isEmptyInput() {

        if (TextUtils.isEmpty(tv1.getText().toString())) {
            showToast("请输入17位车架号");
        } else if (TextUtils.isEmpty(InsuranceBean.getInstance().vehicleModelKey)) {
            showToast("请选择具体车型");
        } else if (TextUtils.isEmpty(tv2.getText().toString())) {
            showToast("请输入品牌");
        } else if (TextUtils.isEmpty(tv3.getText().toString())) {
            showToast("请输入发动机号");
        } else if (TextUtils.isEmpty(tv4.getText().toString())) {
            showToast("请输入座位数");
        } else if (TextUtils.isEmpty(tv5.getText().toString())) {
            showToast("请输入登记 日期");
        } else if (itemRegisterData.getVisibility() == View.VISIBLE && TextUtils.isEmpty(tvSpecialCarDate.getText().toString())) {
            showToast("请选择过户日期");
        } else if (TextUtils.isEmpty(tv6.getText().toString())) {
            showToast("请输入车主姓名");
        } else if (TextUtils.isEmpty(tv7.getText().toString())) {
            showToast("请输入身份证号");
        } else
            return false;
        return true;
    }


    /**
     * Builds a year-month-day picker whose latest selectable time is the current moment, with
     * cyclic wheels. The chosen milliseconds go to callBack. The dialog is shown through the
     * support fragment manager with an empty tag.
     */
    private void initDailog(com.jzxiang.pickerview.listener.OnDateSetListener callBack) {
        TimePickerDialog mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setCallBack(callBack)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setCyclic(true)
                .setMaxMillseconds(System.currentTimeMillis())
                .setMinMillseconds(10000000)
                .setThemeColor(getResources().getColor(R.color.bg_color))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.bg_color))
                .setWheelItemTextSize(12)
                .build();
        mDialogYearMonthDay.show(getSupportFragmentManager(), "");
    }


    /**
     * Type 1 shrinks the view vertically from full to zero height and hides it at the end. Type 2
     * grows it from zero to full and leaves it visible, and any other type does nothing. This
     * ScaleAnimation constructor scales about the top-left corner, so the card folds toward its
     * top edge.
     */
    public void scalAnimation(final int type, final View view) {
        ScaleAnimation animation = null;
        switch (type) {
            case 1:
                animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.00f);
                break;
            case 2:
                animation = new ScaleAnimation(1.0f, 1.0f, 0.00f, 1.0f);
                break;
            default:
                return;
        }

        animation.setDuration(300);

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (type == 1)
                    view.setVisibility(View.GONE);
                else view.setVisibility(View.VISIBLE);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The animation runs on itemRegisterData while the end listener acts on view. Both callers
        // pass that same card.
        itemRegisterData.startAnimation(animation);

    }



}
