/*
 * Shows the signed-in user's message list and lets the user send a clear-alarm command. onCreate
 * wires the clear button, reads userId, carId and deviceNo from preferences, sends the clear
 * command if the launching intent asks for it, binds the list view and requests the list. The
 * shared requestListener parses the reply into MessageVO or WarnVO items depending on warn_level,
 * then shows either the list or the no-data text. Failed loads retry through the count field.
 * clearWarn runs its own request and shows the server's reply.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterAlarm;
import cn.velnorex.mobile.owner.adapter.AdapterMessageNotice;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.MessageVO;
import cn.velnorex.mobile.owner.model.WarnVO;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAlarmDetail extends Container  {
	private final String TAG="ActivityAlarmDetail";
	private Context mContext;
	private ListView lvAlarm;
	/**
	 * Number of failed list loads so far; it is never reset, so it counts across every load in
	 * this activity.
	 */
	private int count;
	private String userId;
	private String carId;
	private String deviceNo;
	private List<WarnVO> warnList = new ArrayList<WarnVO>();
	private List<MessageVO> messageList = new ArrayList<MessageVO>();
	private String warn_level;
	private AdapterMessageNotice msgAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		setContentView(R.layout.activity_alarm_detail);
		Intent intent=getIntent();
		initTitle("消息管理");
		//新消息查看列表
		TextView btn_clear=(TextView) findViewById(R.id.tv_right);
		warn_level = "0";
		// At level 0 the right-hand title button becomes the clear action; a progress message is
		// shown first, and clearWarn's listener dismisses it on success or failure.
		if("0".equals(warn_level)){
			btn_clear.setText("清除");
			btn_clear.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showProgress("正在清除告警!");
					clearWarn();
				}
			});
		}else if(!"4".equals(warn_level)){
	
			LinearLayout ll_select_date = (LinearLayout) findViewById(R.id.ll_select_date);
			ll_select_date.setVisibility(View.VISIBLE);
			ViewSelectDate sdView = new ViewSelectDate(mContext,onSelectDate, true,false);
			ll_select_date.addView(sdView);
			btn_clear.setVisibility(View.GONE);
		}
		// These are read before the optional clearWarn call below, because that request sends
		// deviceNo and userId.
		userId = UtilPreference.getStringValue(mContext, "userId");
		carId = UtilPreference.getStringValue(mContext, "carId");
		deviceNo = UtilPreference.getStringValue(mContext, "deviceNo");
		String isClear=intent.getStringExtra("isClear");
			//清除告警
			if(!StringUtil.isBlank(isClear)&&isClear.equals("1")){
				clearWarn();
			}
			//列表告警
			lvAlarm = (ListView) findViewById(R.id.lv_alarm);
			String warnTime = StringUtil.getCurrentDate();
			loadData(warnTime);

	}
	
	
	//加载历史未读信息数据
	private void loadData(String warnTime){
		// The request carries only userId; the reply is handled by requestListener.
		RequestParams params = new RequestParams();
		params.add("userId", userId);
		String requestUrl = "http://203.0.113.10/appMsgSend.do";		
		loadDataByParams(requestUrl,params);
	}
	
	
	//根据参数加载历史告警信息
	private void loadDataByParams(String requestUrl,RequestParams params){
		// The progress shown here is dismissed in success, or in failed once retries run out; each
		// retry shows it again.
		showProgress("正在加载数据，请稍后...");
		HttpUtil.get(requestUrl, params, requestListener);
	}
	
	
	//加载监听
	private HttpUtil.RequestListener requestListener = new HttpUtil.RequestListener() {

		@Override
		public void success(String response) {
			LoLUtils.L.e(response);
			disShowProgress();
			try{
				JSONObject obj =new JSONObject(response);
				obj = obj.getJSONObject("body");
				TextView tv_not_data = (TextView) findViewById(R.id.tv_not_data);
				if(obj.has("results")){
					String datas =obj.getString("results");
					Gson gson = new Gson();
					// Levels 0 and 4 parse items as MessageVO; any other level parses them as
					// WarnVO.
					if("0".equals(warn_level) || "4".equals(warn_level)){
						messageList= gson.fromJson(datas, new TypeToken<List<MessageVO>>(){}.getType());
						// A reply of "[{}]" would turn into one empty MessageVO, so that exact
						// string is treated as no data.
						if(messageList != null && messageList.size() > 0 && !"[{}]".equals(datas)){
							lvAlarm.setVisibility(View.VISIBLE);
							tv_not_data.setVisibility(View.GONE);
							msgAdapter = new AdapterMessageNotice(mContext,messageList);
							lvAlarm.setAdapter(msgAdapter);
						}else{
							lvAlarm.setVisibility(View.GONE);
							tv_not_data.setVisibility(View.VISIBLE);
						}
					}else{
						warnList= gson.fromJson(datas, new TypeToken<List<WarnVO>>(){}.getType());
						// An empty WarnVO list leaves both views as they were.
						if(warnList != null && warnList.size() > 0){
							lvAlarm.setVisibility(View.VISIBLE);
							tv_not_data.setVisibility(View.GONE);
							lvAlarm.setAdapter(new AdapterAlarm(mContext, warnList));
						}
					}
				}else if(obj.has("result")){
					showErrorMsg(obj.getString("result"));
					lvAlarm.setVisibility(View.GONE);
					tv_not_data.setVisibility(View.VISIBLE);
				}
			}catch (JSONException e) {
				Log.e(TAG, "loadDataByParams() Exception: "+e.getMessage());
				showNoData();
			}catch(Exception e){
				Log.e(TAG, "loadDataByParams() Exception: "+e.getMessage());
				showNoData();
			}
		}

		private void showNoData(){
			lvAlarm.setVisibility(View.GONE);
			findViewById(R.id.tv_not_data).setVisibility(View.VISIBLE);
		}

		@Override
		public void failed(Throwable error) {
			count+=1;
			//失败时最多重试两次
			if(count<3){
				String warnTime = StringUtil.getCurrentDate();
				loadData(warnTime);
			}else{
				disShowProgress();
				showErrorMsg(error.getMessage());				
			}
			
		}
	};

	/**
	 * Picking a date in the selector calls loadData again with the chosen date string.
	 */
	private ViewSelectDate.OnSelectDate onSelectDate = new ViewSelectDate.OnSelectDate() {
		
		@Override
		public void reloadDatas(String selectDate) {
			loadData(selectDate);
		}
	};
	// 清除告警
	/**
	 * commandtype: ca 向指定设备下发清除告警信息指令 deviceNo:
	 * 设备号 /appOtherSet.do
	 */

	private void clearWarn() {
		// Sends command type "ca" with the device number and user id. The reply is a JSON array,
		// and only a "reply" field in its first object is shown; an empty array shows nothing.
		RequestParams params = new RequestParams();
		String commandtype = "ca";
		params.add("commandtype", commandtype);
		params.add("deviceNo", deviceNo);
		params.add("userId", userId);
		String url = "http://203.0.113.10/appOtherSet.do";
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) {
				disShowProgress();
				try {
					JSONArray obj =new JSONArray(response);
					if(obj != null && obj.length() > 0){
						JSONObject data = obj.getJSONObject(0);
						if(data.has("reply")){
							showErrorMsg(data.getString("reply"));
						}
					}
				} catch (JSONException e) {
					Log.e(TAG, "doRequest() Exception: "+e.getMessage());
					showErrorMsg("清除告警失败");
				}catch(Exception e){
					Log.e(TAG, "doRequest() Exception: "+e.getMessage());
					showErrorMsg("清除告警失败");
				}
			}

			@Override
			public void failed(Throwable error) {
				// Closes the progress opened by the clear button before showing the error text.
				disShowProgress();
				showErrorMsg("清除告警失败："+error.getMessage());
			}
		});
	}
}
