/*
 * Runs a password-reset screen where the user enters a phone number, requests a six-digit
 * verification code, and submits a new password twice. getCode checks the phone, disables the send
 * button, starts a countdown shown on that button, and one second later asks the model for a code.
 * requestChangePwd checks every field locally, then sends the code, the phone and an MD5 of the
 * password. A status of 10015 from either request stops the countdown and re-enables the send
 * button. The text watcher enables the change button only while all four fields hold non-blank
 * text.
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
import com.minodex.bean.requst.RequestForget;
import com.minodex.bean.requst.RequestVerify;
import com.minodex.bean.result.RequestForgetResult;
import com.minodex.bean.result.RequestVerifyResult;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.Utils.VerificationUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;

public class ForgetActivity extends BaseActivity implements TextWatcher,View.OnClickListener{

    /**
     * view
     */
    private EditText et_phoneInput;
    private EditText et_securityCodeInput;
    private EditText et_newPasswdInput;
    private EditText et_confirmPasswdInput;

    private Button btn_sendSecurity;
    private Button btn_changePasswd;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    /**
     * Sets the title bar text and makes the back arrow close the screen; the input fields are
     * looked up separately in initView.
     */
    private void findViews() {
        tvLeft=(ImageView) findViewById(R.id.tv_left);

        tvTitle=(TextView) findViewById(R.id.tv_title);
        tvRight=(TextView) findViewById(R.id.tv_right);
        tvTitle.setText("忘记密码");

        tvLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }

        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons registered in listener share this handler, and any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.btn_sendSecurity:
                getCode();
                break;

            case R.id.btn_changePasswd:
                requestChangePwd();
                break;

            default:
                break;
        }
    }

    /**
     * 修改密码
     */
    private void requestChangePwd() {

        // The checks run in order; the first one that fails shows a toast, shakes the offending
        // field or fields, and returns before any request is sent.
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
        if ((TextUtils.isEmpty(et_confirmPasswdInput.getText())) || TextUtils.isEmpty(et_newPasswdInput.getText())) {
            showToast("密码不能为空");
            ProjectUtil.shakeAimation(et_confirmPasswdInput);
            ProjectUtil.shakeAimation(et_newPasswdInput);
            return;
        }

        if (et_confirmPasswdInput.getText().length()<5 || et_newPasswdInput.getText().length() <5) {//判断密码的位数是否正确
            showToast("密码太短啦");
            ProjectUtil.shakeAimation(et_confirmPasswdInput);
            ProjectUtil.shakeAimation(et_newPasswdInput);
            return;
        }

        // Only the character count of exactly six is checked here, not the content.
        if (et_securityCodeInput.getText().length()!= 6) {//判断验证码的位数是否正确
            showToast("验证码格式不对");
            ProjectUtil.shakeAimation(et_securityCodeInput);
            return;
        }

        // Both strings are compared untrimmed, so a trailing space in only one field makes them
        // differ.
        if (!et_confirmPasswdInput.getText().toString().equals(et_newPasswdInput.getText().toString())) {
            showToast("两次密码不一致");
            ProjectUtil.shakeAimation(et_confirmPasswdInput);
            ProjectUtil.shakeAimation(et_newPasswdInput);
            return;
        }
        RequestForget bean = new RequestForget();
        bean.code = et_securityCodeInput.getText().toString().trim();
        bean.user = et_phoneInput.getText().toString().trim();
        // Only the confirm field is hashed and sent; the check above guarantees it matches the new
        // password.
        bean.pass = CipherUtils.md5L(et_confirmPasswdInput.getText().toString().trim());
        getModel().getRequestForget(bean, new ICallBack<RequestForgetResult>() {

            @Override
            public void onResult(RequestForgetResult bean, String msg) {
                // A null result means the request itself failed, and msg holds the reason to show.
                if(bean==null){
                    showToast(msg);
                }else{
                    // Status 0 closes the screen; 10015 restores the send button, and any other
                    // status takes no action here.
                    if(bean.getStatus()==0){
                        showToast("密码修改成功");
                        finish();
                    }else if (10015==bean.getStatus()) {
                        btn_sendSecurity.setText("获取验证码");//设置按钮文字
                        btn_sendSecurity.setTextColor(getResources().getColor(R.color.text_color_sky_blue));
                        btn_sendSecurity.setEnabled(true);
                        // time is reset before the runnable is removed so that the next
                        // startImageTimerTask counts down from 60 again.
                        time = 60;
                        stopImageTimerTask();
                    }
                }
            }
        });
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        final String phone=et_phoneInput.getText().toString();
        if(TextUtils.isEmpty(phone)){
            showToast("手机号不能为空");
            ProjectUtil.shakeAimation(et_phoneInput);
            return;
        }
        if(!VerificationUtils.matcherPhoneNum(phone)){
            showToast("手机号不对");
            ProjectUtil.shakeAimation(et_phoneInput);
            return;
        }

        // The button stays disabled until the countdown reaches zero or a 10015 status restores
        // it, which blocks repeated taps.
        btn_sendSecurity.setEnabled(false);


        // The dialog is shown now and dismissed only inside the request callback.
        getDialog().show();
        /** 开启计时器 */
        startImageTimerTask();
        // The request is posted 1000 ms later on this thread's looper, the same delay as the first
        // countdown tick.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                RequestVerify bean=new RequestVerify();
                bean.user = phone;
                bean.type = "1";
                getModel().getRequestVerify(bean, new ICallBack<RequestVerifyResult>() {
                    @Override
                    public void onResult(RequestVerifyResult bean, String msg) {
                        getDialog().dismiss();
                        if(bean==null){
                            showToast(msg);
                        }else{
                            // Here status is a String compared by value, unlike the int status
                            // checked in requestChangePwd.
                            switch (bean.status) {
                                case "0":
                                    showToast("验证码已成功发送");

                                    break;
                                case "10015":
                                    btn_sendSecurity.setText("获取验证码");//设置按钮文字

                                    btn_sendSecurity.setTextColor(Color.parseColor("#DDAE92"));

                                    btn_sendSecurity.setEnabled(true);
                                    time = 60;
                                    stopImageTimerTask();
                                    break;
                                default:
                                    // For other statuses the server message is shown, while the
                                    // countdown keeps running and the button stays disabled.
                                    showToast(bean.msg);
                                    break;
                            }
                        }
                    }

                });
            }
        }, 1000);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change in one field re-checks all four; trimming makes whitespace-only input count
        // as empty.
        String phoneString=et_phoneInput.getText().toString().trim();
        String securiString=et_securityCodeInput.getText().toString().trim();
        String newPasswdString=et_newPasswdInput.getText().toString().trim();
        String confirmPasswdString=et_confirmPasswdInput.getText().toString().trim();

        if(TextUtils.isEmpty(phoneString)||TextUtils.isEmpty(securiString)||TextUtils.isEmpty(newPasswdString)||TextUtils.isEmpty(confirmPasswdString)){
            btn_changePasswd.setEnabled(false);
        }else{
            btn_changePasswd.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        findViews();
        // These fields must be assigned before listener() runs, because it dereferences them.
        et_phoneInput =(EditText) findViewById(R.id.et_phoneInput);
        et_securityCodeInput =(EditText) findViewById(R.id.et_securityCodeInput);
        et_newPasswdInput =(EditText) findViewById(R.id.et_newPasswdInput);
        et_confirmPasswdInput =(EditText) findViewById(R.id.et_confirmPasswdInput);

        btn_sendSecurity=(Button) findViewById(R.id.btn_sendSecurity);
        btn_changePasswd=(Button) findViewById(R.id.btn_changePasswd);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void listener() {
        btn_sendSecurity.setOnClickListener(this);
        btn_changePasswd.setOnClickListener(this);
        //输入内容的变化
        et_phoneInput.addTextChangedListener(this);
        et_securityCodeInput.addTextChangedListener(this);
        et_newPasswdInput.addTextChangedListener(this);
        et_confirmPasswdInput.addTextChangedListener(this);
    }

    /**
     * 时间
     */
    int time=60;
    /**
     * Created with the activity, so its posts run on the thread that built the activity.
     */
    Handler handler=new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Starting from 60, the ticks at 1 s to 60 s show 60 down to 1, and the tick at 61 s
            // finds 0 and restores the button.
            if(time==0){
                btn_sendSecurity.setText("获取验证码");//设置按钮文字
                btn_sendSecurity.setTextColor(getResources().getColor(R.color.text_color_sky_blue));
                btn_sendSecurity.setEnabled(true);
                time=60;
                stopImageTimerTask();
            }else{
                // The next tick is reposted before the label changes, so the chain continues until
                // time reaches 0 or the runnable is removed.
                handler.postDelayed(runnable, 1000);
                String str=String.format("%ds后重试", time);
                btn_sendSecurity.setText(str);//设置按钮文字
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
        // The first tick comes one second after the start, so the button keeps its old label
        // during that second.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * 关闭计时器
     */
    private void stopImageTimerTask() {
        // Removes every pending post of this runnable but leaves time unchanged; callers reset it
        // themselves.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before teardown so no tick updates the button after the
        // activity is destroyed.
        stopImageTimerTask();
        super.onDestroy();
    }
}
