/*
 * Shows a car's latest OBD readings as four rotating gauge needles and three warning icons, and
 * sends taps on eight status entries to other screens. onCreate takes the CarUserVO from the
 * intent, wires the views and sets each needle's rest angle. Every onResume calls loadData: with
 * no device id the needles snap back to rest; otherwise the reading request's listener fills obdVo
 * and animates the needles. A second request sets is_open_or_close, which decides whether the
 * location and trace entries open; a confirmed long press on either entry clears it.
 */
package cn.velnorex.mobile.owner.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarUserVO;
import cn.velnorex.mobile.owner.model.OBDVO;
import cn.velnorex.mobile.owner.util.AlertUtils;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.activity.PayRecordsActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.util.HashMap;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 车辆状态页面 界面
 * @Package cn.velnorex.mobile.owner.activity
 */
@SuppressLint("NewApi")
public class ActivityCarStatus extends Container implements View.OnClickListener {

	private Spinner spinner;
	private CarUserVO vo;
	private ImageView iv_line_1,iv_line_2,iv_line_3,iv_line_22;
	private final String TAG = ActivityCarStatus.class.getSimpleName();
	private TextView tv_speed;
	private OBDVO obdVo;
	/**
	 * Start angles are the needles' rest positions, set in initView; end angles are computed in
	 * startAnimation from each reading.
	 */
	private float startRotation1,startRotation2,startRotation3,startRotation22;
	private float endRotation1,endRotation2,endRotation3,endRotation22;
	/**
	 * Degrees each needle sweeps across its full scale: a rest angle plus its span gives the upper
	 * clamp in startAnimation, e.g. -50 + 100 = 50 and 8 + 164 = 172.
	 */
	private int radius1 = 100,radius2=275,radius22=261;
	private int radius3 = 164;
	private TextView tv_time;
	private HashMap<String, String> datas = new HashMap<>();
	/**
	 * Stays false until the get_car_status reply contains "true"; gates the real-time location and
	 * trace entries in onClick.
	 */
	private boolean is_open_or_close= false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_car_status);
		//获取车辆信息
		vo = (CarUserVO) getIntent().getSerializableExtra("CarUserVO");

			initTitle("车况");
		initView();

		// Without a car the screen shows an error and closes; otherwise the car's id, plate,
		// device id and OBD-bound flag are saved to preferences.
		if(vo==null){
			showErrorMsg("数据有误");
			finish();
		}else
		  UtilPreference.saveCarInfo(mContext,vo.getCarId(),vo.getChepai(), vo.getDeviceId(),vo.getIsBandObd());

	}
	/**
	 * 开始动画方法
	 */
	private void startAnimation() {
		// Does nothing until a reading has been parsed into obdVo.
		if(obdVo!=null){
			int index_warn1,index_warn2,index_warn3;
			// A warning field equal to "1" selects the highlighted icon; any other value, null
			// included, selects the normal one.
			if("1".equals(obdVo.getObdwarn()))
			index_warn1 = 1;
			else index_warn1 = 0;

			if("1".equals(obdVo.getBvwarn()))
				index_warn2 = 1;
			else index_warn2 = 0;

			if("1".equals(obdVo.getWaterwarn()))
				index_warn3 = 1;
			else index_warn3 = 0;

			imageView(R.id.iv_warn_1).setImageDrawable(getResources().getDrawable(index_warn1==1?R.drawable.warn_1_s:R.drawable.warn_1));
			imageView(R.id.iv_warn_2).setImageDrawable(getResources().getDrawable(index_warn2==1?R.drawable.warn_2_s:R.drawable.warn_2));
			imageView(R.id.iv_warn_3).setImageDrawable(getResources().getDrawable(index_warn3==1?R.drawable.warn_3_s:R.drawable.warn_3));

			//水温
			String tem = obdVo.getObdwatertemp();
			String rpm = obdVo.getObdrpm();
			String speed = obdVo.getObdspeed();
			String remaininggas = obdVo.getObdremaininggas();//剩余汽油
			int fueltank = obdVo.getFueltank();
			String time = obdVo.getObddate();
			tv_speed.setText(speed);
			tv_time.setText("最后获取数据时间："+time);
			// Each reading carries a fixed-length trailing suffix that is cut off: 1 character
			// from water temperature, 5 from rpm, 6 from speed and 3 from remaining fuel. A
			// shorter or non-numeric string throws, and the listener's catch then resets the
			// needles.
			String tem_real =  tem.substring(0,tem.length()-1).trim();
			String rpm_real =  rpm.substring(0,rpm.length()-5).trim();
			String speed_real = speed.substring(0,speed.length()-6).trim();
			String remaininggas_real = remaininggas.substring(0,remaininggas.length()-3).trim();
			Log.d(TAG, tem_real+"  "+rpm_real+" "+speed_real+" "+fueltank);
			// Worked values: temperature 55 gives 55/110*100-50 = 0, rpm 4000 gives
			// 4000/8000*275-50 = 87.5, speed 100 gives 100/200*261-39 = 91.5, and 30 left in a 60
			// tank gives 0.5*164+8 = 90.
			endRotation1 = (Float.parseFloat(tem_real)/110)*radius1-50;
			endRotation2 = (Float.parseFloat(rpm_real)/8000)*radius2-50;
			endRotation22 = (Float.parseFloat(speed_real)/200)*radius22-39;
			// With a zero tank size the fuel angle keeps its previous value, which starts at 0.
			if(fueltank!=0)
				endRotation3 = (Float.parseFloat(remaininggas_real)/fueltank)*radius3+8;

			// Only the upper end is clamped, so a reading below zero turns a needle past its rest
			// angle.
			endRotation1 = endRotation1>50?50:endRotation1;
			endRotation2 = endRotation2>225?225:endRotation2;
			endRotation22 = endRotation22>222?222:endRotation22;
			endRotation3 = endRotation3>172?172:endRotation3;


			Log.d(TAG, "endRotation1"+endRotation1);
			Log.d(TAG, "endRotation2"+endRotation2);
			Log.d(TAG, "endRotation22"+endRotation22);
			Log.d(TAG, "endRotation3"+endRotation3);
			// Each needle animates for 500 ms from its rest angle, so every reload sweeps up from
			// rest rather than from the last position.
			Runnable runnable = new Runnable() {
				@Override
				public void run() {

					ObjectAnimator animator1 = new ObjectAnimator();
					animator1.ofFloat(iv_line_1,"rotation",startRotation1,endRotation1).setDuration(500).start();

					ObjectAnimator animator2 = new ObjectAnimator();
					animator2.ofFloat(iv_line_2,"rotation",startRotation2,endRotation2).setDuration(500).start();

					ObjectAnimator animator22 = new ObjectAnimator();
					animator22.ofFloat(iv_line_22,"rotation",startRotation22,endRotation22).setDuration(500).start();

					ObjectAnimator animator3 = new ObjectAnimator();
					animator3.ofFloat(iv_line_3,"rotation",startRotation3,endRotation3).setDuration(500).start();
				}
			};
			handler.post(runnable);
		}
	}


	/**
	 * Triggered from onResume, so every return to this screen fetches fresh readings.
	 */
	private void loadData(CarUserVO vo ) {
		Log.d(TAG, "load");
		String deviceId = vo.getDeviceId();
		if(StringUtil.isBlank(deviceId)){
			resetAnimation();
		}else{
			// The device id is sent as deviceNo; requestListener handles both the reply and any
			// failure.
			String url = "http://203.0.113.20/appQObd.do";
			com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
			params.add("deviceNo", deviceId);
			HttpUtil.get(url, params, requestListener);
			// The tracking flag is queried only for cars with a device, which matches onClick,
			// where those entries need a device id first.
			open_or_close();
		}
	}
	private void open_or_close(){
		org.xutils.http.RequestParams requestParams = new org.xutils.http.RequestParams("http://203.0.113.10:8080/car_bx/get_car_status.do");
		requestParams.addBodyParameter("us_id",BaseApplication.currentUser.data.id+"");
		x.http().post(requestParams, new SoleUtils.OnStringLodeOk() {
			@Override
			public void on_ok(String result) {
				// A plain substring test; nothing here sets the flag back to false.
				if(result.contains("true"))
					is_open_or_close = true;
			}
		});
	}
	/**
	 * Shows placeholder texts and sets the needles straight to their rest angles with no
	 * animation.
	 */
	private void resetAnimation(){
		tv_speed.setText("--km/h");
		tv_time.setText("最后获取数据时间：");
		Runnable runnable = new Runnable() {
			@Override
			public void run() {

				iv_line_1.setRotation(startRotation1);
				iv_line_2.setRotation(startRotation2);
				iv_line_22.setRotation(startRotation22);
				iv_line_3.setRotation(startRotation3);

			}
		};
		handler.post(runnable);
	}
	@SuppressLint("NewApi")
	private void initView() {

		findViewById(R.id.tv_status_1).setOnClickListener(this);
		findViewById(R.id.tv_status_2).setOnClickListener(this);
		// A long press on the location or trace entry offers to switch tracking off.
		findViewById(R.id.tv_status_1).setOnLongClickListener(close_listener);
		findViewById(R.id.tv_status_2).setOnLongClickListener(close_listener);
		findViewById(R.id.tv_status_3).setOnClickListener(this);
		findViewById(R.id.tv_status_4).setOnClickListener(this);
		findViewById(R.id.tv_status_5).setOnClickListener(this);
		findViewById(R.id.tv_status_6).setOnClickListener(this);
		findViewById(R.id.tv_status_7).setOnClickListener(this);
		findViewById(R.id.tv_status_8).setOnClickListener(this);
		iv_line_1 = imageView(R.id.iv_line_1);
		iv_line_2 = imageView(R.id.iv_line_2);
		iv_line_22= imageView(R.id.iv_line_22);
		iv_line_3 = imageView(R.id.iv_line_3);
		tv_speed = (TextView) findViewById(R.id.tv_speed);
		tv_time = (TextView) findViewById(R.id.tv_time);
		// These rest angles must match the offsets in startAnimation's formulas (-50, -50, -39,
		// +8), or a zero reading would not sit at rest.
		startRotation1= -50;
		startRotation2= -50;
		startRotation22 = -39;
		startRotation3= 8;
	}
	/**
	 * Created while the activity is constructed on the main thread, so the needle runnables run on
	 * the UI thread.
	 */
	Handler handler = new Handler();
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_status_1:// 实时定位
			// The location, trace, notice, scanner and refuel entries need a bound device; the
			// others open without one.
			if (StringUtil.isBlank(vo.getDeviceId()))// 没有OBDID时弹出跳入添加车辆页面
				showAddDevice();
			else {
				if(is_open_or_close)
				startActivity(new Intent(mContext, ActivityCarManager.class));
				else showMsgDialog("您已关闭实时定位,若要开通,请联系客服.","","知道了",null,null);
			}
			break;
		case R.id.tv_status_2:
			if (StringUtil.isBlank(vo.getDeviceId()))
				showAddDevice();
			else {
				if(is_open_or_close)
				startActivity(new Intent(mContext, ActivityCarTrace.class).putExtra("permission", true));
				else showMsgDialog("您已关闭行驶轨迹,若要开通,请联系客服.","","知道了",null,null);
			}
			break;
		case R.id.tv_status_3:
			if (StringUtil.isBlank(vo.getDeviceId()))
				showAddDevice();
			else
				startActivity(new Intent(mContext, ActivityNotice.class));
			break;
		case R.id.tv_status_4:
			//实时代办
			startActivity(new Intent(mContext, ActivityRegulationWeb.class));
			break;
		case R.id.tv_status_5:
			//报警清单
			startActivity(new Intent(mContext, ActivityAlarmDetail.class));
			break;
		case R.id.tv_status_6:
			//支付记录
			startActivity(new Intent(this, PayRecordsActivity.class));
			break;
		case R.id.tv_status_7:
			//检测仪
			if (StringUtil.isBlank(vo.getDeviceId()))
				showAddDevice();
			else{
				// The battery value drops the last three characters, e.g. a 7-character string
				// keeps its first 4; a missing reading, a string of 3 characters or fewer, or a
				// parse failure leaves dv at 0.
				double dv =0;
				try {
					String obdbv = obdVo != null ? obdVo.getObdbv() : null;
					if(obdbv!=null&&obdbv.length()>3)
					dv = Double.parseDouble(obdbv.substring(0, obdbv.length() - 3));
					else dv = 0;
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				startActivity(new Intent(mContext, ActivityCarScanner.class).putExtra("DV",dv));
			}
			break;
		case R.id.tv_status_8:
			//加油站
			if (StringUtil.isBlank(vo.getDeviceId()))
				showAddDevice();
			else
				startActivity(new Intent(mContext, ActivityRefuel.class));
			break;
		}
	}

	private void showAddDevice() {

		// Confirming opens the add-or-update car screen with the current car, so a device can be
		// bound.
		AlertUtils.alert(true, "提示",
				"车辆尚未绑定OBD设备！是否马上绑定？", mContext, "取消", "马上绑定", null,
				new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(mContext, ActivityAddOrUpdateCar.class).putExtra("caruservo", vo));
					}
				});
	}
	private HttpUtil.RequestListener requestListener = new HttpUtil.RequestListener() {
		@Override
		public void failed(Throwable error){
			// Both outcomes dismiss the progress indicator before doing anything else.
			disShowProgress();
			showE404();
		}

		@Override
		public void success(String response){
			disShowProgress();
			try {
				JSONObject jsonObject = new JSONObject(response);
				// The reading sits in the reply's "body" field as a JSON string that Gson turns
				// into an OBDVO.
				String body = jsonObject.optString("body");
				Gson gson = new Gson();
				obdVo = gson.fromJson(body, new TypeToken<OBDVO>() {
				}.getType());
				startAnimation();
				}catch (Exception e){
				Log.e(TAG, "loadDatas() Exception: "+e.getMessage());
				resetAnimation();
				showErrorMsg("数据有误");
				}
			}
		};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		loadData(vo);
	}
/**
 * Confirming posts set_car_status for the current user. Returning true consumes the long press, so
 * the normal click does not also fire.
 */
public View.OnLongClickListener close_listener = new View.OnLongClickListener() {
	@Override
	public boolean onLongClick(View v) {
		showMsgDialog("您确定要关闭记录时时定位与行驶轨迹吗?关闭后只能联系客服开通!", "确定关闭",
				"我点错了", new ICallBack<String>() {
					@Override
					public void onResult(String bean, String msg) {
						org.xutils.http.RequestParams requestParams = new org.xutils.http.RequestParams("http://203.0.113.10:8080/car_bx/set_car_status.do");
						requestParams.addBodyParameter("us_id",BaseApplication.currentUser.data.id+"");
						x.http().post(requestParams, new SoleUtils.OnStringLodeOk() {
							@Override
							public void on_ok(String result) {
								// The flag is cleared on any reply, whatever its content.
								is_open_or_close =false;
								BaseApplication.getToast("设置成功!").show();
							}
						});
					}
				}, null);
		return true;
	}
};
}
