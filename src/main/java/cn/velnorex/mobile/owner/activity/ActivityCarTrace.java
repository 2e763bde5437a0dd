/*
 * Shows one day's trip list and fuel summary for the car saved in preferences, and opens the trace
 * map for a tapped trip. onCreate reads the permission flag, binds the views and sets the date
 * label to today, then calls getServerData; the date label is the only input to each request. Left
 * and right arrows and the date picker change that label and request again, and dates after today
 * are refused. The listener parses the reply body, which becomes jsonObj: its "results" array
 * fills traceList for the adapter, and its top-level fields fill the report labels.
 */
package cn.velnorex.mobile.owner.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterCarTrace;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.TraceVO;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机app车辆轨迹列表页
 * 
 */
public class ActivityCarTrace extends Container implements View.OnClickListener {

	protected static final String TAG = "ActivityCarTrace";

	private JSONObject jsonObj;// 后台网页传过来的json对象的集合

	private ListView lvTrace;// 轨迹数据列表

	private BaseAdapter mBaseAdapter;// 列表适配器

	private boolean permission;// 是否有权限进行操作

	/**
	 * Read or written nowhere in the shown code.
	 */
	int iTime = 1;

	/**
	 * Overwritten on each item tap and then handed to the map page as its time range.
	 */
	String time1 = null, time2 = null;// 两个时间参数，此用来调后台获取查询数据使用

	private TextView settingtime = null;// 选择时间的按钮控件

	private TextView mileage = null, oilConsumption = null, avgEcon = null, oilCost = null, chepai = null;// 油耗、车牌等相关依赖控件

	/**
	 * Replaced wholesale by each successful parse, not appended to.
	 */
	private List<TraceVO> traceList = new ArrayList<TraceVO>();// 保存数据的集合

