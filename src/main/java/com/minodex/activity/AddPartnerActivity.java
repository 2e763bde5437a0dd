/*
 * Collects a partner application (name, phone and Alipay account from three text fields, plus
 * region ids held in BaseApplication) and submits it when tv_1 is tapped. appInfo checks the
 * inputs in a fixed order and stops at the first failure. It then shows a status dialog built in
 * initView and sends the request through getModel(). The city picker is opened from tv_city and
 * reports back through a static listener on SelectCityActivity_4, which onDestroy clears. Any text
 * change in the three fields turns tv_1's background red.
 */
package com.minodex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestAddpartner;
import com.minodex.bean.result.AddpartnerResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;

public class AddPartnerActivity extends BaseActivity implements TextWatcher{

    /**
     * Tapping this view submits the form; it is also the view that beforeTextChanged recolours.
     */
    TextView tv_1;
    EditText edit1;
    EditText edit2;
    EditText edit3;
    private TextView tv_city;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    /**
     * Binds the title bar and makes the left image finish the screen; tvRight is looked up but
     * given no behaviour here.
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("申请合伙人");
        // 左面图片点击
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }



    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_partner;
    }

    @Override
    protected void initView() {
        tv_1 = (TextView) findViewById(R.id.tv_username);
        edit1 = (EditText) findViewById(R.id.edit_1);
        edit2 = (EditText) findViewById(R.id.edit_2);
        edit3 = (EditText) findViewById(R.id.edit_3);
        tv_city= (TextView) findViewById(R.id.tv_city);
        findViews();


        // The dialog layout reuses the id tv_username, so the lookup goes through the inflated
        // view to get the dialog's own text view rather than tv_1.
        View inflate = getLayoutInflater().inflate(R.layout.view_jihuo, null);
        close = (ImageView) inflate.findViewById(R.id.close);
        tv_1_ = (TextView) inflate.findViewById(R.id.tv_username);
        // Created once and reused by every submission; appInfo only changes its text and shows it.
        mDialog = new Dialog(this, R.style.alert_dialog);
        mDialog.setContentView(inflate);
    }


    @Override
    protected void initData() {


    }

    @Override
    protected void listener() {
        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appInfo();
            }
        });



        // The activity itself is the watcher for all three fields, so an edit in any of them
        // reaches beforeTextChanged.
        edit1.addTextChangedListener(this);
        edit2.addTextChangedListener(this);
        edit3.addTextChangedListener(this);

        // Opens the city picker with type 0; the chosen address comes back through the static
        // listener set just below, not through an activity result.
        tv_city.setOnClickListener((view -> {
            Intent intent = new Intent(BaseActivity.getActivity(), SelectCityActivity_1.class);
            intent.putExtra("type", 0);
            startActivity(intent);
        }));

        // The listener is static on SelectCityActivity_4, so it outlives this screen unless
        // onDestroy resets it; it only updates the label, while the ids sent with the application
        // are read from BaseApplication.
        SelectCityActivity_4.setOnCitySelectListener((arrdess -> {
            tv_city.setText(arrdess);
        }));



    }


    private Dialog mDialog;
    private TextView tv_1_;
    private ImageView close;

    /**
     * Checks name, then phone, then Alipay account, then login, then the first three address
     * levels; the first empty or missing item shows a toast and returns before anything is sent.
     * Only non-emptiness is checked, so any non-blank phone text passes.
     */
    private void appInfo() {
        String name = edit1.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showToast("姓名不能为空");
            ProjectUtil.shakeAimation(edit1);
            return;
        }

        String tel = edit2.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast("手机号不能为空");
            ProjectUtil.shakeAimation(edit2);
            return;
        }



        String pay = edit3.getText().toString();
        if (TextUtils.isEmpty(pay)) {
            showToast("支付宝号码不能为空");
            ProjectUtil.shakeAimation(edit3);
            return;
        }


        if (BaseApplication.currentUser== null) {
            showToast("请登录");
            return;
        }

        if (BaseApplication.address_1 == null
                || BaseApplication.address_2 == null
                || BaseApplication.address_3 == null) {
            showToast("请选择加盟城市");
            return;
        }


        // Set again on every submission that passes the checks; the new listener replaces the
        // previous one, so the close image only dismisses the dialog.
        close.setOnClickListener(view -> {
            mDialog.dismiss();
        });
        // Shown before the request goes out; the callback later replaces this text with the
        // outcome.
        tv_1_.setText("审核中...");
        mDialog.show();

        RequestAddpartner bean = new RequestAddpartner();
        bean.alipay = pay;
        bean.mobile = tel;
        bean.realname = name;


        // Region ids come from the shared BaseApplication address fields, not from tv_city's text.
        bean.city = BaseApplication.address_2.getCi_id();
        bean.province = BaseApplication.address_1.getCi_id();
        bean.town = BaseApplication.address_3.ci_id;
        bean.street = BaseApplication.address_4.ci_id;
        bean.us_id = BaseApplication.currentUser.data.id;



        // Only status 0 closes the screen. Any other outcome shows the error message in the
        // dialog until the user taps close.
        getModel().getRequestAddpartnerResult(bean, new ICallBack<AddpartnerResult>() {
            @Override
            public void onResult(AddpartnerResult bean, String msg) {
                //sucess
                if (bean!= null) {
                    if (bean.getStatus() == 0) {
                        tv_1_.setText("申请已提交，等待审核");
                        // The 1000 ms delay keeps the success text visible before the screen
                        // closes; partner_state on the cached user is set to "2" just before
                        // dismiss and finish, so screens reading currentUser afterwards see the
                        // new state.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                BaseApplication.currentUser.data.partner_state="2";
                                mDialog.dismiss();
                                finish();
                            }
                        }, 1000);
                        return;
                    }
                }
                tv_1_.setText(TextUtils.isEmpty(msg) ? "申请失败" : msg);
            }
        });



    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Fires before each edit in any of the three fields; nothing in this class sets another
        // colour, so tv_1 stays red after the first keystroke.
        tv_1.setBackgroundColor(Color.RED);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Drops the static city listener so it no longer refers to this screen's tv_city after
        // destruction.
        SelectCityActivity_4.setOnCitySelectListener(null);
        super.onDestroy();
    }
}
