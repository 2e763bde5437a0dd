/*
 * Logs a user in with account and password and then signs the same phone number into a second
 * service. A TextWatcher enables the login button only while both fields are non-blank. login()
 * validates the input and sends the account with an MD5 of the password through getModel(). On
 * status 0 it fills BaseApplication's static user fields, saves the credentials, notifies the
 * static OnLogingOkListener and calls login_zswl. login_zswl posts to a second endpoint; a
 * "result" key there sends control to registerUser, which retries login_zswl on success, while a
 * non-blank channelId stores ids and starts PushService.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.service.MainConstant;
import cn.velnorex.mobile.owner.service.PushService;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.minodex.R;
import com.minodex.bean.requst.RequestLogin;
import com.minodex.bean.result.RequestLoginResult;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
	private TextView forget;
	private ImageView tvLeft;
	private TextView tvRight;
	private TextView tvTitle;
	private TextView tv_22;
	/**
	 * 登录
	 */
	private TextView tv_login;
	/**
	 * 账号
	 */
	private EditText et_accountInput;
	/**
	 * 密码
	 */
	private EditText et_passwordInput;
	/**
	 * 忘记密码
	 */
	private TextView tv_forgetPasswd;

	@Override
	protected void onLCreate() {

	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_login;
	}

	private void findViews() {
		tvLeft = (ImageView) findViewById(R.id.tv_left);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvRight = (TextView) findViewById(R.id.tv_right);
		tvTitle.setText("账号登录");

		tvLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void initView() {
		tv_login = (TextView)findViewById(R.id.tv_login);
		et_accountInput = (EditText)findViewById(R.id.et_accountInput);
		et_passwordInput = (EditText)findViewById(R.id.et_passwordInput);
		tv_forgetPasswd = (TextView)findViewById(R.id.tv_forgetPasswd);
		findViews();
		tv_22 = (TextView)findViewById(R.id.tv_22);
		forget = (TextView)findViewById(R.id.forget);
	}

	@Override
	public void initData() {

		// Both branches prefill saved credentials, and because the test uses ||, one non-empty
		// value is enough to fill both fields. Only when a user is already set is the button
		// explicitly enabled here.
		if (BaseApplication.currentUser != null) {
			String user = LoLUtils.SP.getString("username", "");
			String pass = LoLUtils.SP.getString("password", "");

			if (!TextUtils.isEmpty(user) || !TextUtils.isEmpty(pass)) {
				et_accountInput.setText(user);
				et_passwordInput.setText(pass);
				tv_login.setEnabled(true);
			}
		} else {
			String user = LoLUtils.SP.getString("username", "");
			String pass = LoLUtils.SP.getString("password", "");

			if (!TextUtils.isEmpty(user) || !TextUtils.isEmpty(pass)) {
				et_accountInput.setText(user);
				et_passwordInput.setText(pass);
			}
		}
	}

	@Override
	protected void listener() {
		et_accountInput.addTextChangedListener(this);
		et_passwordInput.addTextChangedListener(this);
		// Underlines the register link so it reads as clickable.
		tv_22.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_22.setOnClickListener(this);
		forget.setOnClickListener(this);
		tv_forgetPasswd.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		// The button starts enabled whatever the fields hold; onTextChanged disables it only after
		// an edit leaves either field blank.
		tv_login.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_login:
			login();
			break;
		case R.id.forget:
			goToActivityByClass(this, ForgetActivity.class);
			break;
		case R.id.tv_forgetPasswd:
			
			Intent intent = new Intent();
			intent.setClass(this, ForgetActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_22:
			goToActivityByClass(this, RegisterActivity.class);
			break;

		default:
			break;
		}

	}

	private void login() {
		// Input is trimmed, so a value of only spaces counts as empty: the field shakes and no
		// request or dialog is started.
		final String account = et_accountInput.getText().toString().trim();
		if (account.equals("")) {
			showToast("账号不能空");
			ProjectUtil.shakeAimation(et_accountInput);
			return;
		}
		final String passwd = et_passwordInput.getText().toString().trim();
		if (passwd.equals("")) {
			showToast("密码不能空");
			ProjectUtil.shakeAimation(et_passwordInput);
			return;
		}

		getDialog().show();
		RequestLogin bean = new RequestLogin();

		bean.user = account;
		// Only the MD5 hash goes to the server, while the trimmed plain value is kept for saving
		// on success.
		bean.pass = CipherUtils.md5L(passwd);

		getModel().getRequestLogin(bean, new ICallBack<RequestLoginResult>() {

			@Override
			public void onResult(RequestLoginResult bean, String msg) {
				// The dialog is dismissed whatever the outcome. A null bean means the request
				// itself failed, and msg carries the text to show.
				getDialog().dismiss();
				if (bean == null) {
					showToast(msg);
				} else {
					switch (bean.status) {
					case 0:
						BaseApplication.isLoging = true;
						// 需要设置全局数据
						BaseApplication.currentUser = bean;
						BaseApplication.phone = account;
						// A header image value without "http:" is treated as a bare file name and
						// prefixed with the upload base; for example "a.png" becomes that base
						// followed by "a.png".
						if (!BaseApplication.currentUser.data.headerimg.contains("http:")) {
							BaseApplication.currentUser.data.headerimg = "http://203.0.113.10/Public/Uploads/" + BaseApplication.currentUser.data.headerimg;
						}
						// Result code 0x55 (85) is what a caller that started this screen for a
						// result receives.
						setResult(0x55);
						showToast("登陆成功！");
						// The listener is static, so a single callback registered from anywhere is
						// shared by every instance and stays set until replaced.
						if (listener != null) {
							listener.LodingOk();
						}
						LoLUtils.SP.putString("username", account);
						LoLUtils.SP.putString("password", passwd);
						
						// The second login runs asynchronously, and its callbacks still fire after
						// this screen starts finishing.
						login_zswl(account);
						finish();
						
						break;

					default:
						showToast(bean.msg);
						break;
					}

				}
			}
		});

	}
	

	private void login_zswl(String phone) {
		// Stored preference data is cleared first so ids from a previous account are not reused,
		// and a connected chat session is logged out before the new login.
		UtilPreference.clearMydata(getApplicationContext());
		if (EMChatManager.getInstance().isConnected()) {
			MainConstant.getInstance(getApplicationContext()).logout();
		}
		String url = "http://203.0.113.20/appLogin.do";

		RequestParams params = new RequestParams();
		params.add("userName", phone);
		params.add("password", "PLACEHOLDER_PASSWORD");
		params.add("loginType", "2");
		params.add("version", "2");

		HttpUtil.post(url, params, new HttpUtil.RequestListener() {

			@Override
			public void success(String response) {
				JSONObject jsonObj = null;
				try {
					jsonObj = new JSONObject(response).getJSONObject("body");
					// A "result" key in the body leads to registration; registerUser calls back
					// into this method on success, so each failed login can trigger one
					// register-and-retry round.
					if(jsonObj.has("result")){
						registerUser(phone);
					}else{
						// All four ids are saved only when channelId is present and non-blank. If
						// userId, custId or agentId is missing, getString throws and the catch
						// finishes the screen.
						if (jsonObj.has("channelId") && !StringUtil.isBlank(jsonObj.getString("channelId"))) {
							UtilPreference.saveString(getApplicationContext(), "channelId", jsonObj.getString("channelId"));
							UtilPreference.saveString(getApplicationContext(), "userId", jsonObj.getString("userId"));
							UtilPreference.saveString(getApplicationContext(), "custId", jsonObj.getString("custId"));
							UtilPreference.saveString(getApplicationContext(), "agentId", jsonObj.getString("agentId"));
							//把用户名存起来
							UtilPreference.saveString(getApplicationContext(), "userName", phone);
							// 启动推送服务
							startPushService();
							finish();
						} else {
							showToast("初始化车辆管理推送失败");
						}
						
					}
				} catch (JSONException e) {
					finish();
					e.printStackTrace();
				}
			}

			@Override
			public void failed(Throwable error) {
				finish();
			}
		});

	}
	
	/**
	 * 启动PushService
	 */
	public void startPushService() {
		// The chat SDK is marked initialised before the push service is started.
		EMChat.getInstance().setAppInited();

		// The service is started from a new background thread. setPackage limits the intent to
		// this app's own package.
		Thread serviceThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Intent intent = null;
				Log.i("PushService", "PushService开启");
				intent = PushService.getIntent();
				intent.setPackage("com.minodex");
				getApplicationContext().startService(intent);
			}
		});
		serviceThread.start();
	}
	
	private void registerUser(String phone) {
		String url = "http://203.0.113.20/registerUser.do";
		RequestParams params = new RequestParams();
		params.add("account", phone);
		params.add("tele", phone);
		params.add("password", "PLACEHOLDER_PASSWORD");
		HttpUtil.post(url, params, new HttpUtil.RequestListener() {

			@Override
			public void success(String response) {
				JSONObject jsonObj = null;
				try {
					jsonObj = new JSONObject(response).getJSONObject("body");
					// Success is judged by whether the raw response text contains the success
					// word. Parsing "body" only matters in that a non-JSON or body-less response
					// jumps to the catch and finishes.
					if (response.contains("成功")) {
						login_zswl(phone);
					} else {
						finish();
					}
				} catch (JSONException e) {
					e.printStackTrace();
					finish();
				}

			}

			@Override
			public void failed(Throwable error) {
				finish();
			}
		});
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields are read on every change, because one watcher serves both EditTexts and
		// cannot tell which one fired.
		String account = et_accountInput.getText().toString().trim();
		String passwd = et_passwordInput.getText().toString().trim();

		if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(passwd)) {
			tv_login.setEnabled(true);
		} else {
			tv_login.setEnabled(false);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
	
	public static interface OnLogingOkListener{
		public void LodingOk();
	}
	
	/**
	 * A static field, so registration outlives any single LoginActivity instance and
	 * setOnLogingOkListener can be called before the screen is created.
	 */
	private static OnLogingOkListener listener;
	public static void setOnLogingOkListener(OnLogingOkListener listener){
		LoginActivity.listener = listener;
		
	}

}
