package cn.velnorex.mobile.owner.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.velnorex.mobile.owner.baidu.BaiduMapView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.minodex.R;
import com.minodex.lib.lib.Utils.LocationUtils;

/**
 * 选择地址: locates the phone, marks the spot on the map and fills in its address, which the user
 * may edit. 确定 returns RESULT_OK with String extras lon, lat (null without a fix) and address.
 */
public class ActivitySelectAddress extends Container {

	private BaiduMapView baiduMap = new BaiduMapView();
	private MapView mMapView;
	private EditText et_address;
	private String lon, lat;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_address);
		initTitle("选择地址");
		et_address = (EditText) findViewById(R.id.et_address);
		mMapView = (MapView) findViewById(R.id.bmapView);
		baiduMap.initMap(this);
		baiduMap.setMapView(mMapView, 17);
		findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("lon", lon);
				data.putExtra("lat", lat);
				data.putExtra("address", et_address.getText().toString());
				setResult(Activity.RESULT_OK, data);
				finish();
			}
		});
		LocationUtils.getBDLocation(new LocationUtils.OnLocationUtils() {
			@Override
			public void onSuccess(BDLocation location) {
				// A fix of 0,0 means none was found; the address then stays "当前位置".
				if (location.getLatitude() == 0 && location.getLongitude() == 0) {
					return;
				}
				lat = String.valueOf(location.getLatitude());
				lon = String.valueOf(location.getLongitude());
				LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
				baiduMap.setMarker(latLng, R.drawable.icon_marka);
				baiduMap.moveLatLng(latLng);
				if (location.getAddrStr() != null) {
					et_address.setText(location.getAddrStr());
				}
			}
		});
	}

	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		baiduMap.onDestory();
		mMapView.onDestroy();
		super.onDestroy();
	}
}
