/*
 * Sending a code starts a one-second countdown on the send button. It is driven by `runnable`
 * through `handler`, and `time` is the shared counter. `resetSendButton` ends the countdown, and
 * it is also called when a request fails. Registering checks the fields in a fixed order, stopping
 * at the first failure with a toast and a shake. It then sends the trimmed phone, the code and the
 * MD5 of the trimmed password. The `TextWatcher` only enables the register button while all four
 * fields hold non-blank text.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestRegister;
import com.minodex.bean.requst.RequestVerify;
import com.minodex.bean.result.RequestRegisterResult;
import com.minodex.bean.result.RequestVerifyResult;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.Utils.VerificationUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;

/**
 * 注册: phone, verify code, password. Started by LoginActivity (tv_22); finishes back to it on success.
 */
public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    /**
     * view
     */
    private EditText et_phoneInput;
    private EditText et_securityCodeInput;
    private EditText et_passwdInput;
    private EditText et_confirmPasswdInput;

    private Button btn_sendSecurity;
    private Button btn_register;

    private ImageView tvLeft;
    private TextView tvTitle;

    /**
     * Sets up only the title bar and its back arrow. `initView` calls it before looking up the
     * form fields.
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("注册");

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sendSecurity:
                getCode();
                break;

            case R.id.btn_register:
                requestRegister();
                break;

            default:
                break;
        }
    }

    /**
     * 注册
     */
    private void requestRegister() {
        // Each check returns at the first failure, so only one message shows per tap.
        if (TextUtils.isEmpty(et_phoneInput.getText())) {
            showToast("手机号不能为空");
            ProjectUtil.shakeAimation(et_phoneInput);
            return;
        }
        if (!VerificationUtils.matcherPhoneNum(et_phoneInput.getText().toString())) {
            showToast("手机号不对");
            ProjectUtil.shakeAimation(et_phoneInput);
            return;
        }
        if (TextUtils.isEmpty(et_passwdInput.getText()) || TextUtils.isEmpty(et_confirmPasswdInput.getText())) {
            showToast("密码不能为空");
            ProjectUtil.shakeAimation(et_passwdInput);
            ProjectUtil.shakeAimation(et_confirmPasswdInput);
            return;
        }
        // Both entries need at least five characters; for example, "1234" is rejected.
        if (et_passwdInput.getText().length() < 5 || et_confirmPasswdInput.getText().length() < 5) {//判断密码的位数是否正确
            showToast("密码太短啦");
            ProjectUtil.shakeAimation(et_passwdInput);
            ProjectUtil.shakeAimation(et_confirmPasswdInput);
            return;
        }
        // The length is checked untrimmed and must be exactly 6. The trimmed code is what gets
        // sent.
        if (et_securityCodeInput.getText().length() != 6) {//判断验证码的位数是否正确
            showToast("验证码格式不对");
            ProjectUtil.shakeAimation(et_securityCodeInput);
            return;
        }
        // The comparison is on untrimmed text, but only `et_passwdInput`, trimmed, is hashed and
        // sent.
        if (!et_passwdInput.getText().toString().equals(et_confirmPasswdInput.getText().toString())) {
            showToast("两次密码不一致");
            ProjectUtil.shakeAimation(et_passwdInput);
            ProjectUtil.shakeAimation(et_confirmPasswdInput);
            return;
        }
        RequestRegister bean = new RequestRegister();
        bean.code = et_securityCodeInput.getText().toString().trim();
        bean.user = et_phoneInput.getText().toString().trim();
        // Only the hash of the password leaves the device. The confirm field is never sent.
        bean.pass = CipherUtils.md5L(et_passwdInput.getText().toString().trim());
        getDialog().show();
        getModel().getRequestRegister(bean, new ICallBack<RequestRegisterResult>() {

            @Override
            public void onResult(RequestRegisterResult bean, String msg) {
                getDialog().dismiss();
                if (bean == null) {
                    showToast(msg);
                } else {
                    // The countdown is stopped before `finish`, so no tick updates the button
                    // afterwards.
                    stopImageTimerTask();
                    showToast("注册成功");
                    finish();
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        final String phone = et_phoneInput.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
            ProjectUtil.shakeAimation(et_phoneInput);
            return;
        }
        if (!VerificationUtils.matcherPhoneNum(phone)) {
            showToast("手机号不对");
            ProjectUtil.shakeAimation(et_phoneInput);
            return;
        }

        // The button stays disabled until `resetSendButton` runs, either when the countdown
        // reaches 0 or when the request fails.
        btn_sendSecurity.setEnabled(false);
        getDialog().show();
        /** 开启计时器 */
        startImageTimerTask();
        // The countdown is already running before the request is sent; a failure below stops it
        // and restores the button.
        RequestVerify bean = new RequestVerify();
        bean.user = phone;
        // ForgetActivity asks with type "1" (reset); a sign-up code is asked with "0".
        bean.type = "0";
        getModel().getRequestVerify(bean, new ICallBack<RequestVerifyResult>() {
            @Override
            public void onResult(RequestVerifyResult bean, String msg) {
                getDialog().dismiss();
                if (bean == null) {
                    showToast(msg);
                    // On failure the button is restored at once rather than waiting out the
                    // countdown.
                    resetSendButton();
                } else {
                    showToast("验证码已成功发送");
                }
            }
        });
    }

    private void resetSendButton() {
        stopImageTimerTask();
        btn_sendSecurity.setText("获取验证码");//设置按钮文字
        btn_sendSecurity.setTextColor(getResources().getColor(R.color.text_color_sky_blue));
        btn_sendSecurity.setEnabled(true);
        // `time` goes back to 60 so the next countdown starts full.
        time = 60;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any field that is blank after trimming disables the button. The stricter checks still
        // run on click in `requestRegister`.
        btn_register.setEnabled(!TextUtils.isEmpty(et_phoneInput.getText().toString().trim())
                && !TextUtils.isEmpty(et_securityCodeInput.getText().toString().trim())
                && !TextUtils.isEmpty(et_passwdInput.getText().toString().trim())
                && !TextUtils.isEmpty(et_confirmPasswdInput.getText().toString().trim()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        findViews();
        et_phoneInput = (EditText) findViewById(R.id.et_phoneInput);
        et_securityCodeInput = (EditText) findViewById(R.id.et_securityCodeInput);
        et_passwdInput = (EditText) findViewById(R.id.et_passwdInput);
        et_confirmPasswdInput = (EditText) findViewById(R.id.et_confirmPasswdInput);

        btn_sendSecurity = (Button) findViewById(R.id.btn_sendSecurity);
        btn_register = (Button) findViewById(R.id.btn_register);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void listener() {
        btn_sendSecurity.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        //输入内容的变化
        et_phoneInput.addTextChangedListener(this);
        et_securityCodeInput.addTextChangedListener(this);
        et_passwdInput.addTextChangedListener(this);
        et_confirmPasswdInput.addTextChangedListener(this);
    }

    /**
     * 时间
     */
    int time = 60;
    /**
     * Created with the activity on the main thread, so the posted ticks run there and may update
     * the button.
     */
    Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Trace: the first tick, one second after start, shows "60s后重试" and leaves `time` at
            // 59. The tick that shows "1s" leaves it at 0, and the next one, about 61 seconds in,
            // resets the button.
            if (time == 0) {
                resetSendButton();
            } else {
                // The next tick is queued before the label changes, so ticks stay one second
                // apart.
                handler.postDelayed(runnable, 1000);
                btn_sendSecurity.setText(String.format("%ds后重试", time));//设置按钮文字
                btn_sendSecurity.setTextColor(Color.parseColor("#CCCCCC"));
                time--;
            }
        }
    };

    /**
     * 开始倒计时
     */
    private void startImageTimerTask() {
        // 先关闭上一组任务
        stopImageTimerTask();
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 关闭计时器
     */
    private void stopImageTimerTask() {
        // Only pending ticks are removed; `time` is not reset here. A new countdown can start only
        // while the button is enabled, which is initially or after `resetSendButton`, so `time` is
        // 60 then.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the activity is destroyed, so none runs afterwards.
        stopImageTimerTask();
        super.onDestroy();
    }
}
