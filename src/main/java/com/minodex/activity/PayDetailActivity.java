/*
 * Shows an order's unit price, quantity and total, and lets the user apply either a coupon or
 * points as a discount and attach a referee by phone number. It then submits the order and starts
 * payment through the WeChat or Alipay SDK. Intent extras read in onLCreate seed the money,
 * quantity and ids, and the discount toggles recompute the shown total through changeButton_new
 * and changeResult. Submitting builds a request bean from the shared state (payType flags, coupon
 * id, points, referee, stored order number) and hands the server's signed reply to the matching
 * SDK. Success arrives through mHandler for Alipay or through an ACTION_YEPAY broadcast, and
 * either one opens OrderFinishActivity.
 */
package com.minodex.activity;

import alipay.H5PayDemoActivity;
import alipay.PayResult;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.minodex.R;
import com.minodex.activity.UseKaJuanActivity.OnKaJuanSelectedListener;
import com.minodex.bean.InsuranceBean;
import com.minodex.bean.requst.RequestGetgoodsorder;
import com.minodex.bean.requst.RequestGetgoodsorder_WX;
import com.minodex.bean.requst.Request_is_referee;
import com.minodex.bean.result.RequestGetgoodsorderResult;
import com.minodex.bean.result.RequestGetgoodsorder_WXResult;
import com.minodex.bean.result.Result_is_referee;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.view.DialogEditPrice;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import qiu.niorgai.StatusBarCompat;

public class PayDetailActivity extends BaseActivity implements OnClickListener {

	private TextView tvSubmit;
	private ImageView tvBack;
	private TextView tvTitle;
	private TextView tvShopName;
	private TextView tvShopMoney;
	private TextView tvNumber;
	private LinearLayout ll_paybao;
	private LinearLayout ll_co_layout;
	private LinearLayout ll_wechat;

	/**
	 * Created and registered in onLCreate; requestWechat sends each PayReq through it.
	 */
	private IWXAPI msgApi;
	private String go_id = "";
	/**
	 * Unit price; multiplied by mCurrentNumber it gives the gross total that every price display
	 * starts from.
	 */
	private double mCurrentMoney;
	/**
	 * Quantity; initData sets it to 1 when a resumed order's remaining amount replaces the price.
	 */
	private int mCurrentNumber;
	private String mCurrentShopTitle;
	private ImageView iv_card_money;
	private ImageView iv_jifen_money;

	private ImageView ivWechat;
	private ImageView ivPaybao;
	private TextView tv_jifen_money_show;
	private ImageView ivTipsPayDetail;
	private TextView tvTipsPayDetail;
	private TextView tvAllMoney;
	private TextView tvAllMoney2;
	private TextView tvKqMoney;
	private ImageButton imgbCard;// 触发跳转看使用卡券详情页面

	private BroadcastReceiver receiver;
	public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Starts true because initView calls changeButton(0).
	 */
	private boolean payType; // true表示微信支付，false表示支付宝支付
	/**
	 * changeButton_new keeps this and payType_new_card from both being true.
	 */
	private boolean payType_new_jifen; // true表示积分支付
	private boolean payType_new_card; // true表示优惠券或者卡券支付
	private String co_id = "";

	private TextView need;
	private TextView return1;
	/**
	 * False means an existing order is being paid. initData then hides the discount rows, and both
	 * request methods call the _2 model endpoints.
	 */
	private boolean isFirstSubmitOrder;
	/**
	 * Last parsed points reply. It is null until requestNewsData succeeds and is stored whatever
	 * its status, so later points selections reuse it without a new request.
	 */
	private InnerBean json;
	private TextView rl_tv_btn_jifen;
	private TextView rl_tv_btn_card;

	// 积分接口返回数据
	private static class InnerBean {

		public int status;
		public DataBean data;
		public String msg;

