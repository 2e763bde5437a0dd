/*
 * Draws one trip on a Baidu map using the start and end times passed by the trip list. onCreate
 * sets up the map first, then init reads the two times and, when both exist, playingCarTrack
 * requests the coordinates for the device number saved in preferences. Points that carry both
 * "lat" and "lon" are collected in latLngs, and the markers and trajectory are drawn in a Runnable
 * posted to the handler. The pause, resume and destroy callbacks are passed on to the MapView.
 */
package cn.velnorex.mobile.owner.activity;

import android.os.Bundle;
import android.widget.TextView;

import cn.velnorex.mobile.owner.baidu.BaiduMapView;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * 车辆轨迹地图页面
 * 
 */
public class ActivityCarTraceMap extends Container {

	private BaiduMapView baiduMap = new BaiduMapView();

	private MapView mMapView = null;
	private List<LatLng> latLngs = new ArrayList<LatLng>();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_manager_tracemap);
		initTitle("轨迹地图");
		baiduMap.initMap(this);
		showProgress("正在获取轨迹数据，请稍候！");
		findElement();
		init();
	}

	/** 传值过来的轨迹起始时间. */
	private void init() {
		String sTime = getIntent().getExtras().getString("time1");
		String eTime = getIntent().getExtras().getString("time2");

		// When either time is missing, no request is sent.
		if (null != sTime && null != eTime) {
			playingCarTrack(sTime, eTime);
		}
	}

	/** 找到界面元素. */
	private void findElement() {
		TextView tvHeader = (TextView) this.findViewById(R.id.tv_header);
		tvHeader.setText("行车轨迹");
		mMapView = (MapView) findViewById(R.id.trajectoryplayback_bmapView);
		baiduMap.setMapView(mMapView, 15);
	}

	/** 获取车辆轨迹数据. */
	public void playingCarTrack(String sTime, String eTime) {
		String deviceNo = UtilPreference.getStringValue(mContext, "deviceNo");
		if (deviceNo == null) {
			return;
		}

		RequestParams params = new RequestParams();
		params.add("deviceNo", deviceNo);// 车辆设备号
		params.add("startTime", sTime);// 开始时间
		params.add("endTime", eTime);// 结束时间
		HttpUtil.get("http://203.0.113.10/appLonAndLat.do", params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				try {
					JSONObject result = new JSONObject(response).getJSONObject("body");
					// A "result" key carries a server message in place of coordinates.
					if (result.has("result")) {
						disShowProgress();
						showErrorMsg(result.getString("result"));
					} else {
						// 获取results中的值
						final JSONArray array = result.getJSONArray("results");
						// Clearing first keeps points from an earlier call out of this trace.
						latLngs.clear();
						for (int i = 0; i < array.length(); i++) {
							result = array.getJSONObject(i);
							// Entries without both coordinates are skipped, so latLngs can end up
							// shorter than the array.
							if (result.has("lat") && result.has("lon")) {
								LatLng latLng = new LatLng(result.getDouble("lat"), result.getDouble("lon"));
								latLngs.add(latLng);
							}
						}
						handler.post(new Runnable() {
							public void run() {
								((ActivityCarTraceMap) mContext).disShowProgress();
								try {
									// An empty point list makes get(0) throw; the catch below only
									// logs it, and the progress dialog has already been closed.
									baiduMap.setMarker(latLngs.get(0), R.drawable.ic_car_manangertrajectoryplayback_comeback_start);// 起点
									// The end-marker icon shows whether any entries were skipped:
									// with 5 entries of which one lacks "lon", 4 points remain, 4
									// != 5, and icon_marka is used; with no skips the end drawable
									// is used instead.
									if (latLngs.size() != array.length()) {
										baiduMap.setMarker(latLngs.get(latLngs.size() - 1), R.drawable.icon_marka);// 终点
									}
									// A trajectory needs at least two points, so a single point
									// gets only its start marker.
									if (latLngs.size() > 1) {
										baiduMap.moveLatLng(latLngs.get(latLngs.size() - 1));
										baiduMap.drawTrajectoryBounds(latLngs);
									}
									if (latLngs.size() == array.length()) {
										baiduMap.setMarker(latLngs.get(latLngs.size() - 1), R.drawable.ic_car_manangertrajectoryplayback_comeback_end);// 终点
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					disShowProgress();
				}
			}

			@Override
			public void failed(Throwable error) {
				handler.post(new Runnable() {
					public void run() {
						((ActivityCarTraceMap) mContext).disShowProgress();
						showErrorMsg("获取轨迹数据失败，请稍后重试！");
					}
				});
			}
		});
	}

	/** 生命周期，暂停时. */
	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	/** 生命周期，恢复时. */
	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	/** 生命周期，退出时. */
	@Override
	protected void onDestroy() {
		// The helper is released before the MapView itself is destroyed.
		baiduMap.onDestory();
		mMapView.onDestroy();
		super.onDestroy();
	}

}
