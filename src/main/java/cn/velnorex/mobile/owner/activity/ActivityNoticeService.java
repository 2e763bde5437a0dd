/*
 * Shows the detail of one service item. onCreate builds the screen, fills a range spinner from the
 * range array and then calls remoteData. remoteData sends the stored agentId and the mId from the
 * launching Intent to the server. requestListener reads body.results and fills the header, hours,
 * description and price views, and adds an image view. Selecting a spinner entry parses its
 * numeric prefix into km.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.util.SpinnerAdapter;
import cn.velnorex.mobile.owner.util.UtilPreference;
import cn.velnorex.mobile.owner.widget.NoticeServiceImageView;

import com.minodex.R;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityNoticeService extends Container{
	private Context mContext;
	SpinnerAdapter rangeAdapter;

	Spinner sp_range;
	/**
	 * Starts at 1 and changes only when a spinner entry's prefix parses as an integer.
	 */
	private int km = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_notice_service);
		initTitle("服务");

		sp_range = (Spinner)findViewById(R.id.sp_range);

		String range[] = getResources().getStringArray(R.array.range);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(mContext,R.layout.spinner, range);
		sp_range.setAdapter(adapter); 
		sp_range.setSelection(0); //默认选中项
		sp_range.setOnItemSelectedListener(new SpinnerSelectedListener());

		Button btnShop =  (Button)findViewById(R.id.shop_detail_btn);
		btnShop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v){
			}
		});
		
		remoteData();
	}

	/**
	 * Turns the selected range entry into an integer kilometre value stored in km.
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener{
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int id,
				long rowId){
			try{

				String kmArray[] = getResources().getStringArray(R.array.range);
				// the entries end in a two-character unit suffix
				String number = kmArray[id].substring(0,kmArray[id].length()-2);
				// For an entry of N characters the first N-2 are parsed, so a 3-character entry
				// yields a 1-digit km. A non-integer prefix, or an entry shorter than two
				// characters, throws. The exception is caught below, and km keeps its previous
				// value.
				km = Integer.parseInt(number);

			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0){

		}
	}
	
	private HttpUtil.RequestListener requestListener = new HttpUtil.RequestListener(){
		@Override
		public void success(String result){
			try{
				JSONObject jo;
				JSONObject root = new JSONObject(result);
				JSONArray array = null;
				JSONObject body = root.getJSONObject("body");
				// With no results key the error message is shown and the screen is closed, so
				// nothing is rendered.
				if(!body.has("results")){
					showErrorMsg("没有数据");
					ActivityNoticeService.this.onBackPressed();
				}else{
					array = body.getJSONArray("results");
					// Fields are filled only when exactly one result comes back. An empty array or
					// several results leave the views as laid out, with no message.
					if(array.length() == 1){
						jo = array.getJSONObject(0);

						if(jo.has("changTime"))
							textView(R.id.man_hour).setText("所需工时:"+jo.getString("changTime")+"h");

						// Each response carrying filePath appends one more image view to the
						// picture container.
						if(jo.has("filePath")){
							NoticeServiceImageView imageView = new NoticeServiceImageView(mContext);
							LinearLayout ll = (LinearLayout)findViewById(R.id.good_pic);
							ll.addView(imageView);
						}
						
						if(jo.has("productDesc")){
							textView(R.id.good_detail).setText(jo.getString("productDesc"));
						}
						
						if(jo.has("productName")){
							String productName = jo.getString("productName");
							textView(R.id.tv_header).setText(productName);
						}
						
						if(jo.has("productPrice")){
							textView(R.id.price).setText("价格:"+jo.getString("productPrice")+"元");
						}
					}
				}
			}catch (Exception e){
				e.printStackTrace();
				showErrorMsg("数据解析错误");
			}
		}

		@Override
		public void failed(Throwable e){
			showErrorMsg(e.getMessage());
		}
	};
	
	private void remoteData(){
		String agentId = UtilPreference.getStringValue(mContext, "agentId");
		// Requires the launching Intent to carry extras holding mId.
		String mId = this.getIntent().getExtras().getString("mId");
		// Stores mId in preferences under the same key before the request is sent.
		UtilPreference.saveString(mContext, "mId", mId);
		String url = "http://203.0.113.10/appQService.do";
		RequestParams params = new RequestParams();
		params.add("agentId", agentId);
		params.add("mId", mId);
		HttpUtil.get(url, params, requestListener);
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
}
