/*
 * Edits one saved delivery address identified by the ar_id intent extra. onLCreate reads the id
 * and clears the four shared region fields in BaseApplication. initData loads the address and
 * fills the name, phone, region text, detail address, default checkbox and sex choice. Tapping the
 * region text opens SelectCityActivity_1, and a static listener on SelectCityActivity_4 writes the
 * picked region text back; onDestroy removes that listener. Saving checks the fields in order,
 * stopping at the first bad one with a shake and a toast, then sends the update and closes the
 * screen when the status is 0.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestEditaddress;
import com.minodex.bean.requst.RequestUpaddress;
import com.minodex.bean.result.RequestEditaddressResult;
import com.minodex.bean.result.RequestUpaddressResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;

/**
 * 编辑地址页面
 */
public class EditAddressActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvUsername;
    private ImageView iv1;
    private TextView tv3;
    private ImageView iv2;
    private TextView tv2;
    private EditText etName;
    private TextView tvOilMoeny;
    private TextView tvCardNumber;
    private EditText etPhone;
    private ImageView ivChear;
    /**
     * Detail address typed by the user. It is sent as address, separately from the region shown in
     * etAddrdass.
     */
    private EditText add_2;

    /**
     * Set by every changeBackgrand call to its argument. true is sent as sex "1".
     */
    private boolean mCurrentSax;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    /**
     * Region text, filled from the loaded address as province and city or from the picker
     * callback. On save only its length is checked.
     */
    private TextView etAddrdass;
    private String mAr_id;
    private CheckBox cb_1;
    /**
     * Taken from the intent. initData closes the screen with a toast when it is missing, and
     * saveToService sends it back as the id of the address to update.
     */
    private String ar_id;


    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("编辑地址");
        tvRight.setText("保存");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveToService();


            }
        });

    }

    @Override
    protected void onLCreate() {
        ar_id = getIntent().getStringExtra("ar_id");
        // A region picked on another screen is not this address's: saving asks for one picked here.
        BaseApplication.address_1 = null;
        BaseApplication.address_2 = null;
        BaseApplication.address_3 = null;
        BaseApplication.address_4 = null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initView() {

        findViews();
        tvUsername = (TextView) findViewById(R.id.tv_username);
        etName = (EditText) findViewById(R.id.et_name);

        iv1 = (ImageView) findViewById(R.id.iv_1);
        tv3 = (TextView) findViewById(R.id.tv_3);
        iv2 = (ImageView) findViewById(R.id.iv_2);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tvOilMoeny = (TextView) findViewById(R.id.tv_oil_moeny);
        etPhone = (EditText) findViewById(R.id.et_phone);
        ivChear = (ImageView) findViewById(R.id.iv_chear);
        tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
        etAddrdass = (TextView) findViewById(R.id.et_addrdass);
        add_2 = (EditText) findViewById(R.id.add_2);
        cb_1 = (CheckBox) findViewById(R.id.cb_1);

    }

    @Override
    protected void initData() {

        // Without an id there is nothing to load or update, so the screen closes before any
        // request is sent.
        if (ar_id == null) {
            showToast("系统繁忙，请稍候再试！");
            finish();
            return;
        }
        // The callback dismisses the dialog first, on both success and failure.
        getDialog().show();
        RequestEditaddress bean = new RequestEditaddress();
        bean.ar_id = ar_id;
        bean.us_id = BaseApplication.currentUser.data.id;
        getModel().getRequestEditaddress(bean, new ICallBack<RequestEditaddressResult>() {
            @Override
            public void onResult(RequestEditaddressResult bean, String msg) {
                getDialog().dismiss();
                if (bean == null) {
                    showToast(msg);
                } else {
                    etName.setText(bean.getData().getAr_realname());
                    etPhone.setText(bean.getData().getAr_mobile());
                    // Only province and city are shown, joined by " - ". Town and street are not
                    // part of the text.
                    etAddrdass.setText(bean.getData().getProvince_name() + " - " + bean.getData().getCity_name());
                    add_2.setText(bean.getData().getAr_address());
                    // equals is called on the returned value, so the field must be non-null. "1"
                    // checks the box and anything else clears it.
                    cb_1.setChecked(bean.data.getDefalut().equals("1"));
                    // Sex "1" highlights the first option (iv1/tv3).
                    changeBackgrand(bean.data.getAr_sex().equals("1"));
                    mAr_id = bean.data.getAr_id();
                }
            }
        });


    }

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

                //开启三级联动

                Intent intent = new Intent(getActivity(), SelectCityActivity_1.class);
                intent.putExtra("type", 0);
                startActivity(intent);

            }


        });

        // A static hook, so the picker can report its result back to this screen. onDestroy sets
        // it to null so the finished activity is no longer referenced.
        SelectCityActivity_4.setOnCitySelectListener(new SelectCityActivity_4.OnCitySelectOk() {
            @Override
            public void onSelect(String arrdess) {

                etAddrdass.setText(arrdess);

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each option responds to both its image and its label.
        if (v == iv1 || v == tv3) {
            changeBackgrand(true);


        } else if (v == iv2 || v == tv2) {
            changeBackgrand(false);

        } else if (v == ivChear) {
            etPhone.setText("");
        }
    }

    /**
     * true shows the green image on iv1, false on iv2, and is kept in mCurrentSax.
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


    private void saveToService() {

        String name = etName.getText().toString();

        // The name must be at least 2 characters: "A" is rejected and "AB" passes.
        if (LoLUtils.isEmpty(name) || name.length() < 2) {
            ProjectUtil.shakeAimation(etName);
            showToast("请正确填写收货人……。");
            return;
        }

        String phone = etPhone.getText().toString();

        // An empty phone and a malformed phone get different messages. LoLUtils.StringUtil.isPhone
        // decides the format.
        if (LoLUtils.isEmpty(phone)) {
            ProjectUtil.shakeAimation(etPhone);
            showToast("联系方式不能为空哟……。");
            return;
        } else if (!LoLUtils.StringUtil.isPhone(phone)) {
            ProjectUtil.shakeAimation(etPhone);
            showToast("请正确填写手机号……。");
            return;
        }

        String add = etAddrdass.getText().toString();
        if (LoLUtils.isEmpty(add)) {
            ProjectUtil.shakeAimation(etAddrdass);
            showToast("地址不能为空……。");
            return;
        } else if (add.length() < 4) {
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

        // Province, city, town and street ids come from BaseApplication's static address fields, not
        // from the text of etAddrdass.
        if (BaseApplication.address_1 == null || BaseApplication.address_2 == null || BaseApplication.address_3 == null || BaseApplication.address_4 == null) {
            ProjectUtil.shakeAimation(etAddrdass);
            showToast("请更新具体地址");
            return;
        }


        // The dialog is shown only after every check passes, so a failed check never leaves it
        // open.
        getDialog().show();
        RequestUpaddress bean = new RequestUpaddress();
        bean.mobile = phone;
        // Each level has its own shared field: address_1 is the province, 2 the city, 3 the town
        // and 4 the street.
        bean.city = BaseApplication.address_2.getCi_id();
        bean.province = BaseApplication.address_1.getCi_id();
        bean.town = BaseApplication.address_3.ci_id;
        bean.street = BaseApplication.address_4.ci_id;
        bean.realname = name;
        // The first option, true, is sent as "1" and the second as "0".
        bean.sex = mCurrentSax ? "1" : "0";

        bean.address = add2;
        bean.us_id = BaseApplication.currentUser.data.id;
        // + binds tighter than ?:, so this reads cb_1.isChecked() ? "1" : ("0" + ""). It gives "1"
        // when checked and "0" otherwise.
        bean.defalut = cb_1.isChecked() ? "1" : "0" + "";
        bean.ar_id = "" + ar_id;
        getModel().getRequestUpaddressResult(bean, new ICallBack<RequestUpaddressResult>() {
            @Override
            public void onResult(RequestUpaddressResult bean, String msg) {
                getDialog().dismiss();
                if (bean == null) {
                    showToast(msg);
                } else {
                    // Only status 0 closes the screen. Any other status keeps the form open
                    // without a message.
                    if (bean.getStatus() == 0) {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static hook stops pointing at this activity once
        // it is destroyed.
        SelectCityActivity_4.setOnCitySelectListener(null);
        super.onDestroy();
    }

}
