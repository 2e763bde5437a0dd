/*
 * Runs a checkout screen where a signed-in user enters an amount to pay a merchant, lowers it with
 * either a voucher or points, and pays through Alipay or WeChat Pay. The amount watcher, the
 * voucher callback from UseKaJuanActivity and the points seek-bar dialog all write the shared
 * discount fields and refresh the payable total in mTvMoney. initJiFen loads the points ratios and
 * balance that the dialog and the Alipay balance check read. The pay button opens an overlay whose
 * two entries start either request. Alipay success returns through mHandler, an "ACTION_YEPAY"
 * broadcast is also treated as success, and both paths end in requestOrder.
 */
package com.minodex.activity;

import alipay.H5PayDemoActivity;
import alipay.PayResult;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AlertDialog.Builder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.minodex.R;
import com.minodex.activity.UseKaJuanActivity.OnKaJuanSelectedListener;
import com.minodex.bean.requst.RequestMaidanorder;
import com.minodex.bean.requst.RequestMaidanorder_WX;
import com.minodex.bean.result.RequestMaidanorderResult;
import com.minodex.bean.result.RequestMaidanorder_WXResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.PreciseCompute;
import com.minodex.view.CircularSeekBar;
import com.minodex.view.CircularSeekBar.OnCircularSeekBarChangeListener;
import com.minodex.view.SelectedDialog_1;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 付款页面
 */
public class PayActivity extends BaseActivity {
	
	private String co_name;
	/**
	 * Merchant id from the launching intent; sent as "company" in every order request and as
	 * "co_id" to the points lookup and the voucher screen.
	 */
	private String co_id;
	

	@ViewInject(R.id.iv_card_money)
	private ImageView iv_card_money;
	@ViewInject(R.id.iv_jifen_money)
	private ImageView iv_jifen_money;

	@ViewInject(R.id.rl)
	private RelativeLayout rl_1;
	@ViewInject(R.id.r2)
	private RelativeLayout rl_2;

	private ImageView tvLeft;

	private TextView tvTitle;

	private TextView tvRight;

	private EditText mEtInput;

	/** 商家名称 */
	private String company;
	private TextView tv_content_jifen;
	private TextView tv_content_number;
	private CircularSeekBar seekbar;

	/** 目标消费金额 */
	private double sub_money;
	private String sub_ka_id;
	@ViewInject(R.id.tv_jifen_money)
	private TextView tv_jifen_money;
	@ViewInject(R.id.tv_kq_money)
	private TextView tv_kq_money;
	/**
	 * Overlay holding the two payment entries; hidden until the pay button shows it, and hidden
	 * again when an entry or run is tapped.
	 */
	private SelectedDialog_1 selectedDialog1;
	private Builder builder;
	
	/**
	 * Written only by changeButton; picks whether the total and both pay requests use the voucher
	 * or the points discount.
	 */
	private boolean mCurrentType;

	/** 积分金额使用比例 */
	private int pointstomoney;
	/** 使用人民币多 积分 */
	private double usepoint;
	
	
	/**
	 * 寻找View ID
	 */
	
