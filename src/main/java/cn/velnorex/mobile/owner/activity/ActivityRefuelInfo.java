/*
 * Form that adds one refuel record. onCreate reads carId, deviceNo and custId from preferences and
 * fills the time field with the current timestamp. Tapping the address opens ActivitySelectAddress
 * for a result, which supplies lon, lat and the address text. doSave checks the amount and the oil
 * type, builds the request and shows progress. requestListener dismisses the progress, shows the
 * server message or a default one, and closes the screen.
 */
package cn.velnorex.mobile.owner.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.util.SpinnerAdapter;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.minodex.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityRefuelInfo extends Container implements View.OnClickListener{
	private final String TAG = "ActivityRefuelInfo";
	private EditText et_oil;
	private Spinner sp_oil_type;
	private String carId, deviceNo, custId;
	private String lon, lat;
	private TextView tv_time, tv_address;
	private Context mContext;
	
	private SpinnerAdapter oilAdapter;
	
	/**
	 * Request code that onActivityResult matches to the address picker.
	 */
	private static final int SEARCH_ADDRESS = 0;
	/**
	 * The three preference values are read once here and reused by each save.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_refuel_info);
		initTitle("加油管理");
		carId = UtilPreference.getStringValue(this, "carId");
		deviceNo = UtilPreference.getStringValue(this, "deviceNo");
		custId = UtilPreference.getStringValue(this, "custId");
		initView();
	}
	
	private void initView(){
		tv_time = (TextView)findViewById(R.id.tv_time);
		String current = StringUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
		tv_time.setText(current);
		tv_time.setOnClickListener(this);
		
		tv_address = (TextView)findViewById(R.id.tv_address);
		tv_address.setOnClickListener(this);
		et_oil = (EditText)findViewById(R.id.et_oil);
		
		sp_oil_type = (Spinner)findViewById(R.id.sp_oil_type);
		String oil_type[] = getResources().getStringArray(R.array.oil_type);
		oilAdapter = new SpinnerAdapter(mContext, sp_oil_type, oil_type);
		
		Button btn_save = (Button)findViewById(R.id.btn_save);
		btn_save.setOnClickListener(this);
	}
	
	private HttpUtil.RequestListener requestListener = new HttpUtil.RequestListener() {
		
		@Override
		public void success(String result) {
			disShowProgress();
			try {
				JSONObject obj = new JSONObject(result).getJSONObject("body");
				if(obj.has("result")){
					showErrorMsg(obj.getString("result"));
				}else{
					showErrorMsg("保存成功");
				}
				// Closes the form after any parsable reply, whether or not the server sent a
				// result message. A parse failure keeps the form open.
				ActivityRefuelInfo.this.onBackPressed();
			} catch (JSONException e) {
				Log.e(TAG, "doSave() Exception: "+e.getMessage());
				showErrorMsg("数据解析出错！");
			}catch(Exception e){
				Log.e(TAG, "doSave() Exception: "+e.getMessage());
				showErrorMsg("数据解析出错！");
			}
		}
		
		@Override
		public void failed(Throwable e) {
			disShowProgress();
			showErrorMsg(e.getMessage());
		}
	};
	
	private void doSave(){
		RequestParams params = new RequestParams();
		params.add("carId", carId);
		params.add("deviceNo", deviceNo);
		params.add("custId", custId);
		String oil = et_oil.getText().toString();
		// The amount is checked before the oil type. Each failed check returns before the progress
		// dialog or request, so nothing needs dismissing.
		if(StringUtil.isBlank(oil)){
			et_oil.setError("加油量不能为空");
			et_oil.requestFocus();
			return;
		}
		params.add("oil", oil);
		
		if(!StringUtil.isBlank(oilAdapter.getSelectItemId())){
			String id = oilAdapter.getSelectItemId();
			params.add("oilType", id);
		}else{
			showErrorMsg("油品不能为空");
			return;
		}
		
		String time = tv_time.getText().toString();
		params.add("time", time);
		
		String address = tv_address.getText().toString();
		// While the address view still shows the literal 当前位置 text, no address parameter is sent.
		if(!"当前位置".equals(address)){
			params.add("address", address);
		}
		// lon and lat hold whatever the last successful address pick returned.
		params.add("lon", lon);
		params.add("lat", lat);
		
		// Shown only after validation passes, and dismissed on both the success and failure paths
		// of requestListener.
		showProgress("正在保存，请稍后...");
		HttpUtil.get("http://203.0.113.10/appOilManage.do", params, requestListener);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.tv_time:
			
			// Tapping the time resets it to the current moment rather than opening a picker.
			String current = StringUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss");
			tv_time.setText(current);
			break;
		case R.id.tv_address:
			Intent intent = new Intent(this, ActivitySelectAddress.class);
			intent.putExtra("returnType", 1);
			startActivityForResult(intent, SEARCH_ADDRESS);
			break;
		case R.id.btn_save:
			doSave();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the previous lon, lat and address untouched.
		if(resultCode == Activity.RESULT_OK){
			switch(requestCode){
			case SEARCH_ADDRESS:
				lon = data.getStringExtra("lon");
				lat = data.getStringExtra("lat");
				tv_address.setText(data.getStringExtra("address"));
				break;
			}
		}
	}
	
}
