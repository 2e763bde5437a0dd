/*
 * Lets the user enter a new delivery address and submit it to the server. A name, gender toggle,
 * phone, region picker, detail line and default flag are collected. Regions are picked in
 * SelectCityActivity_1, whose final step reports the text back through SelectCityActivity_4's
 * static listener. The chosen region IDs are read from BaseApplication.address_1 to address_4.
 * Saving runs local checks, sends a RequestAddaddress, and on status 0 notifies the static
 * callback and closes.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestAddaddress;
import com.minodex.bean.result.RequestAddaddressResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;

/**
 * 描述：添加地址页
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {


    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tv1;
    private EditText etName;
    private ImageView iv1;
    private TextView tv3;
    private ImageView iv2;
    private TextView tv2;
    private TextView tv4;
    private EditText etPhone;
    private ImageView ivChear;
    private TextView tv5;
    private TextView etAddrdass;
    private EditText add_2;
    private CheckBox cb_1;

    /**
     * Gender choice sent as sex "1" when true and "0" when false; it stays false, and so sends
     * "0", until the user taps a gender option.
     */
    private boolean mCurrentSax;
    /**
     * Static, so it outlives any one screen; whoever starts this activity sets it through
     * setCallBack before the save can notify them.
     */
    private static ICallBack<String> iCallBack;

    private void findViews() {
        //头布局
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText("新增地址");
        tvRight.setText("保存");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Saving checks the fields in saveToService and only then sends the request.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击保存
                saveToService();
            }
        });
    }

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {
        findViews();

        tv1 = (TextView) findViewById(R.id.tv_username);
        etName = (EditText) findViewById(R.id.et_name);
        iv1 = (ImageView) findViewById(R.id.iv_1);
        tv3 = (TextView) findViewById(R.id.tv_3);
        iv2 = (ImageView) findViewById(R.id.iv_2);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv4 = (TextView) findViewById(R.id.tv_oil_moeny);
        etPhone = (EditText) findViewById(R.id.et_phone);
        ivChear = (ImageView) findViewById(R.id.iv_chear);
        tv5 = (TextView) findViewById(R.id.tv_card_number);
        etAddrdass = (TextView) findViewById(R.id.et_addrdass);
        add_2 = (EditText) findViewById(R.id.add_2);
        cb_1 = (CheckBox) findViewById(R.id.cb_1);
    }

    @Override
    protected void initData() {

    }


    /**
     * Uses iv1, tv3, iv2, tv2, ivChear and etAddrdass, so it needs initView to have bound them, or
     * these calls throw on null.
     */
    @Override
    protected void listener() {
        iv1.setOnClickListener(this);
        tv3.setOnClickListener(this);
        iv2.setOnClickListener(this);
        tv2.setOnClickListener(this);

        ivChear.setOnClickListener(this);

        etAddrdass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(getActivity(), SelectCityActivity_1.class);
            }
        });


        // The listener is static on SelectCityActivity_4 and holds this activity; onDestroy clears
        // it.
        SelectCityActivity_4.setOnCitySelectListener(new SelectCityActivity_4.OnCitySelectOk() {
            @Override
            public void onSelect(String arrdess) {
                etAddrdass.setText(arrdess);
            }
        });
    }

    @Override
    public void onClick(View v) {

        // iv1/tv3 pick the option stored as true and iv2/tv2 the one stored as false; ivChear only
        // clears the phone box.
        if (v == iv1 || v == tv3) {
            changeBackgrand(true);

        } else if (v == iv2 || v == tv2) {
            changeBackgrand(false);

        } else if (v == ivChear) {
            // 清空
            etPhone.setText("");
        }
    }

    /**
     * Gives the green image to the chosen icon and the other image to its pair, then records the
     * choice; true lights iv1, false lights iv2.
     */
    private void changeBackgrand(boolean sax) {
        if (!sax) {
            iv1.setImageResource(R.drawable.confirm_gp2);
            iv2.setImageResource(R.drawable.confirm_that_the_green);
        } else {
            iv2.setImageResource(R.drawable.confirm_gp2);
            iv1.setImageResource(R.drawable.confirm_that_the_green);
        }
        mCurrentSax = sax;
    }


    /**
     * Checks run in a fixed order and stop at the first failure, shaking that field and showing a
     * toast: name, phone, region text, detail line, then the four stored region levels.
     */
    private void saveToService() {
        // 验证非空
        String name = etName.getText().toString();
        // A one-character name such as "A" has length 1 and is rejected the same as an empty one.
        if (LoLUtils.isEmpty(name) || name.length() < 2) {
            ProjectUtil.shakeAimation(etName);
            showToast("请正确填写收货人……。");
            return;
        }
        String phone = etPhone.getText().toString();
        if (LoLUtils.isEmpty(phone)) {
            ProjectUtil.shakeAimation(etPhone);
            showToast("联系方式不能为空哟……。");
            return;
        }
        // Only the length is checked, not that it is all digits: 12 characters fails, and any
        // 11-character text passes.
        if (phone.length() != 11) {
            ProjectUtil.shakeAimation(etPhone);
            showToast("请正确填写手机号……。");
            return;
        }
        String add = etAddrdass.getText().toString();
        if (LoLUtils.isEmpty(add)) {
            ProjectUtil.shakeAimation(etAddrdass);
            showToast("地址不能为空……。");
            return;
        }
        // Region text shorter than four characters, for example a three-character string, is
        // rejected before the stored region levels are looked at.
        if (add.length() < 4) {
            ProjectUtil.shakeAimation(etAddrdass);
            showToast("地址太短……。");
            return;
        }
        String add2 = add_2.getText().toString();
        if (LoLUtils.isEmpty(add2)) {
            ProjectUtil.shakeAimation(add_2);
            showToast("地址不能为空");
            return;
        }
        // The request needs an ID from each of the four region levels, so any missing level stops
        // the save even when the region text is filled.
        if (BaseApplication.address_1 == null || BaseApplication.address_2 == null
                || BaseApplication.address_3 == null || BaseApplication.address_4 == null) {
            ProjectUtil.shakeAimation(etAddrdass);
            showToast("请选择具体地址");
            return;
        }


        // 网络请求
        getDialog().show();
        RequestAddaddress bean = new RequestAddaddress();
        bean.city = BaseApplication.address_2.getCi_id();
        bean.town = BaseApplication.address_3.ci_id;
        bean.province = BaseApplication.address_1.getCi_id();
        bean.street = BaseApplication.address_4.ci_id;

        bean.mobile = phone;
        bean.realname = name;
        // Maps the gender toggle to the string the request expects.
        bean.sex = mCurrentSax ? "1" : "0";
        bean.address = add2;
        bean.us_id = BaseApplication.currentUser.data.id;
        // Sends "1" when the default-address box is checked and "0" otherwise.
        bean.defalut = "" + (cb_1.isChecked() ? 1 : 0);

        getModel().getRequestAddaddressResult(bean, new ICallBack<RequestAddaddressResult>() {
            @Override
            public void onResult(RequestAddaddressResult bean, String msg) {

                // The progress dialog closes on every reply; a null result shows nothing more, so
                // the user stays on this screen.
                getDialog().dismiss();

                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        // Status 0 is success: the caller is told with two empty strings before
                        // this screen closes.
                        if (iCallBack != null) {
                            iCallBack.onResult("", "");
                        }
                        finish();
                    } else {
                        showToast(bean.getMsg());
                    }
                }
            }
        });

    }

    public static void setCallBack(ICallBack<String> callBack) {
        iCallBack = callBack;
    }

    @Override
    protected void onDestroy() {
        // Detaches the static city listener so it no longer holds this activity after it is
        // destroyed.
        SelectCityActivity_4.setOnCitySelectListener(null);
        super.onDestroy();
    }
}
