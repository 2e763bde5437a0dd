/*
 * Shows the result of a vehicle scan in three parts: a voltmeter animated from the voltage passed
 * in the intent, a list of fault codes fetched from the server, and an expandable list of scan
 * items built from the scan JSON string that also comes from the intent. onCreate reads the intent
 * extras and the stored ids, builds the views, and then requests the fault codes. The scan string
 * is parsed only inside that request's success callback. If the request fails, or its rows cannot
 * be read, the expandable list stays empty. Taps open either a web search for a fault code or the
 * fault code screen.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterCarStatus;
import cn.velnorex.mobile.owner.adapter.ScanExpandableListAdapter;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.KeyScanVO;
import cn.velnorex.mobile.owner.util.GsonUtil;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;
import cn.velnorex.mobile.owner.widget.MyListView;
import cn.velnorex.mobile.owner.widget.VoltmeterView;

import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描仪的详情
 */
public class ActivityCarScanDetail extends Container {
	private final String TAG = "ActivityCarScanDetail";

	/**
	 * 电压
	 */
	private double DV;
	/**
	 * 汽车电压模块
	 */
	private VoltmeterView vv;
	/**
	 * 汽车状态listview
	 */
	private MyListView lv;
	private AdapterCarStatus adapter;
	private List<JSONArray> arrays = new ArrayList<JSONArray>();
	/**
	 * 设备编号
	 */
	private String deviceNo;
	/**
	 * 用户id
	 */
	private String userId;
	/**
	 * 汽车状态集合
	 */
	private List<Map<String, String>> list = new ArrayList<Map<String, String>>();
	/**
	 * Raw JSON text of the scan result, passed in by the scanner screen and parsed only after the
	 * fault codes arrive.
	 */
	private String res;
	/**
	 * 汽车id
	 */
	private String carId;
	/**
	 * 解析返回的数据
	 */
	private KeyScanVO vo;
	/**
	 * 显示扫描项目信息
	 */
	private ExpandableListView elvScan;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_car_scan_detail);
		// A missing extra gives 0, so the voltmeter then stays at zero progress.
		DV = getIntent().getDoubleExtra("DV", 0);
		res = getIntent().getStringExtra("res");
		carId = UtilPreference.getStringValue(mContext, "carId");
		userId = UtilPreference.getStringValue(mContext, "userId");
		deviceNo = UtilPreference.getStringValue(mContext, "deviceNo");

		initTitle("扫描详情");
		ininView();
		loadFaultCodes();

	}

	private void ininView() {
		vv = (VoltmeterView) findViewById(R.id.vv);
		lv = (MyListView) findViewById(R.id.lv_scan_detail);
		// The adapter holds this same list instance, so later updates must change the list in
		// place (clear, add) and then notify the adapter, rather than assign a new list.
		adapter = new AdapterCarStatus(mContext, list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(myOnItemClickListener);
		// The needle is animated half a second after the views are built instead of being set at
		// once.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// Maps a 0–15 voltage scale onto 0–360 progress. For example, DV 12.6 gives 360 *
				// 12.6 / 15 = 302.4, which is cast to 302.
				vv.setProgressWithAnimate((int) (360 * DV / 15));
			}
		}, 500);
		elvScan = (ExpandableListView) findViewById(R.id.elv_scan_item);
		// Removes the dividers and the default expand arrow, so group rows use only their own
		// layout.
		elvScan.setDivider(null);
		elvScan.setGroupIndicator(null);
		elvScan.setOnChildClickListener(childListener);

	}

	/**
	 * 加载故障码
	 */
	private void loadFaultCodes() {
		// Asks for page 1 with 100 rows, so at most the first 100 fault codes for the stored car
		// id are listed.
		String url = "http://203.0.113.10/loadAppCarObdDtcData.do";
		RequestParams params = new RequestParams();
		params.add("page", "1");
		params.add("rows", "100");
		params.add("car_id", carId);
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				disShowProgress();
				// Clearing first keeps a repeated callback from adding the same codes twice.
				list.clear();
				try {
					JSONObject jsonObj = new JSONObject(response);
					// getJSONArray throws if "rows" is absent, which jumps to the catch and also
					// skips the scan-result parsing below.
					JSONArray jsonArray = jsonObj.getJSONArray("rows");
					if (jsonArray != null && jsonArray.length() > 0) {
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject data = jsonArray.getJSONObject(i);
							Map<String, String> map = new HashMap<String, String>();
							// The item click listener looks for this title to decide that a row is
							// a fault code.
							map.put("title", "故障码");
							map.put("desc", data.getString("DTC_DESC"));
							map.put("name", data.getString("DTC_NAME"));
							list.add(map);
						}
					}

					// The same scan string is read twice: Gson builds the KeyScanVO, and org.json
					// supplies the raw driver and chekuan arrays that getGroup takes.
					vo = GsonUtil.getInstance().convertJsonStringToObject(res, KeyScanVO.class);
					JSONObject jsonObject = new JSONObject(res);
					JSONArray jsonArraydriver = new JSONArray();
					// "driver" is optional and defaults to an empty array. "chekuan" is required,
					// and its absence throws before the expandable list gets an adapter.
					if (jsonObject.has("driver"))
						jsonArraydriver = jsonObject.getJSONArray("driver");
					JSONArray jsonArraychekuan = jsonObject.getJSONArray("chekuan");
					arrays.addAll(vo.getGroup(jsonArraydriver, jsonArraychekuan));
					elvScan.setAdapter(new ScanExpandableListAdapter(mContext, vo.getGroup(jsonArraydriver, jsonArraychekuan)));
					// Expands every group so all scan items are visible without a tap.
					int size = vo.getGroupSize();
					for (int i = 0; i < size; i++)
						elvScan.expandGroup(i);
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					Log.e(TAG, "loadFaultCodes() Exception: " + e.getMessage());
				} catch (Exception e) {
					Log.e(TAG, "loadFaultCodes() Exception: " + e.getMessage());
				} finally {
					// Runs even after a parse failure, so the cleared or partly filled fault list
					// is still redrawn.
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void failed(Throwable error) {
				disShowProgress();
				showErrorMsg(error.getMessage());
			}
		});
	}

	/**
	 * Sends the "ca" command for the stored device and user. If the first element of the returned
	 * JSON array has a "reply", that text is shown as a message.
	 */
	private void clearWarn() {

		RequestParams params = new RequestParams();
		String commandtype = "ca";
		params.add("commandtype", commandtype);
		params.add("deviceNo", deviceNo);
		params.add("userId", userId);
		// 发送请求
		String url = "http://203.0.113.10/appOtherSet.do";
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {

			@Override
			public void success(String response) {
				disShowProgress();
				try {
					JSONArray jsonArray = new JSONArray(response);
					if (jsonArray != null && jsonArray.length() > 0) {
						JSONObject data = jsonArray.getJSONObject(0);
						if (data.has("reply"))
							showErrorMsg(data.getString("reply"));
					}
				} catch (JSONException e) {
					Log.e(TAG, "doRequest() Exception: " + e.getMessage());
				} catch (Exception e) {
					Log.e(TAG, "doRequest() Exception: " + e.getMessage());
				}
			}

			@Override
			public void failed(Throwable error) {
				disShowProgress();
				showErrorMsg("清除告警失败：" + error.getMessage());
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}



	private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// The position indexes list directly because the list view's adapter is built over
			// that same list.
			Map<String, String> data = list.get(position);
			if ("故障码".equals(data.get("title"))) {
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				// Builds a search URL from the fixed term plus the code's name and hands it to any
				// app that can view it.
				Uri uri = Uri.parse("http://www.baidu.com/s?wd=故障码" + data.get("name"));
				intent.setData(uri);
				startActivity(intent);
			}
		}
	};

	ExpandableListView.OnChildClickListener childListener = new ExpandableListView.OnChildClickListener() {
		@Override
		public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long l) {

			// Reacts only to the child whose name label reads 故障码数量. Its value is parsed with
			// StringUtil.getInt, and a count above zero opens ActivityFaultCodes with the
			// telephone taken from vo.
			TextView tv_scan_item_value = (TextView) view.findViewById(R.id.scan_item_value);
			TextView tv_scan_item_name = (TextView) view.findViewById(R.id.scan_item_name);
			if (tv_scan_item_name.getText().equals("故障码数量")) {
				int num = StringUtil.getInt(tv_scan_item_value.getText().toString());
				if (num > 0) {
					Intent intent = new Intent(mContext, ActivityFaultCodes.class);
					intent.putExtra("telephone", vo.getTele());
					mContext.startActivity(intent);
				}
			}

			// Returning false leaves the click unconsumed.
			return false;
		}
	};

}
