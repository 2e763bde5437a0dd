/*
 * Shows the OBD fault codes for the car id stored in preferences. A tapped code opens a web
 * search, the call button dials the customer-service number passed in the intent, and the
 * right-hand text sends a clear-codes command. onCreate reads the stored ids and telephone, builds
 * the views, then requests the codes. The adapter rows and codeList are filled in one pass, so a
 * row position also indexes codeList. Clearing sends a command for the stored device and shows the
 * server's reply.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.util.AZUtil;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.minodex.R;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityFaultCodes extends Container{
	
	private final String TAG = "ActivityFaultCodes";
	
	private Context mContext;
	
	private String carId;
	
	private String userId;
	
	private String deviceNo;
	
	/** 客服电话 */
	private String telephone;
	
	private Button btn_call;
	
	private ListView lv_fault;
	
	private List<String> codeList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_fault_codes);
		initTitle("故障码");
		// The tv_right text view becomes the clear button; the progress dialog it opens is closed
		// by clearWarn's callbacks.
		TextView btn_clear = (TextView) findViewById(R.id.tv_right);
		btn_clear.setText("一键清除故障码");
		btn_clear.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				showProgress("正在清除故障码!");
				clearWarn();
			}
		});
		// initData must run before initView, which shows telephone, and initView before
		// loadFaultCodes, whose reply appends to the codeList created in initView.
		initData();
		initView();
		loadFaultCodes();
	}
	
	
	/** 初始化数据*/
	private void initData(){
		carId = UtilPreference.getStringValue(mContext, "carId");
		userId = UtilPreference.getStringValue(mContext, "userId");
		deviceNo = UtilPreference.getStringValue(mContext, "deviceNo");
		// telephone comes from the launching intent rather than preferences, so it is null when
		// the caller supplied none.
		telephone = getIntent().getStringExtra("telephone");
	}
	
	
	/** 初始化*/
	private void initView(){
		TextView tv_desc = (TextView) findViewById(R.id.tv_desc);
		tv_desc.setText("请联系经销商客服清除故障码，热线电话:"+telephone);
		btn_call = (Button) findViewById(R.id.btn_call);
		
		btn_call.setOnClickListener(myOnClickListener);
		// A blank number hides both the hint and the call button; the call listener still checks
		// for blank before dialing.
		if(StringUtil.isBlank(telephone)){
			tv_desc.setVisibility(View.GONE);
			btn_call.setVisibility(View.GONE);
		}
		
		lv_fault = (ListView) findViewById(R.id.lv_fault_codes);
		
		lv_fault.setOnItemClickListener(myOnItemClickListener);
		
		codeList = new ArrayList<String>();
	}
	/** 拨打电话*/
	private View.OnClickListener myOnClickListener = new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			if(!StringUtil.isBlank(telephone)){
				AZUtil.telephone(mContext, telephone);
			}
		}
	};
	
	/** 点击查找故障码*/
	private AdapterView.OnItemClickListener myOnItemClickListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			String code = "";
			// When the stored code is null, code stays empty and the search carries only the fixed
			// prefix.
			if(codeList != null && codeList.get(position) != null){
				code = codeList.get(position);
			}
			
			Intent intent = new Intent(); 
			// The VIEW action with an http URI lets the system choose an app that can open the
			// search page.
			intent.setAction("android.intent.action.VIEW"); 
			Uri uri = Uri.parse("http://www.baidu.com/s?wd=故障码" +code); 
			intent.setData(uri); 
			startActivity(intent);
		}
	};
	
	/** 加载故障码信息*/
	private void loadFaultCodes(){
		String url = "http://203.0.113.10/loadAppCarObdDtcData.do";
		RequestParams params = new RequestParams();
		// Only page 1, with rows set to 10, is requested; no later page is ever fetched.
		params.add("page", "1");
		params.add("rows", "10");
		params.add("car_id", carId);
		HttpUtil.get(url, params, new HttpUtil.RequestListener(){
			@Override
			public void success(String response) {
				disShowProgress();
				try {
					
					JSONArray results = new JSONObject(response).getJSONArray("rows");
					// With no rows the adapter is never set, and the list stays empty with no
					// message.
					if(results != null && results.length() > 0){
						List<Map<String,String>> list = new ArrayList<Map<String,String>>();
						for (int i = 0; i < results.length(); i++) {
							JSONObject data = results.getJSONObject(i);
							Map<String,String> map = new HashMap<String, String>();
							map.put("desc", "描述:"+data.getString("DTC_DESC"));
							map.put("name", "编码:"+data.getString("DTC_NAME"));
							// codeList gains one entry per row in the same order as list; a row
							// missing DTC_DESC or DTC_NAME throws, which ends the loop before the
							// adapter is set, so nothing is shown.
							codeList.add(data.getString("DTC_NAME"));
							list.add(map);
						}
						
						SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.item_fault_codes,
								new String[]{"desc","name"},new int[]{R.id.tv_fault_desc,R.id.tv_fault_name});
						lv_fault.setAdapter(adapter);
					}
					
				} catch (JSONException e) {
					Log.e(TAG, "loadFaultCodes() Exception: "+e.getMessage());
				} catch (Exception e) {
					Log.e(TAG, "loadFaultCodes() Exception: "+e.getMessage());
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
	 * 清除告警
	 */
	private void clearWarn(){
		RequestParams params = new RequestParams();
		String commandtype = "ca";//清除故障码
		params.add("commandtype", commandtype);
		params.add("deviceNo", deviceNo);
		params.add("userId", userId);
		String url = "http://203.0.113.10/appOtherSet.do";
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				disShowProgress();
				try {
					// The reply must be a JSON array; only the first element's reply field is
					// shown, and an empty array or a first element without reply shows nothing.
					JSONArray obj = new JSONArray(response);
					if(obj != null && obj.length() > 0){
						JSONObject data = obj.getJSONObject(0);
						if(data.has("reply")){
							showErrorMsg(data.getString("reply"));
						}
					}
				} catch (JSONException e) {
					Log.e(TAG, "doRequest() Exception: "+e.getMessage());
					// Parse errors and network failures both show the clear-failed message; the
					// network path adds the error message.
					showErrorMsg("清除告警失败");
				} catch (Exception e) {
					Log.e(TAG, "doRequest() Exception: "+e.getMessage());
					showErrorMsg("清除告警失败");
				}
			}
			@Override
			public void failed(Throwable error) {
				disShowProgress();
				showErrorMsg("清除告警失败："+error.getMessage());
			}
		});
	}

}
