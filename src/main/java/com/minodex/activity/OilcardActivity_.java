/*
 * Shows the signed-in user's fuel-card holder name, balance and card number, loaded from the
 * server through a pull-to-refresh layout. initView binds the views and registers this activity as
 * the refresh listener, initData sends users without a login or location to another screen, and
 * listener wires the two action rows and sets the layout refreshing. onRefresh runs requestData,
 * which posts the user id, parses the JSON reply into InnerBean and fills the three text views or
 * shows the server's message.
 */
package com.minodex.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minodex.R;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.result.RequestCheckgasResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.two_dimensioncode.CaptureActivity;
import com.minodex.utils.LoLUtils;
import com.minodex.view.MessegeDialog_4;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OilcardActivity_ extends BaseActivity implements OnRefreshListener {

	private RelativeLayout rl;
	private TextView tvUsername;
	private TextView tv2;
	private TextView tv3;
	private TextView tvOilMoeny;
	private TextView tvCardNumber;
	private RelativeLayout rl1;
	private ImageView iv1;
	private TextView tv6;
	private RelativeLayout rl2;
	private ImageView iv2;
	private TextView tv7;
	private SwipeToLoadLayout swipeToLoadLayout;

	private ImageView tvLeft;

	private TextView tvTitle;

	private TextView tvRight;

	Handler handler = new Handler();

	private MessegeDialog_4 messegeDialog4;

	/**
	 * Sets up the title bar: the left icon closes this screen and the right text opens
	 * OilDetailsActivity.
	 */
	private void findViews() {
		tvLeft = (ImageView) findViewById(R.id.tv_left);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvRight = (TextView) findViewById(R.id.tv_right);

		tvTitle.setText("我的油卡");
		tvRight.setText("明细");
		tvRight.setTextSize(11);
		
		tvLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		tvRight.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				goToActivityByClass(getActivity(), OilDetailsActivity.class);
			}
		});

	}

	@Override
	protected void onLCreate() {
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_oilcard;
	}

	@Override
	protected void initView() {
		findViews();
		// The layout reports pulls to onRefresh on this activity, so this must be set before
		// refreshing starts in listener().
		swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
		swipeToLoadLayout.setOnRefreshListener(this);
		rl = (RelativeLayout) findViewById(R.id.rl);
		tvUsername = (TextView) findViewById(R.id.tv_username);
		tv2 = (TextView) findViewById(R.id.tv_2);
		tv3 = (TextView) findViewById(R.id.tv_3);
		tvOilMoeny = (TextView) findViewById(R.id.tv_oil_moeny);
		tvCardNumber = (TextView) findViewById(R.id.tv_card_number);
		rl1 = (RelativeLayout) findViewById(R.id.rl_1);
		iv1 = (ImageView) findViewById(R.id.iv_1);
		tv6 = (TextView) findViewById(R.id.tv_6);
		rl2 = (RelativeLayout) findViewById(R.id.rl_2);
		iv2 = (ImageView) findViewById(R.id.iv_2);
		tv7 = (TextView) findViewById(R.id.tv_7);
	}

	@Override
	protected void initData() {

		// Created here so setInfo can use it; it is null until initData runs.
		messegeDialog4 = new MessegeDialog_4(this);

		// A missing user takes priority over a missing location; each branch finishes this screen
		// after starting the other one.
		if (BaseApplication.currentUser == null) {
			goToActivityByClass(getActivity(), LoginActivity.class);
			showToast("请先登陆");
			finish();
		}

		else if (BaseApplication.bdLocation == null) {
			goToActivityByClass(getActivity(), CityPickerActivity.class);
			showToast("请选择城市");
			finish();
		}
	}

	@Override
	protected void listener() {
		rl2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Finishing here means the user comes back through a new instance, which fetches
				// the balance again.
				Intent intent = new Intent(BaseActivity.getActivity(),
						OilCardRechargeActivity_.class);
				startActivity(intent);
				finish();
			}
		});

		rl1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The scanner is opened without finishing, so this screen stays underneath it.
				goToActivityByClass(getActivity(), CaptureActivity.class);
			}
		});
		
		// Puts the layout into its refreshing state; the data request itself is made from
		// onRefresh.
		swipeToLoadLayout.setRefreshing(true);
	}

	private void requestData() {
		// Guards the dereference below, because refreshing can start even after initData has sent
		// a logged-out user away.
		if (BaseApplication.currentUser == null) {
			return;
		}
		RequestParams entity = new RequestParams("http://203.0.113.1/api.php/home/gas/getgas");
		entity.addBodyParameter("us_id", BaseApplication.currentUser.data.id +"");
		// The coordinates are always posted as 0, whatever bdLocation holds.
		entity.addBodyParameter("lng", "0");
		entity.addBodyParameter("lat", "0");
		entity.addBodyParameter("key", "123");
		x.http().post(entity, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {

				LoLUtils.L.e(getClass().getName() + "  - - -  > " + result);
				// The spinner is stopped before parsing, so it ends whether the status is a
				// success or an error.
				swipeToLoadLayout.setRefreshing(false);

				Gson gson = new Gson();
				InnerBean innerBean = gson.fromJson(result, InnerBean.class);
				// Status 0 fills the card fields and any other value shows the server's msg.
				// Because us_money is a String, a null value is displayed as the text "null".
				if(innerBean.status == 0 ){
					tvUsername.setText(innerBean.data.us_name);
					tvOilMoeny.setText(innerBean.data.us_money + "" );
					tvCardNumber.setText(innerBean.data.us_card);					
				}else {
					showToast(innerBean.msg);
					
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network failures only stop the spinner and show a retry message, and the fields
				// keep their previous values.
				swipeToLoadLayout.setRefreshing(false);
				showToast("网络请求失败，请稍后重试");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}

	@Override
	public void onRefresh() {
		requestData();
	}

	/**
	 * 油卡激活
	 */
	private void oilCardJiHuo() {
		// Fills the same fields from the cached user object rather than from a request; the
		// balance gets a trailing space.
		if (BaseApplication.currentUser == null) {
			showToast("请登录");
		} else {
			tvUsername.setText(BaseApplication.currentUser.data.username);
			tvOilMoeny.setText(BaseApplication.currentUser.data.gas.us_money
					+ " ");
			tvCardNumber.setText(BaseApplication.currentUser.data.gas.us_card
					+ "");
		}

	}

	// 显示油卡用户名 -油卡余额 -油卡卡号
	@SuppressWarnings("unused")
	private void setInfo(final RequestCheckgasResult bean) {
		// Makes both action rows visible and fills the card fields from a check-gas result. The
		// dialog's close button applies the same values again.
		messegeDialog4.show();
		messegeDialog4.dismiss();
		rl1.setVisibility(View.VISIBLE);
		rl2.setVisibility(View.VISIBLE);
		tvUsername.setText(bean.data.us_name);
		tvOilMoeny.setText(bean.data.us_money + "");
		tvCardNumber.setText(bean.data.us_card);

		messegeDialog4.close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				messegeDialog4.dismiss();
				rl1.setVisibility(View.VISIBLE);
				rl2.setVisibility(View.VISIBLE);
				tvUsername.setText(bean.data.us_name);
				tvOilMoeny.setText(bean.data.us_money + "");
				tvCardNumber.setText(bean.data.us_card);
			}
		});
	}

	/**
	 * Gson target for the getgas reply; Gson maps fields by name, so data, msg, status and the us_
	 * fields must match the JSON keys exactly.
	 */
	static class InnerBean {

		public DataBean data;
		public String msg;
		public int status;

		public static class DataBean {

			public String us_name;
			public String us_money;
			public String us_card;
		}
	}
}