	/** 轨迹列表Item点击事件处理器. */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		/**列表Item点击事件. */
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			System.out.println(parent.toString());
			System.out.println(view.toString());
			System.out.println("position：" + position);
			System.out.println("ListItemListener id: " + id);
			try {
				// The adapter's list was parsed from this same "results" array, so a row position
				// here matches the same trip.
				JSONObject json = jsonObj.getJSONArray("results").getJSONObject(position);
				time1 = json.getString("startTime");
				time2 = json.getString("endTime");

				Intent i = new Intent(ActivityCarTrace.this, ActivityCarTraceMap.class);
				Bundle b = new Bundle();
				// ActivityCarTraceMap reads these exact keys, "time1" and "time2", in its init.
				b.putString("time1", time1);
				b.putString("time2", time2);
				i.putExtras(b);
				startActivity(i);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_car_trace);
		initTitle("行驶轨迹");
		// findElement must run before getServerData, because the request reads its date from the
		// label that findElement sets to today; any exception in these steps is only logged.
		showProgress("正在加载，请稍候...");
		try {
			intLimity();
			findElement();
			getServerData();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 判断权限
	 */
	private boolean intLimity() throws Exception {
		// With no extras, permission keeps its default of false and the adapter hides delete
		// actions.
		if (this.getIntent().getExtras() == null) {
			return false;
		}
		permission = this.getIntent().getExtras().getBoolean("permission");// 是否有权限进行删除
		if (permission) {
			showErrorMsg("您已获取最高权限，可以删除车辆轨迹！");
		}
		return permission;
	}

	// 寻找布局中的元素
	private void findElement() {
		settingtime = (TextView) this.findViewById(R.id.selectDate);
		// 获取当前系统时间
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
		settingtime.setText(sdf.format(new Date()));
		settingtime.setOnClickListener(this);

		ImageButton selectLeft = (ImageButton) this.findViewById(R.id.selectLeft);
		selectLeft.setOnClickListener(this);
		ImageButton selectRight = (ImageButton) this.findViewById(R.id.selectRight);
		selectRight.setOnClickListener(this);
		this.mileage = (TextView) this.findViewById(R.id.mileage);

		this.oilConsumption = (TextView) this.findViewById(R.id.oilConsumption);
		this.avgEcon = (TextView) this.findViewById(R.id.avgEcon);
		this.oilCost = (TextView) this.findViewById(R.id.oilCost);
		this.chepai = (TextView) this.findViewById(R.id.car_brank);
	}

	// 油耗统计文本
	private void setReport() {
		try {
			// The plate is the only field passed through StringUtil.unescape; the other values are
			// shown as received, with units added.
			String chepaistr = StringUtil.unescape(this.jsonObj.getString("chepai").toString());
			this.chepai.setText("车牌：" + chepaistr);
			this.mileage.setText("行驶里程：" + jsonObj.getString("driverMile") + "KM");
			this.avgEcon.setText("平均油耗：" + jsonObj.getString("avgoil") + "L/100KM");
			this.oilConsumption.setText("油  耗  量：" + jsonObj.getString("haoyou") + "L");
			this.oilCost.setText("参考油费：" + jsonObj.getString("oilfee") + "元");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 获取服务端数据. */
	private void getServerData() {
		RequestParams params = new RequestParams();
		String carId = UtilPreference.getStringValue(this, "carId");
		params.add("carId", carId);
		// The label holds "yyyy-MM-dd" and the server gets the same digits without dashes,
		// "yyyyMMdd".
		params.add("rq", settingtime.getText().toString().replace("-", "").trim());// 日期
		HttpUtil.get("http://203.0.113.10/appDriverRecord.do", params, this.requestListener);
	}

	private HttpUtil.RequestListener requestListener = new HttpUtil.RequestListener() {// 此用由于联网查询
		@Override
		public void success(String response) {
			try {
				if (StringUtil.isBlank(response)) {
					showMsgAndDisProgress("获取失败");
					// On this path the list view only changes if an earlier non-empty load created
					// it.
					disLvTrace();// 获取数据失败 隐藏车辆轨迹列表
				} else {
					JSONObject result = new JSONObject(response);
					jsonObj = result.getJSONObject("body");
					if (jsonObj.has("results")) {
						String json = jsonObj.getString("results");
						Gson gson = new Gson();
						// Gson can return null, for example for a JSON null, so the check below
						// covers both null and empty.
						traceList = gson.fromJson(json, new TypeToken<List<TraceVO>>() {
						}.getType());
						if (traceList != null && !traceList.isEmpty()) {
							initBaseAdapter();
							showLvTrace();
						} else {
							disLvTrace();
						}
						// The summary is filled even when there are no trips, as long as "results"
						// exists.
						setReport();

						disShowProgress();
					} else if (jsonObj.has("result")) {
						showMsgAndDisProgress(jsonObj.getString("result"));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Malformed JSON or a missing "body" ends up here, and the user sees the generic
				// failure text.
				showMsgAndDisProgress("获取失败");
			}
		}

		@Override
		public void failed(Throwable error) {
			showMsgAndDisProgress(error.getMessage());
		}

		/** 不显示车辆轨迹列表信息. */
		public void disLvTrace() {
			// lvTrace and mBaseAdapter are set only in initBaseAdapter, so these helpers do
			// nothing until one load has returned at least one trip.
			if (null != lvTrace && null != mBaseAdapter && null != traceList) {
				lvTrace.setVisibility(View.GONE);
			}
		}

		/** 显示车辆轨迹列表信息. */
		public void showLvTrace() {
			if (null != lvTrace && null != mBaseAdapter && null != traceList) {
				lvTrace.setVisibility(View.VISIBLE);
			}
		}
	};

	/** 查询文字布局适配. */
	private void initBaseAdapter() {
		// A new adapter is built on each non-empty load and replaces the previous one on the same
		// ListView.
		mBaseAdapter = new AdapterCarTrace(this, traceList, permission);
		lvTrace = (ListView) this.findViewById(R.id.lvTrace);
		lvTrace.setAdapter(mBaseAdapter);
		lvTrace.setOnItemClickListener(itemClickListener);
	}

	/** 事件处理. */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:// 返回按钮
			super.onBackPressed();
			break;
		case R.id.selectLeft:// 左箭头 日期减
			try {
				this.timeSubtraction();
			} catch (Exception e) {
				e.printStackTrace();
			}
			showErrorMsg("正在加载，请稍候...");
			// If the subtraction throws, the label is left as it was and the same day is fetched
			// again.
			getServerData();
			break;
		case R.id.selectDate:
			Calendar c = Calendar.getInstance();
			DatePickerDialog dpd = new DatePickerDialog(mContext, this.mDateSetListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			dpd.show();
			break;
		case R.id.selectRight:// 右箭头 日期加
			try {
				// The day is added first and checked afterwards, so a rejected step has to be
				// undone below.
				this.timeAdd();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 获取系统时间
			String curDate = StringUtil.getCurrentDate();
			String selectDate = this.settingtime.getText().toString();
			int result = StringUtil.compareDate(selectDate, curDate);
			// Only -1 or 0 from compareDate counts as not later than today; any other value is
			// refused.
			if (result != -1 && result != 0) {
				showErrorMsg("选择时间不能大于当前时间");
				// 超出当前日期时退回原来的日期
				try {
					// No request is sent on this path, so the list still shows the data loaded
					// before.
					this.timeSubtraction();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				showErrorMsg("正在加载，请稍候...");
				getServerData();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 日期监听.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		/**
		 * 日期触发时事件.
		 */
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {// 月份从0号开始
			String selectMonth = "";
			String selectDay = "";

			// DatePicker months start at 0, so index 2 becomes 3 and is padded to "03"; day 7
			// likewise becomes "07", giving the label's "yyyy-MM-dd" form.
			monthOfYear += 1;
			if (monthOfYear < 10) {
				selectMonth = "0" + monthOfYear;
			} else {
				selectMonth = StringUtil.valueOf(monthOfYear);
			}

			if (dayOfMonth < 10) {
				selectDay = "0" + dayOfMonth;
			} else {
				selectDay = StringUtil.valueOf(dayOfMonth);
			}
			String selectDate = year + "-" + selectMonth + "-" + selectDay;

			String curDate = StringUtil.getCurrentDate();

			int result = StringUtil.compareDate(selectDate, curDate);
			if (result == -1 || result == 0) {
				settingtime.setText(selectDate);
				getServerData();
			} else {
				// The label and the data stay on the previously selected day.
				showErrorMsg("选择时间不能大于当前时间");
			}
		}
	};

	/**
	 * 日期相加.
	 */
	private void timeAdd() throws Exception {
		this.refreshDay(true);
	}

	/**
	 * 日期相减.
	 */
	private void timeSubtraction() throws Exception {
		this.refreshDay(false);
	}

	/**
	 * 日期计算.
	 * 
	 */
	private void refreshDay(boolean key) throws Exception {
		String date = null;
		if (key) {
			// Field 5 is Calendar.DATE, so each arrow step moves exactly one day.
			date = ActivityCarTrace.dateCalculation(this.settingtime.getText().toString(), "yyyy-MM-dd", 5, true, 1);
		} else {
			date = ActivityCarTrace.dateCalculation(this.settingtime.getText().toString(), "yyyy-MM-dd", 5, false, 1);
		}
		settingtime.setText(date);
	}

	/*
	 * 按指定的Calendar字段增减时间，返回格式化后的时间
	 */
	public static String dateCalculation(String time, String formatStr, int key, boolean flag, int value) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
		Calendar calendar = Calendar.getInstance();
		// The text must match formatStr, or parse throws a ParseException that the click handlers
		// catch and log.
		calendar.setTime(sdf.parse(time));
		if (key == Calendar.YEAR) {
			if (flag) {
				// Calendar is lenient by default, so an out-of-range value rolls over: day 31 plus
				// 1 becomes day 32, which turns into day 1 of the following month.
				calendar.set(key, calendar.get(key) + value);
			} else {
				calendar.set(key, calendar.get(key) - value);
			}
		}
		else if (key == Calendar.MONTH) {
			if (flag) {
				calendar.set(key, calendar.get(key) + value);
			} else {
				calendar.set(key, calendar.get(key) - value);
			}
		} else {
			if (flag) {
				calendar.set(key, calendar.get(key) + value);
			} else {
				calendar.set(key, calendar.get(key) - value);
			}
		}
		return sdf.format(calendar.getTime());

	}

}