		public static class DataBean {
			/**
			 * Multiplied by the gross total in changeJifen to get the number of points to spend.
			 */
			public double usepoint;
			/**
			 * Points per one unit of money; changeJifen divides the point count by it.
			 */
			public int pointstomoney;
			/**
			 * User's point balance. A balance below mCurrentJifen makes changeResult reject the
			 * points option.
			 */
			public int points;
		}
	}

	/**
	 * The what code of messages that the Alipay worker thread posts to mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;
	/**
	 * Id and saving of the coupon picked in UseKaJuanActivity. sub_money stays 0 until a pick, and
	 * changeResult refuses the coupon option while it is below 1.
	 */
	private String sub_ka_id;
	private double sub_money;
	/**
	 * Formats every shown total with two decimals, e.g. 99 becomes 99.00.
	 */
	DecimalFormat df = new DecimalFormat("0.00");

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				PayResult payResult = new PayResult((String) msg.obj);
				/**
				 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
				 */
				payResult.getResult();// 同步返回需要验证的信息
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					Toast.makeText(getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(getActivity(), OrderFinishActivity.class);
					// Passes the gross total as a string, e.g. 2 × 49.5 gives "99.0"; applied
					// discounts are not subtracted.
					intent.putExtra("money", "" + mCurrentNumber * mCurrentMoney);
					startActivity(intent);
					finish();
				} else {
					// 判断resultStatus 为非9000则代表可能支付失败
					// 支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();

					} else {
						// 支付失败
						Toast.makeText(getActivity(), "支付失败", Toast.LENGTH_SHORT).show();

					}
				}
				break;
			}
			default:
				break;
			}
		};
	};
	/**
	 * Money value of mCurrentJifen. Both fields are set only by changeJifen and stay 0 until the
	 * points reply arrives.
	 */
	private float mCurrentUseJiFen;
	private int mCurrentJifen;
	/**
	 * Filled by PayDetailActivity$$ViewInjector, so these fields must stay package-visible and be
	 * injected before listener() uses them.
	 */
	@InjectView(R.id.tv_referee)
	TextView tv_referee;
	@InjectView(R.id.ll_referee_layout)
	LinearLayout ll_referee_layout;
	@InjectView(R.id.ll_referee_type_layout)
	LinearLayout ll_referee_type_layout;
	@InjectView(R.id.tv_referee_name)
	TextView tv_referee_name;
	@InjectView(R.id.tv_referee_type)
	TextView tv_referee_type;

	/**
	 * Verified referee from the lookup. When it is null, the order is sent with an empty
	 * referee_id.
	 */
	private Result_is_referee referee;

	/**
	 * Reads the order from intent extras. If either numeric extra is absent or zero, it falls back
	 * to string extras. A parse failure there is swallowed and keeps whatever was already
	 * assigned, e.g. a parsed price with a quantity still 0.
	 */
	@Override
	protected void onLCreate() {
		isFirstSubmitOrder = getIntent().getBooleanExtra("isFirstSubmitOrder", true);
		mCurrentMoney = getIntent().getDoubleExtra("order_money", 0);
		mCurrentNumber = getIntent().getIntExtra("order_number", 0);
		mCurrentShopTitle = getIntent().getStringExtra("order_title");
		if (mCurrentMoney == 0 || mCurrentNumber == 0) {
			try {
				mCurrentMoney = Double.parseDouble(getIntent().getStringExtra("goodPrice"));
				mCurrentNumber = Integer.parseInt(getIntent().getStringExtra("goodNum"));
				mCurrentShopTitle = getIntent().getStringExtra("goodName");
			} catch (Exception e) {
			}
		}

		// Either can be null when the extra is absent; initView checks for null before comparing.
		go_id = getIntent().getStringExtra("go_id");
		co_id = getIntent().getStringExtra("co_id");
		msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
		msgApi.registerApp(APP_ID);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_pay_detail;
	}

	/**
	 * Uses co_id and go_id, so it needs onLCreate to have run first. Each discount option has a
	 * label and an icon, and both carry the same toggle handler.
	 */
	@Override
	protected void initView() {
		tvBack = (ImageView) findViewById(R.id.tv_back);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvShopName = (TextView) findViewById(R.id.tv_compay_name);
		tvShopMoney = (TextView) findViewById(R.id.tv_shop_money);
		tvNumber = (TextView) findViewById(R.id.tv_number);
		tvAllMoney = (TextView) findViewById(R.id.tv_all_money_);
		tvKqMoney = (TextView) findViewById(R.id.tv_kq_money);
		imgbCard = (ImageButton) findViewById(R.id.imgb_card);

		need = (TextView) findViewById(R.id.need);
		return1 = (TextView) findViewById(R.id.return1);
		ivWechat = (ImageView) findViewById(R.id.iv_wechat);
		ivPaybao = (ImageView) findViewById(R.id.iv_paybao);
		ivTipsPayDetail = (ImageView) findViewById(R.id.iv_tips_payDetail);
		tvTipsPayDetail = (TextView) findViewById(R.id.tv_tips_payDetail);
		tvAllMoney2 = (TextView) findViewById(R.id.tv_all_money);
		tvSubmit = (TextView) findViewById(R.id.tv_submit);
		rl_tv_btn_jifen = (TextView) findViewById(R.id.rl_tv_btn_jifen);
		rl_tv_btn_card = (TextView) findViewById(R.id.rl_tv_btn_card);
		iv_card_money = (ImageView) findViewById(R.id.iv_card_money);
		iv_jifen_money = (ImageView) findViewById(R.id.iv_jifen_money);
		tv_jifen_money_show = (TextView) findViewById(R.id.tv_jifen_money);
		rl_tv_btn_card.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping an option that is already selected passes 3, which falls through to the
				// branch that deselects both.
				changeButton_new(payType_new_card ? 3 : 0);
			}
		});
		rl_tv_btn_jifen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeButton_new(payType_new_jifen ? 3 : 1);
			}
		});
		iv_card_money.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeButton_new(payType_new_card ? 3 : 0);
			}
		});
		iv_jifen_money.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				changeButton_new(payType_new_jifen ? 3 : 1);
			}
		});

		ll_paybao = (LinearLayout) findViewById(R.id.ll_paybao);
		ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
		ll_co_layout = (LinearLayout) findViewById(R.id.ll_co_layout);

		try {
			// Only these exact id values make the section visible; otherwise it keeps the layout's
			// own visibility.
			if ((co_id != null && co_id.equals("1")) || (go_id != null && go_id.equals("76"))) {
				ll_co_layout.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ll_paybao.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeButton(1);
			}
		});

		ll_wechat.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				changeButton(0);
			}
		});

		// Preselects WeChat so that payType starts true.
		changeButton(0);
		StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
	}

	/**
	 * 0 selects WeChat and any other value selects Alipay, updating both icons and payType
	 * together.
	 */
	private void changeButton(int type) {
		if (type == 0) { // 表示微信
			ivWechat.setImageResource(R.drawable.confirm_red);// 选中
			ivPaybao.setImageResource(R.drawable.confirm_gp2);
			payType = true;
		} else {// 表示支付宝
			ivWechat.setImageResource(R.drawable.confirm_gp2);
			ivPaybao.setImageResource(R.drawable.confirm_red);
			payType = false;
		}
	}

	// 0.表示卡券选定
	// 1.表示积分选定
	// 其他.表示都不选定
	private void changeButton_new(int type) {
		// Sets both icons and both flags in one step, so coupon and points are never selected at
		// the same time, then recomputes the total. Callers pass -1 or 3 to clear both; these end
		// up in changeResult(2).
		if (type == 0) {
			iv_card_money.setImageResource(R.drawable.confirm_red);// 选中
			iv_jifen_money.setImageResource(R.drawable.confirm_gp2);
			payType_new_card = true;
			payType_new_jifen = false;

			changeResult(0);
		} else if (type == 1) {
			iv_card_money.setImageResource(R.drawable.confirm_gp2);
			iv_jifen_money.setImageResource(R.drawable.confirm_red);
			payType_new_jifen = true;
			payType_new_card = false;

			changeResult(1);
		} else {
			payType_new_card = false;
			payType_new_jifen = false;
			iv_card_money.setImageResource(R.drawable.confirm_gp2);
			iv_jifen_money.setImageResource(R.drawable.confirm_gp2);

			changeResult(2);
		}
	}

	/**
	 * Writes the payable amount into tvAllMoney2 and return1. Case 0 subtracts the coupon saving,
	 * case 1 subtracts the points value, and the other cases show the gross total. A rejected
	 * option calls changeButton_new(-1), which re-enters here with 2 and restores the gross total.
	 */
	private void changeResult(int type) {
		switch (type) {
		case 0:
			// A saving below 1 counts as no coupon chosen, including a non-numeric saving that was
			// parsed as 0.
			if (sub_money < 1) {
				showToast("先选择卡卷");
				changeButton_new(-1);
				break;
			}
			double mCurrentMoneyAll = mCurrentMoney * mCurrentNumber;
			tvAllMoney2.setText("" + df.format(mCurrentMoneyAll - sub_money));
			return1.setText("￥ " + df.format(mCurrentMoneyAll - sub_money));
			break;
		case 1:
			if (json == null) {
				// The first points selection only fetches the rates. changeJifen calls back into
				// this case once json and mCurrentJifen are set.
				requestNewsData();
			} else if (json.data != null && json.data.points < mCurrentJifen) {
				changeButton_new(-1);
				showToast("积分不足");
			} else {
				double mCurrentMoneyAll2 = mCurrentMoney * mCurrentNumber;
				tvAllMoney2.setText("" + df.format(mCurrentMoneyAll2 - mCurrentUseJiFen));
				return1.setText("￥ " + df.format(mCurrentMoneyAll2 - mCurrentUseJiFen));
			}
			break;
		case 2:// 都不选定
			double mCurrentMoneyAll3 = mCurrentMoney * mCurrentNumber;
			tvAllMoney2.setText("" + df.format(mCurrentMoneyAll3));
			return1.setText("￥ " + df.format(mCurrentMoneyAll3));

			break;
		default:
			double mCurrentMoneyAll1 = mCurrentMoney * mCurrentNumber;
			tvAllMoney2.setText("" + df.format(mCurrentMoneyAll1));
			return1.setText("￥ " + df.format(mCurrentMoneyAll1));
			break;
		}

	}

	/**
	 * Posts co_id and the logged-in user's id to the points endpoint, so currentUser must be set.
	 * Gson maps the reply into InnerBean. Only status 0 goes on to changeJifen; any other status
	 * or a network error just shows a message in tv_jifen_money_show.
	 */
	private void requestNewsData() {
		String key = "http://203.0.113.10/api.php/home/pay/points";

		RequestParams bean = new RequestParams(key);
		bean.addBodyParameter("co_id", "" + co_id);
		bean.addBodyParameter("us_id", "" + BaseApplication.currentUser.data.id);
		bean.addBodyParameter("key", "123");
		LoLUtils.L.e(bean.toString());

		x.http().post(bean, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				LoLUtils.L.e("result--->" + result);
				json = new Gson().fromJson(result, InnerBean.class);
				if (json.status == 0) {
					changeJifen(json);
				} else {
					tv_jifen_money_show.setText("积分异常");
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				tv_jifen_money_show.setText("比例获取失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}

	/**
	 * Points to spend are usepoint times the gross total, truncated, plus one; dividing by
	 * pointstomoney gives their money value. Example: total 100, usepoint 0.5 and pointstomoney
	 * 100 give 51 points worth 0.51. Values under 1 are shown unformatted and larger ones with two
	 * decimals. Any exception, such as missing data, shows a retry message instead.
	 */
	private void changeJifen(InnerBean json2) {
		try {
			double mCurrentMoneyAll = mCurrentNumber * mCurrentMoney;
			mCurrentJifen = (int) (json2.data.usepoint * mCurrentMoneyAll) + 1;
			mCurrentUseJiFen = (float) mCurrentJifen / (float) json2.data.pointstomoney;
			if (mCurrentUseJiFen < 1) {
				tv_jifen_money_show.setText("可用 " + mCurrentJifen + " 积分抵" + " " + mCurrentUseJiFen + " 元");
			} else {
				String format = df.format(mCurrentUseJiFen);
				tv_jifen_money_show.setText("可用 " + mCurrentJifen + " 积分抵" + " " + format + " 元");
			}
			// Recomputes the total now that both points fields are set, which also applies the
			// balance check.
			changeResult(1);
			LoLUtils.L.e("++++json.data.points:" + json2.data.points + "++++mCurrentJifen:" + mCurrentJifen);
		} catch (Exception e) {
			tv_jifen_money_show.setText("请重试");
		}
	}

	// 提交订单
	private void requestWechat() {
		// Points can only be sent after the points reply has set a positive count.
		if (payType_new_jifen && mCurrentJifen <= 0) {
			showToast("积分验证失败");
			return;
		}

		RequestGetgoodsorder_WX bean = new RequestGetgoodsorder_WX();
		bean.us_id = BaseApplication.currentUser.data.id;
		bean.go_id = go_id;
		bean.nums = "" + mCurrentNumber;
		bean.paytype = "10"; // 支付宝是20 微信是10
		// The coupon id is sent only while the coupon option is selected; otherwise "0".
		bean.vol_id = payType_new_card ? ("" + sub_ka_id) : "0";
		bean.points = payType_new_jifen ? "" + mCurrentJifen : "0";
		bean.referee_id = referee == null ? "" : referee.referee_user_id;

		LoLUtils.L.e("detail - - > " + ProjectUtil.getJsonFromEntity(bean));
		// An order number already held by BaseApplication is sent along; otherwise order_sn keeps
		// the bean's default.
		if (BaseApplication.mCurrent_order_sn != null) {
			bean.order_sn = BaseApplication.mCurrent_order_sn;
		}

		// A resumed order uses the _2 endpoint; both branches handle the reply the same way.
		if (!isFirstSubmitOrder) {
			getModel().getRequestGetgoodsorder_WX_2(bean, new ICallBack<RequestGetgoodsorder_WXResult>() {

				@Override
				public void onResult(RequestGetgoodsorder_WXResult bean, String msg) {
					getDialog().dismiss();
					if (bean != null && bean.data != null) {
						// Submit is disabled only once signed data has arrived, so a reply without
						// data leaves the button usable for another try.
						tvSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
						tvSubmit.setEnabled(false);
						PayReq req = new PayReq();
						req.appId = APP_ID;
						req.partnerId = bean.data.partnerid;
						req.prepayId = bean.data.prepayid;
						req.nonceStr = bean.data.noncestr;
						req.timeStamp = bean.data.timestamp;
						// The WeChat SDK expects this fixed package value for app payments.
						req.packageValue = "Sign=WXPay";
						req.sign = bean.data.sign;
						// sendReq only launches the payment. In this class, only the ACTION_YEPAY
						// receiver reacts to its outcome.
						msgApi.sendReq(req);
					}
				}
			});
		} else {
			getModel().getRequestGetgoodsorder_WX(bean, new ICallBack<RequestGetgoodsorder_WXResult>() {

				@Override
				public void onResult(RequestGetgoodsorder_WXResult bean, String msg) {
					getDialog().dismiss();
					if (bean != null && bean.data != null) {
						tvSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
						tvSubmit.setEnabled(false);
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

	/**
	 * Sends the same fields as requestWechat, but with paytype 20. When the status is 0, the
	 * signed order string in data is paid on a new thread, because PayTask.pay blocks, and the
	 * result is posted to mHandler.
	 */
	private void requestAliPay() {
		if (payType_new_jifen && mCurrentJifen <= 0) {
			showToast("积分验证失败");
			return;
		}
		RequestGetgoodsorder bean = new RequestGetgoodsorder();
		bean.us_id = BaseApplication.currentUser.data.id;
		bean.go_id = go_id;
		bean.nums = "" + mCurrentNumber;
		bean.paytype = "20"; // 支付宝是20 微信是10
		bean.vol_id = payType_new_card ? sub_ka_id : "0";
		bean.points = payType_new_jifen ? "" + mCurrentJifen : "0";
		bean.referee_id = referee == null ? "" : referee.referee_user_id;

		LoLUtils.L.e("detail - - > " + ProjectUtil.getJsonFromEntity(bean));
		if (BaseApplication.mCurrent_order_sn != null) {
			bean.order_sn = BaseApplication.mCurrent_order_sn;
		}

		if (!isFirstSubmitOrder) {
			getModel().getRequestGetgoodsorder_2(bean, new ICallBack<RequestGetgoodsorderResult>() {

				@Override
				public void onResult(final RequestGetgoodsorderResult bean, String msg) {
					if (bean != null) {
						if (bean.status == 0) {
							tvSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
							tvSubmit.setEnabled(false);
							Runnable payRunnable = new Runnable() {

								@Override
								public void run() {
									PayTask alipay = new PayTask(PayDetailActivity.this);
									String result = alipay.pay(bean.data, true);

									Message msg = new Message();
									msg.what = SDK_PAY_FLAG;
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							};
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						}
						// Runs for any non-null reply, whether or not payment was started.
						finish();
					}
				}
			});
		} else {
			getModel().getRequestGetgoodsorder(bean, new ICallBack<RequestGetgoodsorderResult>() {

				@Override
				public void onResult(final RequestGetgoodsorderResult bean, String msg) {
					// Only the first-submit branch reports a null reply, showing the model's
					// message; the _2 branch ignores it.
					if (bean == null) {
						showToast(msg);
					} else {
						if (bean.status == 0) {
							tvSubmit.setBackgroundColor(getResources().getColor(R.color.gray));
							tvSubmit.setEnabled(false);
							Runnable payRunnable = new Runnable() {

								@Override
								public void run() {
									PayTask alipay = new PayTask(PayDetailActivity.this);
									String result = alipay.pay(bean.data, true);
									Message msg = new Message();
									msg.what = SDK_PAY_FLAG;
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							};
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						}
						finish();
					}
				}
			});
		}
	}

	/**
	 * Fills the summary with the gross total. For a resumed order, it hides the discount rows and
	 * labels the earlier discount, checking points before coupon. It replaces price and quantity
	 * with discount_amount and 1, and changeResult(-1) shows the new amount through its default
	 * case. Example: discount_amount "35.5" shows 35.50 in return1 and tvAllMoney2, while
	 * tvAllMoney keeps the earlier gross total.
	 */
	@Override
	protected void initData() {
		tvShopName.setText("" + mCurrentShopTitle);
		tvShopMoney.setText("￥ " + mCurrentMoney);
		tvNumber.setText("" + mCurrentNumber);
		return1.setText("￥ " + df.format(mCurrentNumber * mCurrentMoney));
		tvAllMoney.setText("￥ " + df.format(mCurrentNumber * mCurrentMoney));
		tvAllMoney2.setText("" + df.format(mCurrentNumber * mCurrentMoney));

		if (!isFirstSubmitOrder) {
			findViewById(R.id.rl).setVisibility(View.GONE);
			findViewById(R.id.r2).setVisibility(View.GONE);
			String sh_amoney = getIntent().getStringExtra("sh_amoney");
			String vol_money = getIntent().getStringExtra("vol_money");
			String discount_amount = getIntent().getStringExtra("discount_amount");

			try {
				// All three values must parse before anything is reassigned. A missing or
				// non-numeric extra throws, shows a plain label and keeps the original price and
				// quantity.
				float result = Float.parseFloat(discount_amount);
				float sh = Float.parseFloat(sh_amoney);
				float vo = Float.parseFloat(vol_money);

				if (sh > 0) {
					need.setText("积分抵 " + sh + " 元，还需支付： ");
				} else if (vo > 0) {
					need.setText("卡卷抵 " + vo + " 元，还需支付： ");
				}
				mCurrentMoney = result;
				mCurrentNumber = 1;
			} catch (Exception e) {
				need.setText("需支付： ");
			}
			changeResult(-1);
		}
	}

	/**
	 * Wires the back and submit buttons, coupon picking, the payment broadcast and the referee
	 * lookup. It registers the receiver that onDestroy unregisters.
	 */
	@Override
	protected void listener() {
		tvBack.setOnClickListener(this);
		tvSubmit.setOnClickListener(this);
		tvKqMoney.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Coupons need a logged-in user; otherwise the user is sent to LoginActivity.
				if (!BaseApplication.isLoging) {
					goToActivityByClass(getActivity(), LoginActivity.class);
				} else {
					Intent intent = new Intent(getActivity(), UseKaJuanActivity.class);
					// UseKaJuanActivity receives the gross total as a double extra.
					intent.putExtra("pay_num", mCurrentMoney * mCurrentNumber);
					intent.putExtra("co_id", co_id);
					startActivity(intent);
				}
			}
		});

		// Registered through a static setter on UseKaJuanActivity. A pick stores the coupon id and
		// its saving and selects the coupon option; a saving that does not parse becomes 0, which
		// changeResult then refuses.
		UseKaJuanActivity.setOnKaJuanSelectedListener(new OnKaJuanSelectedListener() {

			@Override
			public void onOnKaJuanSelected(String value, String yesheng, String id) {
				tvKqMoney.setText(value + "    省：" + yesheng);
				sub_ka_id = id;
				try {
					sub_money = Double.parseDouble(yesheng);
				} catch (Exception e) {
					sub_money = 0d;
				}
				changeButton_new(0);
			}
		});

		// 注册广播接收
		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				showToast("支付成功");
				Intent intent2 = new Intent(getActivity(), OrderFinishActivity.class);
				intent2.putExtra("money", "" + mCurrentNumber * mCurrentMoney);
				startActivity(intent2);
			finish();
			}
		};
		// Any broadcast with this action is treated as a successful payment and closes this
		// screen.
		IntentFilter filter = new IntentFilter("ACTION_YEPAY");
		registerReceiver(receiver, filter);
		// The referee details stay hidden until a lookup succeeds.
		ll_referee_layout.setVisibility(View.GONE);
		tv_referee.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears any earlier referee first, so a cancelled dialog or a failed lookup
				// leaves no referee on the order.
				tv_referee.setText("");
				referee = null;
				ll_referee_layout.setVisibility(View.GONE);
				Drawable nav_up = getResources().getDrawable(R.drawable.swich_close_bg);
				nav_up.setBounds(0, 0,
						nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
				tv_referee.setCompoundDrawables(null, null, nav_up, null);

				new DialogEditPrice(PayDetailActivity.this, DialogEditPrice.input_type_number, "填写推荐人", "推荐人手机号", new ICallBack<String>() {
					@Override
					public void onResult(final String bean, String msg) {
						// Only the length is checked: the input must be exactly 11 characters.
						if (bean.length() != 11) {
							showToast("格式有误,请重试!");
						} else {
							getDialog().show();
							tv_referee.setText("" + bean);
							getModel().getRequest_is_referee(new Request_is_referee(bean),
									new ICallBack<Result_is_referee>() {
										@Override
										public void onResult(final Result_is_referee bean, String msg) {
											getDialog().dismiss();
											hideKeyboard();
											if (bean != null) {
												if (bean.code == 0) {
													referee = bean;
													// Also stored on the InsuranceBean singleton.
													InsuranceBean.getInstance().Result_is_referee = bean;
													ll_referee_layout.setVisibility(View.VISIBLE);
													Drawable nav_up = getResources().getDrawable(R.drawable.swich_open_bg);
													nav_up.setBounds(0, 0,
															nav_up.getMinimumWidth()+5, nav_up.getMinimumHeight()+5);
													tv_referee.setCompoundDrawables(null, null, nav_up, null);


													tv_referee_name.setText("" + bean.referee_name);
													// A switch on a String compares with equals and
													// throws if referee_type is null.
													switch (bean.referee_type) {
													// For a business referee, the type row is shown.
													// Tapping the name opens its preview by company id,
													// and tapping the type saves the name and id in
													// LoLUtils.SP before opening ShowServiceActivity.
													case "商家":
														ll_referee_type_layout.setVisibility(View.VISIBLE);
														tv_referee_name.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View v) {
																Intent intent = new Intent(getActivity(),PreViewActivity.class);
																intent.putExtra("goods_id", bean.referee_compary_id);
																intent.putExtra("co_name", bean.referee_name);
																startActivity(intent);
															}
														});
														tv_referee_type.setOnClickListener(new OnClickListener() {
															@Override
															public void onClick(View v) {
																LoLUtils.SP.putString("current_compay_type", "" + bean.referee_name);
																LoLUtils.SP.putString("current_compay_id", "" + bean.referee_compary_id);
																goToActivityByClass(getActivity(), ShowServiceActivity.class);
															}
														});
														break;
													case "用户":
														ll_referee_type_layout.setVisibility(View.GONE);
														tv_referee_name.setText(bean.referee_name+" ( 会员 ) ");
														break;
													// Any other type counts as unregistered and discards
													// the referee.
													default:
														tv_referee.setText("未注册");
														referee = null;
														ll_referee_type_layout.setVisibility(View.GONE);
														ll_referee_layout.setVisibility(View.GONE);
														break;
													}
												} else {
													// On a nonzero code, referee stays null from the
													// reset done when the field was tapped.
													showToast("数据获取异常,请重试");
												}
											}
										}
									});
						}
					}
				}).showDialog();
			}
		});
	}

	@SuppressWarnings("unused")
	private void changeKaJuan() {
		double mCurrentMoneyAll = mCurrentMoney * mCurrentNumber;
		tvAllMoney2.setText("" + df.format(mCurrentMoneyAll - sub_money));
		return1.setText("￥ " + df.format(mCurrentMoneyAll - sub_money));
	}

	/**
	 * unregisterReceiver throws if the receiver was never registered, so this depends on
	 * listener() having run.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消广播注册
		unregisterReceiver(receiver);
		receiver = null;
	}

	/**
	 * Back closes the screen; submit dispatches on the selected payment method.
	 */
	@Override
	public void onClick(View v) {
		if (v == tvBack) {
			finish();
		} else if (v == tvSubmit) {
			requestOrder();
		}
	}

	private void requestOrder() {
		// True sends the order through WeChat, false through Alipay.
		if (payType) {
			requestWechat();
		} else {
			requestAliPay();
		}
	}

	/**
	 * 通过WAP网站支付
	 */
	public void h5Pay(View v) {
		// Takes a View, matching a layout onClick handler, and opens H5PayDemoActivity with a
		// fixed url in its extras.
		Intent intent = new Intent(this, H5PayDemoActivity.class);
		Bundle extras = new Bundle();
		String url = "http://m.taobao.com";
		extras.putString("url", url);
		intent.putExtras(extras);
		startActivity(intent);
	}
}
