/*
 * Monthly fuel-cost screen. A ViewSelectDate header picks a month, and every pick, as well as
 * every onResume, calls loadData with the first day of that month as reportTime. The listener puts
 * body.results into the ListView as RefuelVO rows and body.month into the four summary views. It
 * switches the view between loading, complete and failed states. Tapping a row opens an edit
 * dialog, and doUpdateOil sends the new amount; a reply containing the success text reloads the
 * same month. The add button opens ActivityRefuelInfo, and returning from it triggers a reload
 * through onResume.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterRefuel;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarOilVO;
import cn.velnorex.mobile.owner.model.RefuelVO;
import cn.velnorex.mobile.owner.util.AlertUtils;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;
import cn.velnorex.mobile.owner.widget.ViewSelectDate;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.utils.LoLUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRefuel extends Container{
	private final String TAG = "FragmentRefuel";
	private TextView tv_new_refuel, tv_month_refuel, tv_drive_mileage,tv_avg_oil, tv_use_money;
	private TextView tv_not_data;
	private LinearLayout view_loading, view_datas;
	private ListView lv_refuel;
	
	/**
	 * Replaced by each successful results parse, and handed to the adapter.
	 */
	private List<RefuelVO> list = new ArrayList<RefuelVO>();
	/**
	 * Holds the month being shown as yyyy-MM-01. It stays blank until the first refresh or date
	 * pick.
	 */
	private String reportTime = "";
	/**
	 * Lets the auto-refuel alert appear at most once per activity instance, however many reloads
	 * follow.
	 */
	private boolean autoAddOilTipPending = true;
	
	private ViewSelectDate.OnSelectDate onSelectDate = new ViewSelectDate.OnSelectDate() {
		
		@Override
		public void reloadDatas(String selectDate) {
			// The picker gives yyyy-MM, and appending -01 makes the first day of that month, e.g.
			// yyyy-MM becomes yyyy-MM-01.
			reportTime = selectDate+"-01";
			loadData(reportTime);
		}
	};
	
	private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {
		
		@Override
		public void success(String result) {
			try{
				LoLUtils.L.e(result);
				JSONObject obj = new JSONObject(result).getJSONObject("body");
				if(obj.has("results")){
					String datas = obj.getString("results");
					Gson gson = new Gson();
					list = gson.fromJson(datas, new TypeToken<List<RefuelVO>>(){}.getType());
					// Covers both a null parse result (JSON null) and an empty array by showing
					// the no-data text instead of the list.
					if(list != null && list.size()>0){
						lv_refuel.setVisibility(View.VISIBLE);
						tv_not_data.setVisibility(View.GONE);
						// Rows pass clickListener into the adapter, so taps come back with the
						// row's tag.
						lv_refuel.setAdapter(new AdapterRefuel(mContext,list, clickListener));
					}else{
						lv_refuel.setVisibility(View.GONE);
						tv_not_data.setVisibility(View.VISIBLE);
					}
					
				}
				if(obj.has("month")){
					String caroil = obj.getString("month");
					Gson gson = new Gson();
					List<CarOilVO> carOilVOs = gson.fromJson(caroil, new TypeToken<List<CarOilVO>>(){}.getType());
					if(carOilVOs != null && carOilVOs.size()>0){
						// Only the first month entry feeds the summary views.
						initOilInfo(carOilVOs.get(0));
					}
				}
				// A server message under result is shown, yet the load is still marked complete.
				if(obj.has("result"))
					showErrorMsg(obj.getString("result"));
				// Reached even when none of the keys are present, so the view leaves the loading
				// state.
				viewSwitch(view_loading, view_datas, DATA_LOAD_COMPLETE);
			}catch(JSONException e){
				Log.e(TAG, "loadData() Exception: "+e.getMessage());
				viewSwitch(view_loading, view_datas, DATA_LOAD_FAIL);
			}catch(Exception e){
				Log.e(TAG, "loadData() Exception: "+e.getMessage());
				viewSwitch(view_loading, view_datas, DATA_LOAD_FAIL);
			}
		}
		
		@Override
		public void failed(Throwable e) {
			// A transport failure only switches to the failed view, with no message shown.
			viewSwitch(view_loading, view_datas, DATA_LOAD_FAIL);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_refuel_manager);
		initTitle("费用管理");
		tv_not_data = textView(R.id.tv_not_data);
		LinearLayout ll_select_date = (LinearLayout)findViewById(R.id.ll_select_date);
		ll_select_date.addView(new ViewSelectDate(mContext, onSelectDate, false, false, true));
		tv_new_refuel = (TextView)ll_select_date.findViewById(R.id.tv_new_refuel);
		tv_new_refuel.setText("新增");
		tv_new_refuel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ActivityRefuelInfo.class);
				startActivity(intent);
			}
		});
		lv_refuel = (ListView)findViewById(R.id.lv_refuel);
		initView();
	}
	private void initView(){
		view_loading = (LinearLayout)findViewById(R.id.view_loading);
		view_datas = (LinearLayout)findViewById(R.id.view_datas);
		
		tv_month_refuel = textView(R.id.tv_month_refuel);
		tv_drive_mileage = textView(R.id.tv_drive_mileage);
		tv_avg_oil = textView(R.id.tv_avg_oil);
		tv_use_money = textView(R.id.tv_use_money);
	}
	
	/**
	 * Falls back to the current month when no month has been chosen, then loads whatever
	 * reportTime holds.
	 */
	private void refresh(){
		if(StringUtil.isBlank(reportTime)){
			String current = StringUtil.getCurrentDate("yyyy-MM");
			reportTime = current+"-01";
			
			loadData(reportTime);
		}else{
			loadData(reportTime);
		}
	}
	
	@Override
	public void onResume() {
		// Runs on every return to the screen, so a record added in ActivityRefuelInfo appears
		// without further action.
		refresh();
		super.onResume();
		
	}
	
	private void initOilInfo(CarOilVO vo){
		if(!StringUtil.isBlank(vo.getFeeOil())){
			tv_month_refuel.setText("本月耗油\n"+vo.getFeeOil()+"L");
		}else{
			tv_month_refuel.setText("本月耗油");
		}
		if(!StringUtil.isBlank(vo.getDriverMile())){
			tv_drive_mileage.setText("行驶里程\n"+vo.getDriverMile()+"km");
		}else{
			tv_drive_mileage.setText("行驶里程");
		}
		if(!StringUtil.isBlank(vo.getAvgOil())){
			tv_avg_oil.setText("平均油耗\n"+vo.getAvgOil()+"L/100km");
		}else{
			tv_avg_oil.setText("平均油耗");
		}
		if(!StringUtil.isBlank(vo.getOilFee())){
			tv_use_money.setText("消费金额\n¥"+vo.getOilFee());
		}else{
			tv_use_money.setText("消费金额");
		}
		// An isAutoAddOil of exactly "0" triggers the alert. Clearing the flag afterwards stops
		// later loads from showing it again.
		if("0".equals(vo.getIsAutoAddOil()) && autoAddOilTipPending){
			AlertUtils.alert("提示", "该车暂不支持自动加油统计，请手动添加加油记录", mContext, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			autoAddOilTipPending = false;
		}
		
	}
	
	private void loadData(String time){
		// Shows the loading state before the request, so the listener's switches always start from
		// loading.
		viewSwitch(view_loading, view_datas, DATA_LOAD_ING);
		String carId = UtilPreference.getStringValue(mContext, "carId");
		String url = "http://203.0.113.10/appLoadOilData.do";
		RequestParams params = new RequestParams();
		params.add("carId", carId);
		params.add("reportTime", time);
		HttpUtil.get(url, params, listener);
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The row tag must be a String holding the record id, or the cast throws.
			final String oilId = (String)v.getTag();
			final EditText edittext = new EditText(mContext);
			edittext.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
			AlertUtils.editAlert(mContext, "修改加油量", edittext, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String oil = edittext.getText().toString();
					// Blank or non-numeric input only marks the field with an error and sends no
					// request.
					if(StringUtil.isBlank(oil) || !StringUtil.isNumeric(oil)){
						edittext.setError("油量不能为空");
						edittext.requestFocus();
						
					}else{
						doUpdateOil(oilId, oil);
					}
					
				}
			});
			
		}
	};
	
	private void doUpdateOil(String oilId, String oil){
		String url = "http://203.0.113.10/appEditOil.do";
		RequestParams params = new RequestParams();
		params.add("oilId", oilId);
		params.add("oil", oil);
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			
			@Override
			public void success(String result) {
				try {
					JSONObject obj = new JSONObject(result).getJSONObject("body");
					showErrorMsg(obj.getString("result"));
					// Success is detected by the server message containing the success text. Only
					// then is the current reportTime reloaded.
					if(obj.getString("result").contains("成功")){
						refresh();
					}
				} catch (JSONException e) {
					// Parse failures are printed only, and the list is not reloaded.
					e.printStackTrace();
				}
			}
			
			@Override
			public void failed(Throwable e) {
				showErrorMsg(e.getMessage());
			}
		});
	}
}
