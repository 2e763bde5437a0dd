/*
 * Runs a one-key scan. The scan data is requested from the server as soon as the screen is
 * created. On a tap, an image spins while a background thread posts numbered ticks to a handler,
 * which shows one of fifteen fixed item names per tick. After the tick number passes the item
 * count, the handler stops everything. It then either opens ActivityCarScanDetail with the voltage
 * and the stored response and finishes, or it reports failure and requests again. The display runs
 * on its own random timer, so success depends only on whether a usable response arrived before the
 * last tick. onDestroy stops the thread, drops the handler and cancels requests.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.KeyScanVO;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一键扫描界面
 */
public class ActivityCarScanner extends Container {
	private final String TAG = "ActivityCarScanner";

	private TextView tv_scan;
	/**
	 * Number of failed scan requests, counted in the listener's failed callback and compared
	 * against 3.
	 */
	private int count;
	private ImageView iv_scan;
	private ProgressThread progressThread;
	/**
	 * Body of the scan response kept as JSON text. When it is non-blank at the end of the
	 * sequence, it is passed to the detail screen.
	 */
	private String res;
	private double DV;
	private AnimationDrawable scanAnimation = null;
	private List<String> items = new ArrayList<String>();
	/**
	 * Stays true until loadDatas first runs. onCreate calls loadDatas, so it is already false when
	 * the button can first be tapped.
	 */
	private boolean isFirst = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_car_scanner);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		DV = getIntent().getDoubleExtra("DV", 0);

		initTitle("一键扫描");
		ininView();
		loadDatas();
		// items must be filled before a tap, because the handler indexes it on every tick.
		initItems();
	}

	private void initItems() {
		items.add("燃油系统状态");
		items.add("发动机冷却液温度");
		items.add("燃油分供管绝对压力");
		items.add("进气歧管绝对压力");
		items.add("进气温度");
		items.add("缸组传感器状态");
		items.add("氧传感器输出电压");
		items.add("汽缸点火提前角");
		items.add("空气燃料比");
		items.add("EGR(废气再循环)");
		items.add("故障");
		items.add("EVAP系统蒸汽压力");
		items.add("燃油蒸发排放系统");
		items.add("燃油喷点");
		items.add("发动机燃油率");
	}

	private void loadDatas() {
		isFirst = false;
		String url = "http://203.0.113.10/appKeyScan.do";
		RequestParams params = new RequestParams();
		params.add("carId", UtilPreference.getStringValue(mContext, "carId"));
		params.add("agentId", UtilPreference.getStringValue(mContext, "agentId"));
		params.add("custId", UtilPreference.getStringValue(mContext, "custId"));
		HttpUtil.get(url, params, listener);
	}

	private KeyScanVO vo;
	private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {
		@Override
		public void success(String response) {
			try {
				JSONObject jsonObj = new JSONObject(response);
				// The body must be a JSON object. A "result" key carries a server message that is
				// shown to the user. Otherwise the whole body is kept as text for the detail
				// screen.
				JSONObject body = jsonObj.getJSONObject("body");
				if (body.has("result")) {
					showErrorMsg(body.getString("result"));
				} else {
					res = jsonObj.getString("body");
				}
			} catch (JSONException e) {
				Log.e(TAG, "loadDatas() JSONException: " + e.getMessage());
			} catch (Exception e) {
				Log.e(TAG, "loadDatas() Exception: " + e.getMessage());
			}
		}

		@Override
		public void failed(Throwable error) {
			count++;
			if (count < 3)
				ininView();
		}
	};

	private void ininView() {
		tv_scan = (TextView) findViewById(R.id.tv_scan_start);
		tv_scan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// After the first load, a tap requests the scan data again while vo is null, in
				// parallel with the animation.
				if (!isFirst && vo == null)
					loadDatas();
				tv_scan.setText("扫描中...");
				// The button is disabled during the sequence and re-enabled by the handler when it
				// ends.
				tv_scan.setEnabled(false);
				scanAnimation();
			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/*
	 * 扫描动画
	 */
	private void scanAnimation() {
		if (iv_scan == null)
			iv_scan = imageView(R.id.iv_scan_s);
		iv_scan.clearAnimation();
		// Rotates about the image's centre (0.5, 0.5 of its own size), one turn per 1500 ms. A
		// repeat count of -1 makes it repeat until cleared.
		RotateAnimation scanAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, (float) 0.5,
				Animation.RELATIVE_TO_SELF, (float) 0.5);
		LinearInterpolator lin = new LinearInterpolator();
		scanAnimation.setInterpolator(lin);
		scanAnimation.setDuration(1500);
		scanAnimation.setRepeatCount(-1);
		scanAnimation.setFillAfter(true);
		scanAnimation.setStartOffset(10);
		iv_scan.setAnimation(scanAnimation);
		iv_scan.startAnimation(scanAnimation);
		progressThread = new ProgressThread(500);
		progressThread.start();
	}

	Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// arg1 counts up from 1. Ticks 1 to 15 show items.get(arg1 - 1), so tick 1 shows
			// 燃油系统状态. Tick 16 is greater than items.size() and ends the scan.
			if (msg.arg1 > items.size()) {
				// Setting the flag lets the worker loop exit after its current sleep.
				progressThread.flag = true;
				scanEnd();
				tv_scan.setText("立即扫描");
				tv_scan.setEnabled(true);
				if (!StringUtil.isBlank(res)) {
					Log.d(TAG, "电压" + DV);
					startActivity(new Intent(mContext, ActivityCarScanDetail.class).putExtra("DV", DV).putExtra("res", res));
					finish();
				} else {
					showErrorMsg("扫描失败");
					// A fresh request is made, and the re-enabled button lets the user scan again
					// once it arrives.
					loadDatas();
				}

			} else {
				textView(R.id.tv_scan_title).setText(items.get(msg.arg1 - 1));
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 扫描结束
	 */
	private void scanEnd() {
		if (scanAnimation != null) {
			scanAnimation.stop();
			scanAnimation = null;
		}
		// Removes the rotation started in scanAnimation.
		if (iv_scan != null)
			iv_scan.clearAnimation();
	}

	/**
	 * 进度条线程
	 */
	private class ProgressThread extends Thread {
		long interval;
		/**
		 * Written on the main thread by the handler or onDestroy and read in the worker loop, so
		 * it is volatile to make the stop visible across threads.
		 */
		public volatile boolean flag = false;

		public ProgressThread(long interval) {
			super();
			this.interval = interval;
		}

		int i = 0;

		@Override
		public void run() {

			while (!flag) {
				i++;
				Message msg = new Message();
				msg.arg1 = i;
				// mHandler is set to null in onDestroy, and this check stops ticks from being
				// posted to it after that.
				if (mHandler != null) {
					mHandler.sendMessage(msg);
				}
				try {
					// 每项停留100~600毫秒
					long time = (long) (100 + 500 * Math.random());
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		scanEnd();
		if (progressThread != null)
			progressThread.flag = true;
		// Clearing the handler keeps the worker from delivering ticks after the screen is gone.
		mHandler = null;
		HttpUtil.onCancelRequest(mContext);
	}
}
