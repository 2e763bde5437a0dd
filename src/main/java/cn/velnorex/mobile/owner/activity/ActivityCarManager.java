/*
 * Shows one car's position on a map and lets the user lock or unlock it remotely. onCreate reads
 * the device number and user id from preferences, builds the views and the BaiduMapView helper,
 * and fetches the current lock state. The map-loaded callback, onResume and a 30-second timer each
 * request the car's location. Each location reply replaces currCar, redraws the marker and
 * reverse-geocodes the point into carAddress. A lock click flips isLock and the icon before the
 * command is sent, and the command listener flips them back when the command fails; onPause stops
 * the timer and drops the helper, which resume() rebuilds.
 */
package cn.velnorex.mobile.owner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.velnorex.mobile.owner.baidu.BaiduMapView;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.DevicestatusVO;
import cn.velnorex.mobile.owner.util.ScreenShot;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilFile;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1.车在何时何地
 * 2.车锁操作
 */
public class ActivityCarManager extends Container implements View.OnClickListener {

	private final String TAG = "ActivityCarManager";
	private PowerManager powerManager = null;
	private PowerManager.WakeLock wakeLock = null;
	/**
	 * Set to null by baiduMapPause and baiduMapDestory and recreated in resume().
	 */
	private BaiduMapView baiduMap = null;
	/**
	 * Last nonzero position from a location reply; it stays null until one arrives, so the
	 * position button does nothing before then.
	 */
	private LatLng latLng = null;
	private String deviceNo;
	private String userId;
	private DevicestatusVO currCar;
	private MapView mMapView = null;
	/**
	 * Sent as the isMode parameter of every location request; nothing in this class changes it
	 * from 0.
	 */
	private int isMode = 0;
	private ImageView iv_car_lock;
	/**
	 * True while the car is shown as locked: set from the status reply, flipped to the target
	 * state before each command, and flipped back when the command fails.
	 */
	private boolean isLock = false;
	/**
	 * Lock clicks set this to 1, and the command reply listener only rolls back the lock state
	 * when it is 1.
	 */
	private int commandType = 0;// 命令类型
	private String carAddress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_car_manager);
		initTitle("实时定位");
		// Both are read once and reused for every status and command request, unlike carId, which
		// requestOneCarLocation reads again on each call.
		deviceNo = UtilPreference.getStringValue(mContext, "deviceNo");
		userId = UtilPreference.getStringValue(mContext, "userId");
		initPower();
		// Views come before initSettingInfo so that iv_car_lock exists when the status reply sets
		// its image.
		initViews();
		initBaiduMap();
		initSettingInfo();
	}

	/** 初始化电源锁 */
	private void initPower() {
		// 电源管理，目标是保持屏幕点亮
		powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		// Acquired in onResume and released in onPause, so the screen is held on only while the
		// page is in the foreground.
		wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
	}

	/**
	 * 初始化百度地图封装对象
	 */
	private void initBaiduMap() {
		// 获取地图控件引用
		mMapView = (MapView) findViewById(R.id.bmapView);

		// 隐藏缩放控件和设置
		mMapView.showZoomControls(false);
		mMapView.showScaleControl(false);

		// 初始化baiduMap
		baiduMap = new BaiduMapView();
		baiduMap.setBaiduMap(mMapView.getMap());
		baiduMap.initMap(mContext);
		// 调用获取车辆信息接口
		mMapView.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				Log.d(TAG, "地图加载完毕，请求服务器数据");
				requestOneCarLocation();
			}
		});
		Log.d(TAG, "初始化地图 ====> 成功");
	}

	/** 设置车辆信息 */
	private void setCarInfo() {
		// 添加Marker
		if (currCar != null) {
			try {
				// Old markers are cleared first, so each reply leaves at most the one marker added
				// below.
				baiduMap.removeAllMarks();
				DevicestatusVO car = currCar;
				// A latitude or longitude of exactly 0 counts as no fix: no marker is added,
				// latLng keeps its previous value and no address lookup runs, but the old markers
				// were already removed.
				if (car.getLat() != 0 && car.getLon() != 0) {
					latLng = new LatLng(car.getLat(), car.getLon());
					LatLng currlatLng = new LatLng(car.getLat(), car.getLon());
					baiduMap.zoomTo(17);
					MarkerOptions options = baiduMap.addOverlayOptions(currlatLng, R.drawable.icon_marka);
					Bundle bundle = new Bundle();
					// The car object rides on the marker as extra info under the key "data".
					bundle.putSerializable("data", car);
					options.extraInfo(bundle);
					baiduMap.moveLatLng(currlatLng);
					baiduMap.parsingTheAddress(currlatLng, mapCallBack);
				}
				// Runs whether or not a marker was added above.
				baiduMap.showMarkerAndZoomToSpan();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "setCarInfo() 方法解析出错!");
			}
		}
	}

	/** 地图回调事件 */
	private BaiduMapView.MapCallBack mapCallBack = new BaiduMapView.MapCallBack() {
		@Override
		public void address(BDLocation location) throws Exception {
		}

		@Override
		public void address(ReverseGeoCodeResult result) {
			String address = result.getAddress();
			if (address != null) {
				// A null address keeps the previously stored one.
				carAddress = address;
			}
		}

		@Override
		public void navigationStatus(Boolean status) {
		}

		@Override
		public void suggestionSearch(SuggestionResult suggestionResult) throws Exception {
		}

		@Override
		public void telephoneLocation(BDLocation location) {
		}

		@Override
		public void interestSearch(PoiResult poiResults, int index) throws Exception {
		}
	};

	/** 初始化布局视图 */
	private void initViews() {
		findViewById(R.id.carposition).setOnClickListener(this);
		findViewById(R.id.btn_share).setOnClickListener(this);
		iv_car_lock = (ImageView) findViewById(R.id.iv_car_lock);
		iv_car_lock.setOnClickListener(this);
	}

	private void initSettingInfo() {
		String url = "http://203.0.113.10/appQDstatus.do";
		RequestParams params = new RequestParams();
		params.add("deviceNo", deviceNo);
		HttpUtil.get(url, params, listener);
	}

	private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {
		@Override
		public void success(String result) {
			try {
				JSONObject object = new JSONObject(result);
				object = object.getJSONObject("body");
				// Only the string "0" means unlocked, and any other dstatus value shows the locked
				// icon; a missing body or dstatus throws and leaves the icon and isLock unchanged.
				if (object.getString("dstatus").equals("0")) {
					iv_car_lock.setImageResource(R.drawable.location_unlock);
					isLock = false;
				} else {
					iv_car_lock.setImageResource(R.drawable.location_lock);
					isLock = true;
				}
			} catch (JSONException e) {
				Log.e(TAG, "initSettingInfo() Exception: " + e.getMessage());
			} catch (Exception e) {
				Log.e(TAG, "initSettingInfo() Exception: " + e.getMessage());
			}
		}

		// On failure isLock keeps its initial false value and the icon keeps its layout image.
		@Override
		public void failed(Throwable error) {

		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.carposition:
			if (latLng != null) {
				baiduMap.moveLatLng(latLng);
			}
			break;
		case R.id.iv_car_lock:
			// 初始化命令类型
			commandType = 1;
			// isLock still holds the old state here, so clicking a locked car shows "解锁中"
			// (unlocking).
			showProgress(isLock ? "解锁中" : "上锁中");
			doCarLock();
			break;
		case R.id.btn_share:
			// 显示截图布局
			findViewById(R.id.iv_screen_shot).setVisibility(View.VISIBLE);
			// 地图屏幕截图
			mapScreenShot(mMapView.getMap());
			break;
		}
	}

	/** 百度地图截图回调 */
	private void mapScreenShot(BaiduMap baiduMap) {

		/** 截图，在SnapshotReady方法中保存图片 */
		baiduMap.snapshot(new BaiduMap.SnapshotReadyCallback() {
			public void onSnapshotReady(Bitmap snapshot) {
				// 显示截图布局
				final ImageView iv_screen_shot = imageView(R.id.iv_screen_shot);
				iv_screen_shot.setImageBitmap(snapshot);
				// 截图全路径文件名
				String localPath = Environment.getExternalStorageDirectory().getAbsolutePath();
				// The path is fixed, so each share overwrites the previous capture.
				String screenImgPath = localPath + "/heiche/heiche_share.png";

				File filePath = new File(screenImgPath);

				// 截图
				ScreenShot.shoot((Activity) mContext, filePath);

				// 分享
				showShareMore((Activity) mContext, filePath);
			}
		});
	}

	/** 分享多文字、多图片、或图文 （动作：android.intent.action.SEND_MULTIPLE） */
	public static void showShareMore(Activity context, File screenFile) {

		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);

		ArrayList<Uri> imageUris = new ArrayList<Uri>();

		// 从raw复制文件到SD卡
		String imgPath = UtilFile.copyFileFromRawToSDCard(context, 0);
		File iconFile = new File(imgPath);

		// 只在屏幕截图存在时附加，分享不存在的图片会报错
		if (screenFile != null && screenFile.exists() && screenFile.isFile()) {
			intent.setType("image/*");
			imageUris.add(Uri.fromFile(screenFile));
		}

		// 转到分享界面
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
		intent.putExtra(Intent.EXTRA_SUBJECT, "分享：");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, "请选择"));
	}

	/**
	 * 执行车锁操作
	 */
	private void doCarLock() {
		RequestParams params = new RequestParams();
		// 默认是开的,点击时是要执行关
		String commandtype;
		// Example: with isLock false, the icon switches to locked, "arm" is sent and isLock
		// becomes true before any reply arrives.
		if (!isLock) {
			iv_car_lock.setImageResource(R.drawable.location_lock);
			commandtype = "arm";
		} else {
			iv_car_lock.setImageResource(R.drawable.location_unlock);
			commandtype = "disarm";
		}
		// From here on isLock holds the target state; the reply listener and revertLockState undo
		// this flip when the command fails.
		isLock = !isLock;
		params.add("commandtype", commandtype);
		sendCommand(params);
	}

	/** 命令未完成时恢复车锁状态 */
	private void revertLockState() {
		disShowProgress();
		// Undoes the flip made in doCarLock, restoring both the flag and the icon to the state
		// shown before the click.
		isLock = !isLock;
		iv_car_lock.setImageResource(isLock ? R.drawable.location_lock : R.drawable.location_unlock);
	}

	/**
	 * 发送命令
	 * @param params
	 */
	private void sendCommand(RequestParams params) {
		// Every command carries the device number and user id read in onCreate.
		params.add("deviceNo", deviceNo);
		params.add("userId", userId);
		HttpUtil.get("http://203.0.113.10/appSendCommand.do", params, requestListener1);
	}

	private HttpUtil.RequestListener requestListener1 = new HttpUtil.RequestListener() {
		@Override
		public void success(String result) {
			try {

				// The reply is parsed as a JSON array, and only the first element's "reply" text
				// is read and shown to the user.
				JSONArray jsonArray = new JSONArray(result);
				if (jsonArray != null && jsonArray.length() > 0) {
					String reply = jsonArray.getJSONObject(0).getString("reply");
					disShowProgress();
					showErrorMsg(reply);
					if (commandType == 1) {
						// Any reply without "成功" counts as failure. Example: a lock click had
						// moved isLock from false to true, so this flip returns it to false with
						// the unlock icon.
						if (!reply.contains("成功")) {// 锁车失败
							isLock = !isLock;
							if (isLock) {
								iv_car_lock.setImageResource(R.drawable.location_lock);
							} else {
								iv_car_lock.setImageResource(R.drawable.location_unlock);
							}
						}
					}
				} else {
					// An empty array gets the same rollback as a parse error.
					revertLockState();
				}
			} catch (Exception e) {
				Log.e(TAG, "sendCommand() Exception: " + e.getMessage());
				revertLockState();
			}
		}

		@Override
		public void failed(Throwable error) {
			disShowProgress();
			// isLock 已在发送前切换为目标状态
			showErrorMsg(isLock ? "上锁失败" : "解锁失败");
			showErrorMsg(error.getMessage());
			// Rolls back the optimistic flip, the same way revertLockState does.
			isLock = !isLock;
			iv_car_lock.setImageResource(isLock ? R.drawable.location_lock : R.drawable.location_unlock);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 销毁百度地图
		baiduMapDestory();
		Log.i(TAG, "退出车辆管理页面");
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d(TAG, "onResume()");
		// 重启百度地图
		resume();
		// 打开电源锁
		wakeLock.acquire();
	}

	@Override
	public void onPause() {
		super.onPause();
		// 暂停
		baiduMapPause();
		// 释放电源锁
		wakeLock.release();
	}

	/** 重启百度地图 */
	private void resume() {
		if (mMapView != null) {
			mMapView.setVisibility(View.VISIBLE);
			mMapView.onResume();
			Log.d(TAG, "重启百度地图===>成功");
		}

		// onCreate already built the helper, so this only runs after baiduMapPause has nulled it.
		if (baiduMap == null) {
			baiduMap = new BaiduMapView();
			baiduMap.setBaiduMap(mMapView.getMap());
			baiduMap.initMap(mContext);
			Log.d(TAG, "重启百度地图封装===>成功");
		}
		// The timer's first tick runs at once, so this immediate request is followed almost at
		// once by another from the timer.
		requestOneCarLocation();
		// 开启定位
		startRealTimeLocation();
	}

	/** 百度地图暂停 */
	private void baiduMapPause() {
		if (mMapView != null) {
			// activity 暂停时同时暂停地图控件
			mMapView.onPause();
			Log.d(TAG, "Pause百地地图===>成功");
		}
		if (baiduMap != null) {
			baiduMap.onDestory();
			baiduMap = null;
			Log.d(TAG, "卸载百地封装程序===>成功");
		}
		// 停止未完成的实时定位任务
		stopRealTimeLocation();
		try {
			finalize();
			Log.d(TAG, "清空内存===>成功");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/** 百度地图销毁 */
	private void baiduMapDestory() {
		if (mMapView != null) {
			// activity 销毁时同时销毁地图控件
			mMapView.onDestroy();
			mMapView = null;
			Log.d(TAG, "卸载百地地图===>成功");
		}
		if (baiduMap != null) {
			baiduMap.onDestory();
			baiduMap = null;
			Log.d(TAG, "卸载百地封装程序===>成功");
		}
		try {
			finalize();
			Log.d(TAG, "清空内存===>成功");
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private Timer time = null;
	private TimerTask timeTask = null;

	/** 开启实时定位任务 */
	private void startRealTimeLocation() {
		// Only one timer runs at a time; stopRealTimeLocation nulls both fields, so the next
		// resume creates a new Timer, because a cancelled one cannot be scheduled again.
		if (time == null) {
			time = new Timer();
			timeTask = new TimerTask() {
				@Override
				public void run() {

					// The timer runs on its own thread, so it posts to the handler, which runs the
					// request on the thread that created it.
					handler.sendMessage(new Message());
				}
			};
			// Zero delay, then every 30 * 1000 = 30000 ms.
			time.schedule(timeTask, 0, 30 * 1000);
		}
	}

	/** 停止实时定位 */
	private void stopRealTimeLocation() {
		if (timeTask != null) {
			Log.d(TAG, "停止实时定位任务==>成功");
			timeTask.cancel();
			timeTask = null;
		}
		if (time != null) {
			time.cancel();
			time = null;
		}
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			requestOneCarLocation();
		};
	};

	/**
	 * 请求服务器获取车辆信息
	 */
	public void requestOneCarLocation() {
		// carId is read again on every call, so a change to the stored preference applies to the
		// next request.
		String carId = UtilPreference.getStringValue(mContext, "carId");
		String url = "http://203.0.113.10/appGPSCarInfo.do";
		RequestParams params = new RequestParams();
		params.add("carId", carId);
		params.add("isMode", StringUtil.valueOf(isMode));
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String result) {
				try {
					if (!StringUtil.isBlank(result)) {
						JSONObject object = new JSONObject(result);
						object = object.getJSONObject("body");
						// A body containing "result" is shown to the user as a message instead of
						// being read as car data.
						if (object.has("result")) {
							showErrorMsg(object.getString("result"));
						} else {
							currCar = new DevicestatusVO(object);
							setCarInfo();
						}
					}
				} catch (Exception e) {
					// Any failure, including one inside the DevicestatusVO constructor, ends in
					// this single generic message.
					showErrorMsg("抱歉，您的车辆数据有误");
				}
			}

			@Override
			public void failed(Throwable error) {
				showE404();
			}
		});
	}

}