	private void findViews() {
		 tvLeft =  (ImageView) findViewById(R.id.tv_left);
		 tvTitle =  (TextView) findViewById(R.id.tv_title);
		 tvRight =  (TextView) findViewById(R.id.tv_right);
		 tvTitle.setText("买单");
		 tvLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
			});
		
	}
	
	@Override
	protected void onShowMessage(RelativeLayout layout) {
		super.onShowMessage(layout);
		// initData reads selectedDialog1.tv_2 and tv_3, so this overlay must already be attached
		// before initData runs.
		selectedDialog1 = new SelectedDialog_1(this);
		selectedDialog1.setVisibility(View.GONE);
		layout.addView(selectedDialog1);
	}



	@Override
	protected void onLCreate() {
		// Only co_id takes part in requests; company is kept from the intent without further use
		// here.
		company = getIntent().getStringExtra("company");
		co_id = getIntent().getStringExtra("co_id");
		// Created and registered once with APP_ID; both WeChat branches send their PayReq through
		// it.
		msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
		msgApi.registerApp(APP_ID);
		
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_new_pay;
	}

	
	private TextView mTvKaJuan;
	private TextView mTvMoney;
	// mCurrentType: false 卡劵 , true 积分
	
	@Override
	protected void initView() {
		findViews();
		mTvKaJuan = (TextView) findViewById(R.id.tv_ka_juan);
		mTvMoney = (TextView) findViewById(R.id.ev_money_result);
		mEtInput = (EditText) findViewById(R.id.edit_pay_money);
		// Keeps the amount to at most two decimals and no leading zero, then refreshes the total
		// and the points prompt on every change.
		mEtInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 最多输入 两位
				try {
					// Example: "12.345" has its dot at index 2, and 6-1-2=3 digits follow it, so
					// it is cut to subSequence(0,5) = "12.34".
					if (s.toString().contains(".")) {
						if (s.length() - 1 - s.toString().indexOf(".") > 2) {
							s = s.toString().subSequence(0,
									s.toString().indexOf(".") + 3);
							mEtInput.setText(s);
							mEtInput.setSelection(s.length());
						}
					}
					// Only a field holding just "." matches; it becomes "0." with the cursor after
					// the dot.
					if (s.toString().trim().substring(0).equals(".")) {
						s = "0" + s;
						mEtInput.setText(s);
						mEtInput.setSelection(2);
					}
					// Example: "05" starts with 0 and its second char is not ".", so the field is
					// reset to "0".
					if (s.toString().startsWith("0")
							&& s.toString().trim().length() > 1) {
						if (!s.toString().substring(1, 2).equals(".")) {
							mEtInput.setText(s.subSequence(0, 1));
							mEtInput.setSelection(1);
							// The setText above runs this watcher again with "0", and that pass
							// does the total refresh, so returning here skips nothing.
							return;
						}
					}
				} catch (Exception e) {
				}
				// Reads the field rather than s because the setText calls above may have replaced
				// the text.
				String toString = mEtInput.getText().toString();
				// A new amount changes the points it allows, so points are chosen again before paying.
				mJiFenMoney = 0;
				if (toString.length() > 0) {
					double v = Double.parseDouble(toString);
					// With mJiFenMoney just reset to 0, points mode shows the full amount; in
					// voucher mode an entry of 100 with a 15 voucher shows "￥ 85.0"-style output
					// from PreciseCompute.sub.
					mTvMoney.setText("￥ "+PreciseCompute.sub(Double.valueOf(v),Double.valueOf(mCurrentType ? mJiFenMoney : sub_money)));
				}else{
					mTvMoney.setText("￥ 0");
				}
				isInput = true;
				// An empty field fails to parse, which blanks the points label; any valid number
				// sets it back to the "请选择" prompt.
				try {
					int i = (int) (Double.parseDouble(toString) / usepoint);
					tv_jifen_money.setText("请选择");
				} catch (Exception e) {
					tv_jifen_money.setText("");
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});
	}

	/**
	 * xUtils binds clicks on these view ids to this method.
	 */
	@Event({ R.id.rl,R.id.tv_jifen_money,R.id.r2,R.id.tv_kq_money,R.id.imgb_card})
	private void onLayoutClick(View v) {
		switch (v.getId()) {
		case R.id.rl:
			changeButton(0);
			break;
		// A voucher can only be picked once the amount parses; the chosen voucher comes back
		// through the static listener set in initData.
		case R.id.tv_kq_money:
		case R.id.imgb_card:
			double aDouble;
			
			try {
				hideKeyboard();
				aDouble = Double.parseDouble(mEtInput.getText().toString());
			} catch (NumberFormatException e) {
				ProjectUtil.shakeAimation(mEtInput);
				showToast("请输入买单金额！");
				return;
			}
			Intent intent = new Intent(getActivity(), UseKaJuanActivity.class);
			intent.putExtra("pay_num", aDouble);
			intent.putExtra("co_id", co_id);
			startActivity(intent);
			break;
			
		// Switching to points only checks that the amount parses; the points themselves are chosen
		// in the seek-bar dialog.
		case R.id.r2:
			try {
				hideKeyboard();
				double aDouble2 = Double.parseDouble(mEtInput.getText().toString());
			} catch (NumberFormatException e) {
				ProjectUtil.shakeAimation(mEtInput);
				showToast("请输入买单金额！");
				return;
			}
			changeButton(1);
			break;
			
		case R.id.tv_jifen_money:
			
			double payNumber;
			
			try {
				hideKeyboard();
				payNumber = Double.parseDouble(mEtInput.getText().toString());
			} catch (NumberFormatException e) {
				ProjectUtil.shakeAimation(mEtInput);
				showToast("请输入买单金额！");
				return;
			}
			
			try {
				// Any failure while building the dialog is swallowed, so the screen stays as it
				// was.
				showSeekBarDialog(payNumber);
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}


	/**
	 * 0 selects voucher mode and anything else points mode; swaps the two check icons and
	 * recomputes the total for that mode.
	 */
	private void changeButton(int i) {
		if (i == 0) {
			iv_card_money.setImageResource(R.drawable.confirm_red);
			iv_jifen_money.setImageResource(R.drawable.confirm_gp2);
			mCurrentType = false;
			setResult_1();
		} else {
			iv_card_money.setImageResource(R.drawable.confirm_gp2);
			iv_jifen_money.setImageResource(R.drawable.confirm_red);
			mCurrentType = true;
			setResult_2();
		}
	}

	private void setResult_2() {
		tv_jifen_money.setText("使用 " + mProgress + " 积分");
		// Double.valueOf throws on an empty field; the r2 click validates first and the seek-bar
		// listener wraps this call in try.
		mCurrentMoney = PreciseCompute.sub(Double.valueOf(mEtInput.getText()
				.toString()), mJiFenMoney);
		mTvMoney.setText("￥ " + mCurrentMoney);
	}


	private void setResult_1() {
		try {
			String toString = mEtInput.getText().toString();
			if (toString.length()>0) {
				double v = Double.parseDouble(toString);
				// Subtracts the selected voucher value sub_money, which stays 0 until a voucher is
				// picked.
				mTvMoney.setText("￥ "+PreciseCompute.sub(Double.valueOf(v),Double.valueOf(sub_money)));
			}else{
				mTvMoney.setText("￥ 0");
			}
		} catch (Exception e) {
		}
	}

	// 微信支付操作

	public static final String APP_ID = "YOUR_WX_APP_ID"; // APPID

	private IWXAPI msgApi;


	/** 去支付宝 */
	private void requestAlipay() {
		// An empty amount or a points choice above the balance stops here with a toast and sends
		// nothing.
		if (mEtInput.getText().toString().length()<1) {
			showToast("请输入正确金额");
		}else if (mCurrentType&&mProgress>points) {
			showToast("积分不足!");
		}else{
		if (mCurrentType) {
			// Points orders skip the model layer and post straight to the points endpoint with the
			// chosen points and the reduced amount.
			RequestParams params = new RequestParams("http://203.0.113.10/api.php/home/pay/maidanorder_point");
			params.addBodyParameter("us_id", ""+BaseApplication.currentUser.data.id);
			// Points and vouchers are exclusive, so the voucher id is always "0" here.
			params.addBodyParameter("vol_id", "0");
			params.addBodyParameter("points", ""+mProgress);
			
			params.addBodyParameter("company", ""+co_id);
			params.addBodyParameter("money", ""+mEtInput.getText().toString());
			// mCurrentMoney was set by the last seek-bar move or setResult_2, so it matches the
			// total on screen.
			params.addBodyParameter("payment_amount", ""+mCurrentMoney);
			params.addBodyParameter("paytype", "20");
			
			params.addBodyParameter("key", "123");
			x.http().post(params, new CommonCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject result) {
					try {
						int status = result.getInt("status");
						// Only status 0 carries an order; any other status shows the server's msg
						// and no payment starts.
						if (status==0) {
							RequestMaidanorderResult json = new Gson().fromJson(result.toString(), RequestMaidanorderResult.class);
							startPay(json);
						}else{
							showToast(result.getString("msg"));
						}
					} catch (JSONException e) {
						showToast("积分抵扣有误,请重试!");
						return;
					}
				}
				
				@Override
				public void onFinished() {
				}
				
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					showToast("积分有误,请重试!");
				}
				
				@Override
				public void onCancelled(CancelledException cex) {
				}
			});
			
		} else {

		// Voucher mode (or no discount) goes through the model layer with the selected voucher id
		// and the raw amount.
		RequestMaidanorder bean = new RequestMaidanorder();
		bean.company = co_id;
		bean.us_id = BaseApplication.currentUser.data.id;
		bean.money = mEtInput.getText().toString();
		bean.paytype = "20";
		// Stays "0" unless the voucher callback has stored a voucher's id.
		bean.vol_id = mCurrentCard_id;
		getModel().getRequestMaidanorder(bean,
				new ICallBack<RequestMaidanorderResult>() {
					@Override
					public void onResult(RequestMaidanorderResult bean,
							String msg) {
						if (bean == null) {
							showToast(msg);
						} else {
							startPay(bean);
						}
					}
				});
		}
		}
	}

	/**
	 * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and only hands the
	 * raw result string back.
	 */
	private void startPay(final RequestMaidanorderResult bean) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(getActivity());
				// 调用支付接口，获取支付结果
				String result = alipay.pay(bean.data,true);

				// what = 1 is the only case mHandler acts on; the Handler brings the result back
				// to the thread that created the activity.
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
		
	}
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				PayResult payResult = new PayResult((String) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					showToast("支付成功");
					// Only status "9000" leads to the finish screen; the other statuses show a
					// toast and leave the user on this screen.
					requestOrder();
					
				} else {
					// 判断resultStatus 为非9000则代表可能支付失败
					// “8000” 代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
					if (TextUtils.equals(resultStatus, "8000")) {
						showToast("支付结果确认中");
					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
						showToast("支付失败");
					}
				}
				break;
			}
			default:
				break;
			}
		};
	};
	
	
	// ========== 积分=============
	private int mProgress = 0;
	/**	已选积分金额*/
	private double mJiFenMoney = 0;
	/**	付款金额*/
	private double mCurrentMoney = 0;
	
	/**
	 * Points balance from initJiFen; compared with mProgress before an Alipay points order.
	 */
	private int points;

	private boolean isInput = false;

	/**
	 * Voucher id sent as vol_id; "0" means no voucher.
	 */
	private String mCurrentCard_id ="0";

	/**
	 * Mirrors requestAlipay but sends paytype "10" and hands the server's signing fields to
	 * WeChat; its outcome is not read in this class.
	 */
	private void requestWXPay() {
		if (mEtInput.getText().toString().length()<1) {
			showToast("请输入正确金额");
			return;
		}
		if (mCurrentType) {
			RequestParams params = new RequestParams("http://203.0.113.10/api.php/home/pay/maidanorder_point");
			params.addBodyParameter("us_id", ""+BaseApplication.currentUser.data.id);
			params.addBodyParameter("vol_id", "0");
			params.addBodyParameter("points", ""+mProgress);
			
			params.addBodyParameter("company", ""+co_id);
			params.addBodyParameter("money", ""+mEtInput.getText().toString());
			params.addBodyParameter("payment_amount", ""+mCurrentMoney);
			params.addBodyParameter("paytype", "10");
			
			params.addBodyParameter("key", "123");
			x.http().post(params, new CommonCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject result) {
					try {
						int status = result.getInt("status");
						if (status==0) {
							RequestMaidanorder_WXResult json = new Gson().fromJson(result.toString(), RequestMaidanorder_WXResult.class);
							// Every field but appId and the fixed packageValue comes from the
							// server response.
							PayReq req = new PayReq();
							req.appId = APP_ID;
							req.partnerId = json.data.partnerid;
							req.prepayId = json.data.prepayid;
							req.nonceStr = json.data.noncestr;
							req.timeStamp = json.data.timestamp;
							req.packageValue = "Sign=WXPay";
							req.sign = json.data.sign;
							msgApi.sendReq(req);
						}else{
							showToast(result.getString("msg"));
						}
					} catch (JSONException e) {
						showToast("积分抵扣有误,请重试!");
						return;
					}
				}
				
				@Override
				public void onFinished() {
				}
				
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					showToast("积分有误,请重试!");
				}
				
				@Override
				public void onCancelled(CancelledException cex) {
				}
			});
			
		} else {

		RequestMaidanorder_WX bean = new RequestMaidanorder_WX();
		bean.company = ""+co_id;
		bean.us_id = ""+BaseApplication.currentUser.data.id;
		bean.money = mEtInput.getText().toString();
		bean.paytype = "10";
		bean.vol_id = ""+mCurrentCard_id;
		getModel().getRequestMaidanorder_WX(bean,
				new ICallBack<RequestMaidanorder_WXResult>() {
					@Override
					public void onResult(RequestMaidanorder_WXResult bean,
							String msg) {
						// A null result ends the flow without a toast, unlike the Alipay voucher
						// branch.
						if (bean != null) {
							PayReq req = new PayReq();
							req.appId = APP_ID;
							req.partnerId = bean.data.partnerid;
							req.prepayId = bean.data.prepayid;
							req.nonceStr = bean.data.noncestr;
							req.timeStamp = bean.data.timestamp;
							req.packageValue = "Sign=WXPay";
							req.sign = bean.data.sign;
							msgApi.sendReq(req);
						}
						
					}
				});
			}
		}
	
	private void requestOrder() {
		Intent intent = new Intent(this, PayFinishActivity.class);
		// Passes the total label text as shown, including its "￥ " prefix.
		intent.putExtra("money", mTvMoney.getText().toString());
		startActivity(intent);
		finish();
	}

	
	@Override
	protected void initData() {
		// Without a signed-in user the login screen is opened and this activity finished.
		if (BaseApplication.currentUser==null) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			finish();
		}
		
		
		// The listener is static on UseKaJuanActivity, so each new PayActivity replaces the
		// previous one's registration.
		UseKaJuanActivity.setOnKaJuanSelectedListener(new OnKaJuanSelectedListener() {
			@Override
			public void onOnKaJuanSelected(String ka_id, String vo_money,String id) {
				tv_kq_money.setText(" 省：" + vo_money);
				sub_ka_id = ka_id;
				try {
					// A voucher value that does not parse counts as no discount.
					sub_money = Double.parseDouble(vo_money);
				} catch (NumberFormatException e) {
					sub_money = 0;
				}
				String toString = mEtInput.getText().toString();
				double v = Double.parseDouble(toString);
				mTvMoney.setText("￥ "+PreciseCompute.sub(Double.valueOf(v), Double.valueOf(sub_money)));
				mCurrentCard_id = id;
				// Picking a voucher switches to voucher mode, which drops any points discount from
				// the total.
				changeButton(0);
			}
		});
		// tv_2 starts the Alipay flow and tv_3 the WeChat flow; both close the overlay afterwards.
		selectedDialog1.tv_2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				requestAlipay();
				hideKeyboard();
			selectedDialog1.setVisibility(View.GONE);
			}
		});
		
		selectedDialog1.tv_3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestWXPay();
				hideKeyboard();
				selectedDialog1.setVisibility(View.GONE);
			}
		});
		
		findViewById(R.id.tv_pay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In points mode with no points chosen yet, the seek-bar dialog opens instead of
				// the payment overlay.
				if (mJiFenMoney==0&&mCurrentType) {
					selectedDialog1.setVisibility(View.GONE);
					showSeekBarDialog(0);
					showToast("请选择抵扣积分");
				}else{
					hideKeyboard();
					selectedDialog1.setVisibility(View.VISIBLE);
				}
			}
		});
		initJiFen();
	}

	/**
	 * Registered in listener and released in onDestroy.
	 */
	private BroadcastReceiver receiver;

	@Override
	protected void onDestroy() {
		// Unregistered and cleared before super.onDestroy so the receiver is not left registered
		// after the activity is gone.
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroy();
	}

	@Override
	protected void listener() {
		// Any "ACTION_YEPAY" broadcast is handled as a completed payment and opens the finish
		// screen.
		receiver = new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent intent) {
				showToast("支付成功");
				requestOrder();
			}
		};
		IntentFilter filter = new IntentFilter("ACTION_YEPAY");
		registerReceiver(receiver, filter);
	}

	@Override
	public void hideKeyboard() {
		InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// A window token is needed to hide the keyboard, so nothing happens when no view has
		// focus.
		if ((getWindow().getAttributes().softInputMode != 2)
				&& (getWindow().getCurrentFocus() != null))
			mInputMethodManager.hideSoftInputFromWindow(getWindow()
					.getCurrentFocus().getWindowToken(), 2);
	}

	/**
	 * Its single View parameter fits Android's layout onClick signature; closes both the keyboard
	 * and the overlay.
	 */
	public void run(View v) {
		hideKeyboard();
		selectedDialog1.setVisibility(View.GONE);
	}

	/*
	 * 跳转到网页支付
	 */
	public void h5Pay(View v) {
		// Opens H5PayDemoActivity with a fixed page address in the "url" extra.
		Intent intent = new Intent(this, H5PayDemoActivity.class);
		Bundle extras = new Bundle();
		String url = "http://m.taobao.com";
		// url可以是一号店或者淘宝或者ao123等第三方的网址
		extras.putString("url", url);
		intent.putExtras(extras);
		startActivity(intent);
	}

	
	/**
	 * Builds the points dialog whose bar ranges over the most points the entered amount allows,
	 * and writes each move into mProgress, mJiFenMoney and mCurrentMoney.
	 */
	private void showSeekBarDialog(double payNumber) {
		builder = new AlertDialog.Builder(this);
		View inflate = View.inflate(getActivity(), R.layout.seek_bar_dialog, null);
		seekbar = (CircularSeekBar) inflate.findViewById(R.id.circularSeekBar1);
		tv_content_jifen = (TextView) inflate.findViewById(R.id.tv_content_jifen);
		tv_content_number = (TextView) inflate.findViewById(R.id.tv_content_number);
		AlertDialog seekBarDialog = builder.create();
		builder.setView(inflate);
				seekBarDialog = builder.show();
		
		try {
			// Example: amount 50 and usepoint 0.1 give max = 500 points; with pointstomoney 100
			// the integer division gives maxmoney 5.
			int max = (int) (Double.parseDouble(mEtInput.getText().toString())/ usepoint);
			double maxmoney =  max/pointstomoney;
			seekbar.setMax(max);
			// Presets a tenth of the maximum, e.g. 50 points labelled "0.5 元"; the listener is
			// attached only afterwards, so this preset changes mProgress and the labels but not
			// mJiFenMoney.
			mProgress = max/10;
			seekbar.setProgress(mProgress);
			
			tv_content_jifen.setText(max/10 + " 积分");
			tv_content_number.setText((maxmoney/10) + " 元");

			seekbar.setOnSeekBarChangeListener(new OnCircularSeekBarChangeListener() {
				@Override
				public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
					try {
						mProgress = progress;
						// Example: progress 250 with pointstomoney 100 gives 2.5, so an amount of
						// 50 leaves mCurrentMoney 47.5.
						mJiFenMoney = (double) progress / pointstomoney;
						tv_jifen_money.setText("使用 " + mProgress + " 积分");
						tv_content_jifen.setText(progress + " 积分");
						tv_content_number.setText(mJiFenMoney+ " 元");

						mCurrentMoney = PreciseCompute.sub(Double.valueOf(mEtInput.getText().toString()), mJiFenMoney);
						mTvMoney.setText("￥ " + mCurrentMoney);
						// Any bar move also switches the screen to points mode.
						changeButton(1);
					} catch (Exception e) {
					}
				}

				@Override
				public void onStopTrackingTouch(CircularSeekBar seekBar) {
				}

				@Override
				public void onStartTrackingTouch(CircularSeekBar seekBar) {
				}
			});
		} catch (Exception e) {
			// Reached when the amount does not parse or pointstomoney is still 0, which throws on
			// integer division before initJiFen's response arrives.
			tv_content_jifen.setText(0 + " 积分");
			tv_content_number.setText(0 + " 元");
		} 
	}
	
	/**
	 * Loads the ratios and balance the points dialog uses; needs a signed-in user and a known
	 * location, otherwise it redirects and sends nothing.
	 */
	private void initJiFen() {
		if (BaseApplication.currentUser==null) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			showToast("请先登陆");
			finish();
		}else if(BaseApplication.bdLocation==null){
			goToActivityByClass(getActivity(), CityPickerActivity.class);
			showToast("请选择城市");
		}else{
			RequestParams params = new RequestParams("http://203.0.113.10/api.php/home/pay/points");
			params.addBodyParameter("co_id", ""+co_id);
			params.addBodyParameter("us_id", ""+BaseApplication.currentUser.data.id);
			params.addBodyParameter("key", "123");
			x.http().post(params, new CommonCallback<JSONObject>() {
				@Override
				public void onSuccess(JSONObject result) {
					try {
						if(result.getInt("status")==0){
							JSONObject jsonObject = result.getJSONObject("data");
							// All three values come as strings and are parsed; usepoint and
							// pointstomoney stay 0 until this succeeds.
							usepoint = Double.parseDouble(jsonObject.getString("usepoint"));
							pointstomoney = Integer.parseInt(jsonObject.getString("pointstomoney"));
							points = Integer.parseInt(jsonObject.getString("points"));
						}else{
							showToast(result.getString("msg"));
						}
					} catch (Exception e) {
						// A malformed payload leaves the ratios at their previous values and shows
						// a failure text in the points label.
						tv_jifen_money.setText("积分比例获取失败!");
					}
				}
				
				@Override
				public void onFinished() {
				}
				
				@Override
				public void onError(Throwable ex, boolean isOnCallback) {
					tv_jifen_money.setText("积分比例获取失败!");
				}
				
				@Override
				public void onCancelled(CancelledException cex) {
				}
			});
		}
	}
	
}
