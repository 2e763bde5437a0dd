/*
 * Lets the user add a new car or edit an existing one, then sends the form to a remote service.
 * onCreate wires the views and builds the plate-prefix table, and a "caruservo" intent extra
 * switches the screen into edit mode. Brand, series and model are picked through child activities
 * whose results arrive in onActivityResult; in edit mode they are instead restored by three
 * lookups against the server. Pressing save runs getParams_2, which validates every field and
 * returns null on the first error, and only then doSubmit, which posts to the add or edit URL
 * depending on whether car is set.
 */
package cn.velnorex.mobile.owner.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarInfoVO;
import cn.velnorex.mobile.owner.model.CarModelSeriesVO;
import cn.velnorex.mobile.owner.model.CarPlatePrefix;
import cn.velnorex.mobile.owner.model.CarUserVO;
import cn.velnorex.mobile.owner.util.DialogUtil;
import cn.velnorex.mobile.owner.util.SpinnerAdapter;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.model.ICallBack;
import com.minodex.two_dimensioncode.CaptureActivity;
import com.loopj.android.http.RequestParams;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
public class ActivityAddOrUpdateCar extends Container implements View.OnClickListener {

	private final static String URL_LOAD_CAR_INFO = "http://203.0.113.10/appLoadCarInfo.do";
	private static final String TAG = "ActivityAddOrUpdateCar";

	private static final String URL_ADD_CAR = "http://203.0.113.10/appAddCar.do";
	
	private static final String  URL_EDIT_CAR = "http://203.0.113.10/appEditCar.do"; 
	
	private TextView tv_car_brand;
	private TextView tv_car_series;
	private TextView tv_car_model;
	private TextView tv_plate_pre;
	private TextView tv_car_plate_on;
	private EditText et_car_plate;
	private Spinner sp_car_oil;
	private SpinnerAdapter sa_car_oil;
	
	/**
	 * Current brand, series and model selections; getParams_2 refuses to submit while any of them
	 * is null, and they are filled either by the picker activities or by selectCarType in edit
	 * mode.
	 */
	private CarModelSeriesVO brand;
	private CarModelSeriesVO series;
	private CarModelSeriesVO model;
	/**
	 * Lookup built from the embedded province/city table in loadCarPlate; selectPrefix reads it to
	 * build the prefix choice lists.
	 */
	private CarPlatePrefix prefix;
	
	private String province = "";
	private String city = "";
	
	/**
	 * Non-null only in edit mode; doSubmit, the scan button and initOtherInfo all branch on it.
	 */
	private CarUserVO car;
	
	private TextView tv_deviceid;
	private EditText et_deviceid;


	/**
	 * Static, so a single listener is shared by every instance of this screen and stays set after
	 * the activity is destroyed; it is invoked only after a save the server reports as successful.
	 */
	private static ICallBack<String> iCallBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		setContentView(R.layout.activity_add_or_update_car);

		//初始车辆信息
		car = (CarUserVO) getIntent().getSerializableExtra("caruservo");
		
		//标题栏返回事件
		findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		// initView has to run before loadCarPlate and the edit branch, because both read or write
		// the view fields it assigns.
		initView();
		loadCarPlate();
		
		//判断是否编辑车辆
		if (car!=null) {
			// In edit mode the plate prefix and number are locked, so the plate sent on save is
			// the one initOtherInfo splits out of the existing car.
			tv_plate_pre.setEnabled(false);
			et_car_plate.setEnabled(false);
			
			((TextView)findViewById(R.id.tv_header)).setText("编辑车辆");
			// Asynchronous: brand, series and model arrive later through loadCarInfo and
			// selectCarType, while initOtherInfo fills the plate, date, fuel and device fields
			// straight from the intent object.
			loadCarInfo(car.getCarId());
			initOtherInfo();
		}else {//添加车辆
			((TextView)findViewById(R.id.tv_header)).setText("添加车辆");
			et_deviceid.setEnabled(true);
		}
	}

	private void initView() {
		findViewById(R.id.ll_car_brand).setOnClickListener(this);
		findViewById(R.id.ll_car_series).setOnClickListener(this);
		findViewById(R.id.ll_car_model).setOnClickListener(this);
		findViewById(R.id.ll_car_plate_on).setOnClickListener(this);

		/* 扫描添加车辆信息 */
		findViewById(R.id.btn_scan).setOnClickListener(this);

		sp_car_oil = (Spinner) findViewById(R.id.sp_car_oil);
		String[] fuel_type = getResources().getStringArray(R.array.oil_type);
		// The adapter wraps the fuel-type string array; getParams_2 later reads its selected item
		// id as the usedOil value.
		sa_car_oil = new SpinnerAdapter(mContext, sp_car_oil, fuel_type);
				
		tv_car_brand = textView(R.id.tv_car_brand);
		tv_car_series = textView(R.id.tv_car_series);
		tv_car_model = textView(R.id.tv_car_model);
		tv_plate_pre = textView(R.id.tv_plate_pre);
		tv_plate_pre.setOnClickListener(this);
		tv_car_plate_on = textView(R.id.tv_car_plate_on);
		et_car_plate = editText(R.id.et_car_plate);

		/* 扫描添加车辆 */
		et_deviceid = editText(R.id.et_deviceid);

		button(R.id.btn_save).setOnClickListener(this);
	}

	private void loadCarPlate() {
		// JSON array in which each entry has "pro", holding a province name and its one-character
		// prefix separated by a comma, and "city", a list of single-key objects mapping a city
		// name to its plate letter code.
		String _car_plate = "[{\"pro\":\"云南省,云\",\"city\":[{\"昆明市\":\"A\"},{\"东川市\":\"A-V\"},{\"昭通市\":\"C\"},{\"曲靖市\":\"D\"},{\"楚雄彝族自治州\":\"E\"},{\"玉溪市\":\"F\"},{\"红河哈尼族彝族自治州\":\"G\"},{\"文山壮族苗族自治州\":\"H\"},{\"思茅市\":\"J\"},{\"西双版纳傣族自治州\":\"K\"},{\"大理白族自治州\":\"L\"},{\"保山市\":\"M\"},{\"德宏傣族景颇族自治州\":\"N\"},{\"丽江市\":\"P\"},{\"怒江傈僳族自治州\":\"Q\"},{\"迪庆藏族自治州\":\"R\"},{\"临沧地区\":\"S\"}]},{\"pro\":\"北京市,京\",\"city\":[{\"北京市\":\"A\"}]},{\"pro\":\"河北省,冀\",\"city\":[{\"石家庄市\":\"A\"},{\"唐山市\":\"B\"},{\"秦皇岛市\":\"C\"},{\"邯郸市\":\"D\"},{\"邢台市\":\"E\"},{\"保定市\":\"F\"},{\"张家口市\":\"G\"},{\"承德市\":\"H\"},{\"沧州市\":\"J\"},{\"廊坊市\":\"R\"},{\"衡水市\":\"T\"}]},{\"pro\":\"吉林省,吉\",\"city\":[{\"长春市\":\"A\"},{\"吉林市\":\"B\"},{\"四平市\":\"C\"},{\"辽源市\":\"D\"},{\"通化市\":\"E\"},{\"白山市\":\"F\"},{\"白城市\":\"G\"},{\"延边朝鲜族自治州\":\"H\"},{\"松原市\":\"J\"}]},{\"pro\":\"宁夏,宁\",\"city\":[{\"银川市\":\"A\"},{\"石嘴山市\":\"B\"},{\"银南市\":\"C\"},{\"固原市\":\"D\"},{\"中卫市\":\"E\"}]},{\"pro\":\"四川省,川\",\"city\":[{\"成都市\":\"A\"},{\"绵阳市\":\"B\"},{\"自贡市\":\"C\"},{\"攀枝花市\":\"D\"},{\"泸州市\":\"E\"},{\"德阳市\":\"F\"},{\"广元市\":\"H\"},{\"遂宁市\":\"J\"},{\"内江市\":\"K\"},{\"乐山市\":\"L\"},{\"资阳市\":\"M\"},{\"宜宾市\":\"Q\"},{\"南充市\":\"R\"},{\"达州市\":\"S\"},{\"雅安市\":\"T\"},{\"阿坝藏族羌族自治州\":\"U\"},{\"甘孜藏族自治州\":\"V\"},{\"凉山彝族自治州\":\"W\"},{\"广安市\":\"X\"},{\"巴中市\":\"Y\"},{\"眉山市\":\"Z\"}]},{\"pro\":\"新疆,新\",\"city\":[{\"乌鲁木齐市\":\"A\"},{\"昌吉回族自治州\":\"B\"},{\"石河子市\":\"C\"},{\"奎屯市\":\"D\"},{\"博尔塔拉蒙古自治州\":\"E\"},{\"伊犁哈萨克自治州直辖县\":\"F\"},{\"塔城市\":\"G\"},{\"阿勒泰市\":\"H\"},{\"克拉玛依市\":\"J\"},{\"吐鲁番市\":\"K\"},{\"哈密市\":\"L\"},{\"巴音郭楞蒙古自治州\":\"M\"},{\"阿克苏市\":\"N\"},{\"克孜勒苏柯尔克孜自治州\":\"P\"},{\"喀什市\":\"Q\"},{\"和田市\":\"R\"}]},{\"pro\":\"山西省,晋\",\"city\":[{\"太原市\":\"A\"},{\"大同市\":\"B\"},{\"阳泉市\":\"C\"},{\"长治市\":\"D\"},{\"晋城市\":\"E\"},{\"朔州市\":\"F\"},{\"雁北地区\":\"G\"},{\"忻州市\":\"H\"},{\"吕梁地区\":\"J\"},{\"晋中市\":\"K\"},{\"临汾市\":\"L\"},{\"运城市\":\"M\"}]},{\"pro\":\"广西,桂\",\"city\":[{\"南宁市\":\"A\"},{\"柳州市\":\"B\"},{\"桂林市\":\"C\"},{\"梧州市\":\"D\"},{\"北海市\":\"E\"},{\"南宁地区\":\"F\"},{\"柳州地区\":\"G\"},{\"桂林地区\":\"H\"},{\"贺州市\":\"J\"},{\"玉林市\":\"K\"},{\"百色市\":\"L\"},{\"河池市\":\"M\"},{\"钦州市\":\"N\"},{\"防城港市\":\"P\"},{\"贵港市\":\"R\"}]},{\"pro\":\"上海市,沪\",\"city\":[{\"上海市\":\"A\"}]},{\"pro\":\"天津市,津\",\"city\":[{\"天津市\":\"A\"}]},{\"pro\":\"浙江省,浙\",\"city\":[{\"杭州市\":\"A\"},{\"宁波市\":\"B\"},{\"温州市\":\"C\"},{\"绍兴市\":\"D\"},{\"湖州市\":\"E\"},{\"嘉兴市\":\"F\"},{\"金华市\":\"G\"},{\"衢州市\":\"H\"},{\"台州市\":\"J\"},{\"丽水市\":\"K\"},{\"舟山市\":\"L\"}]},{\"pro\":\"重庆市,渝\",\"city\":[{\"重庆市\":\"A\"}]},{\"pro\":\"湖南省,湘\",\"city\":[{\"长沙市\":\"A\"},{\"株洲市\":\"B\"},{\"湘潭市\":\"C\"},{\"衡阳市\":\"D\"},{\"邵阳市\":\"E\"},{\"岳阳市\":\"F\"},{\"张家界市\":\"G\"},{\"益阳市\":\"H\"},{\"常德市\":\"J\"},{\"娄底市\":\"K\"},{\"郴州市\":\"L\"},{\"永州市\":\"M\"},{\"怀化市\":\"N\"},{\"湘西土家族苗族自治州\":\"U\"}]},{\"pro\":\"海南省,琼\",\"city\":[{\"海口市\":\"A\"},{\"三亚市\":\"B\"},{\"琼海市\":\"C\"},{\"五指山市\":\"D\"},{\"洋浦开发区\":\"E\"}]},{\"pro\":\"甘肃省,甘\",\"city\":[{\"兰州市\":\"A\"},{\"嘉峪关市\":\"B\"},{\"金昌市\":\"C\"},{\"白银市\":\"D\"},{\"天水市\":\"E\"},{\"酒泉市\":\"F\"},{\"张掖市\":\"G\"},{\"武威市\":\"H\"},{\"定西市\":\"J\"},{\"陇南市\":\"K\"},{\"平凉市\":\"L\"},{\"庆阳市\":\"M\"},{\"临夏回族自治州\":\"N\"},{\"甘南藏族自治州\":\"P\"}]},{\"pro\":\"安徽省,皖\",\"city\":[{\"合肥市\":\"A\"},{\"芜湖市\":\"B\"},{\"蚌埠市\":\"C\"},{\"淮南市\":\"D\"},{\"马鞍山市\":\"E\"},{\"淮北市\":\"F\"},{\"铜陵市\":\"G\"},{\"安庆市\":\"H\"},{\"黄山市\":\"J\"},{\"阜阳市\":\"K\"},{\"宿州市\":\"L\"},{\"滁州市\":\"M\"},{\"六安市\":\"N\"},{\"宣城市\":\"P\"},{\"巢湖市\":\"Q\"},{\"池州市\":\"R\"},{\"亳州市\":\"S\"}]},{\"pro\":\"广东省,粤\",\"city\":[{\"广州市\":\"A\"},{\"深圳市\":\"B\"},{\"珠海市\":\"C\"},{\"汕头市\":\"D\"},{\"佛山市\":\"E\"},{\"韶关市\":\"F\"},{\"湛江市\":\"G\"},{\"肇庆市\":\"H\"},{\"江门市\":\"J\"},{\"茂名市\":\"K\"},{\"惠州市\":\"L\"},{\"梅州市\":\"M\"},{\"汕尾市\":\"N\"},{\"河源市\":\"P\"},{\"阳江市\":\"Q\"},{\"清远市\":\"R\"},{\"东莞市\":\"S\"},{\"中山市\":\"T\"},{\"潮州市\":\"U\"},{\"揭阳市\":\"V\"},{\"云浮市\":\"W\"},{\"顺德区\":\"X\"},{\"南海区\":\"Y\"},{\"港澳进入内地车辆\":\"Z\"}]},{\"pro\":\"江苏省,苏\",\"city\":[{\"南京市\":\"A\"},{\"无锡市\":\"B\"},{\"徐州市\":\"C\"},{\"常州市\":\"D\"},{\"苏州市\":\"E\"},{\"南通市\":\"F\"},{\"连云港市\":\"G\"},{\"淮安市\":\"H\"},{\"盐城市\":\"J\"},{\"扬州市\":\"K\"},{\"镇江市\":\"L\"},{\"泰州市\":\"M\"},{\"宿迁市\":\"N\"}]},{\"pro\":\"内蒙古,蒙\",\"city\":[{\"呼和浩特市\":\"A\"},{\"包头市\":\"B\"},{\"乌海市\":\"C\"},{\"赤峰市\":\"D\"},{\"呼伦贝尔市\":\"E\"},{\"兴安盟\":\"F\"},{\"通辽市\":\"G\"},{\"锡林郭勒盟\":\"H\"},{\"乌兰察布盟\":\"J\"},{\"鄂尔多斯市\":\"K\"},{\"巴彦淖尔盟\":\"L\"},{\"阿拉善盟\":\"M\"}]},{\"pro\":\"西藏,藏\",\"city\":[{\"拉萨市\":\"A\"},{\"昌都地区\":\"B\"},{\"山南地区\":\"C\"},{\"日喀则地区\":\"D\"},{\"那曲地区\":\"E\"},{\"阿里地区\":\"F\"},{\"林芝地区\":\"G\"},{\"驻四川省天全县车辆管理所\":\"H\"},{\"驻青海省格尔木市车辆管理所\":\"J\"}]},{\"pro\":\"河南省,豫\",\"city\":[{\"郑州市\":\"A\"},{\"开封市\":\"B\"},{\"洛阳市\":\"C\"},{\"平顶山市\":\"D\"},{\"安阳市\":\"E\"},{\"鹤壁市\":\"F\"},{\"新乡市\":\"G\"},{\"焦作市\":\"H\"},{\"濮阳市\":\"J\"},{\"许昌市\":\"K\"},{\"漯河市\":\"L\"},{\"三门峡市\":\"M\"},{\"商丘市\":\"N\"},{\"周口市\":\"P\"},{\"驻马店市\":\"Q\"},{\"南阳市\":\"R\"},{\"信阳市\":\"S\"},{\"济源市\":\"U\"}]},{\"pro\":\"贵州省,贵\",\"city\":[{\"贵阳市\":\"A\"},{\"六盘水市\":\"B\"},{\"遵义市\":\"C\"},{\"铜仁市\":\"D\"},{\"黔西南布依族苗族自治州\":\"E\"},{\"毕节市\":\"F\"},{\"安顺市\":\"G\"},{\"黔东南苗族侗族自治州\":\"H\"},{\"黔南布依族苗族自治州\":\"J\"}]},{\"pro\":\"江西省,赣\",\"city\":[{\"南昌市\":\"A\"},{\"赣州市\":\"B\"},{\"宜春市\":\"C\"},{\"吉安市\":\"D\"},{\"上饶市\":\"E\"},{\"抚州市\":\"F\"},{\"九江市\":\"G\"},{\"景德镇市\":\"H\"},{\"萍乡市\":\"J\"},{\"新余市\":\"K\"},{\"鹰潭市\":\"L\"},{\"南昌市,省直系统\":\"M\"}]},{\"pro\":\"辽宁省,辽\",\"city\":[{\"沈阳市\":\"A\"},{\"大连市\":\"B\"},{\"鞍山市\":\"C\"},{\"抚顺市\":\"D\"},{\"本溪市\":\"E\"},{\"丹东市\":\"F\"},{\"锦州市\":\"G\"},{\"营口市\":\"H\"},{\"阜新市\":\"J\"},{\"辽阳市\":\"K\"},{\"盘锦市\":\"L\"},{\"铁岭市\":\"M\"},{\"朝阳市\":\"N\"},{\"葫芦岛市\":\"P\"}]},{\"pro\":\"湖北省,鄂\",\"city\":[{\"武汉市\":\"A\"},{\"黄石市\":\"B\"},{\"十堰市\":\"C\"},{\"荆州市\":\"D\"},{\"宜昌市\":\"E\"},{\"襄樊市\":\"F\"},{\"鄂州市\":\"G\"},{\"荆门市\":\"H\"},{\"黄冈市\":\"J\"},{\"孝感市\":\"K\"},{\"咸宁市\":\"L\"},{\"仙桃市\":\"M\"},{\"潜江市\":\"N\"},{\"神农架林区\":\"P\"},{\"恩施土家族苗族自治州\":\"Q\"},{\"天门市\":\"R\"},{\"随州市\":\"S\"}]},{\"pro\":\"福建省,闽\",\"city\":[{\"福州市\":\"A\"},{\"莆田市\":\"B\"},{\"泉州市\":\"C\"},{\"厦门市\":\"D\"},{\"漳州市\":\"E\"},{\"龙岩市\":\"F\"},{\"三明市\":\"G\"},{\"南平市\":\"H\"},{\"宁德市\":\"J\"},{\"省直系统\":\"K\"}]},{\"pro\":\"陕西省,陕\",\"city\":[{\"西安市\":\"A\"},{\"铜川市\":\"B\"},{\"宝鸡市\":\"C\"},{\"咸阳市\":\"D\"},{\"渭南市\":\"E\"},{\"汉中市\":\"F\"},{\"安康市\":\"G\"},{\"商洛市\":\"H\"},{\"延安市\":\"J\"},{\"榆林市\":\"K\"},{\"杨凌高新农业示范区\":\"V\"}]},{\"pro\":\"青海省,青\",\"city\":[{\"西宁市\":\"A\"},{\"海东市\":\"B\"},{\"海北藏族自治州\":\"C\"},{\"黄南藏族自治州\":\"D\"},{\"海南藏族自治州\":\"E\"},{\"果洛藏族自治州\":\"F\"},{\"玉树藏族自治州\":\"G\"},{\"海西蒙古族藏族自治州\":\"H\"}]},{\"pro\":\"山东省,鲁\",\"city\":[{\"济南市\":\"A\"},{\"青岛市\":\"B\"},{\"淄博市\":\"C\"},{\"枣庄市\":\"D\"},{\"东营市\":\"E\"},{\"烟台市\":\"F\"},{\"潍坊市\":\"G\"},{\"济宁市\":\"H\"},{\"泰安市\":\"J\"},{\"威海市\":\"K\"},{\"日照市\":\"L\"},{\"滨州市\":\"M\"},{\"德州市\":\"N\"},{\"聊城市\":\"P\"},{\"临沂市\":\"Q\"},{\"荷泽市\":\"R\"},{\"莱芜市\":\"S\"},{\"青岛市增补\":\"U\"},{\"潍坊市增补\":\"V\"},{\"烟台市\":\"Y\"}]},{\"pro\":\"黑龙江省,黑\",\"city\":[{\"哈尔滨市\":\"A\"},{\"齐齐哈尔市\":\"B\"},{\"牡丹江市\":\"C\"},{\"佳木斯市\":\"D\"},{\"大庆市\":\"E\"},{\"伊春市\":\"F\"},{\"鸡西市\":\"G\"},{\"鹤岗市\":\"H\"},{\"双鸭山市\":\"J\"},{\"七台河市\":\"K\"},{\"松花江地区\":\"L\"},{\"绥化市\":\"M\"},{\"黑河市\":\"N\"},{\"大兴安岭地区\":\"P\"},{\"农垦系统\":\"R\"}]}]";
		prefix = new CarPlatePrefix(_car_plate);

		if (!StringUtil.isBlank(province) && !StringUtil.isBlank(city)) {
			String _prefix = prefix.getPPFixByProvince(province, city);
			String oldPlate = tv_plate_pre.getText().toString();

			if (StringUtil.isBlank(oldPlate) || "请选择".equals(oldPlate)) {
				tv_plate_pre.setText(_prefix);
			}
		}
	}

	/**
	 * Builds the save request and checks fields in a fixed order: plate, brand, model, series,
	 * registration date, fuel type. The first failure shows its message and returns null, so the
	 * caller must treat null as "do not submit".
	 */
	private RequestParams getParams_2() {
		RequestParams params = new RequestParams();
		String _carPlate = et_car_plate.getText().toString();
		String _prefix = tv_plate_pre.getText().toString();

		if (!StringUtil.isBlank(_carPlate) && !_prefix.equals("请选择")) {
			// A full plate is seven characters, so the typed part must make up the rest; with a
			// two-character prefix the user has to type exactly five characters.
			int _len = 7 - _prefix.length();

			if (_carPlate.length() != _len) {
				showErrorMsg("车牌号不正确！");
				return null;
			}
			// The plate is sent upper-cased and joined to its prefix, matching how initOtherInfo
			// later splits a stored plate back apart.
			_carPlate = _prefix + _carPlate.toUpperCase();
			params.add("chePai", _carPlate);
		} else {
			showErrorMsg("车牌不能为空！");
			return null;
		}

		if (brand != null) {
			params.add("carBrandId", brand.getId());
		} else {
			showErrorMsg("车品牌不能为空！");
			return null;
		}

		if (model != null) {
			params.add("carModelId", model.getId());
		} else {
			showErrorMsg("车型不能为空！");
			return null;
		}

		if (series != null) {
			params.add("carSeriesId", series.getId());
		} else {
			showErrorMsg("车系不能为空！");
			return null;
		}

		String _car_on = tv_car_plate_on.getText().toString();
		if (!StringUtil.isBlank(_car_on)) {
			params.add("regLicenseTime", _car_on);
		} else {
			showErrorMsg("请选择上牌时间！");
			return null;
		}

		if (!StringUtil.isBlank(sa_car_oil.getSelectItemId())) {
			String oilType = sa_car_oil.getSelectItemId();
			params.add("usedOil", oilType);
			
			// The device id is optional and is sent only when non-blank, whereas the user id from
			// preferences is always added once the fuel check passes.
			String deviceid = et_deviceid.getText().toString();
			if (!StringUtil.isBlank(deviceid)) {
				params.add("deviceId", deviceid);
			}
			
			String _userId = UtilPreference.getStringValue(mContext, "userId");
			params.add("userId", _userId);
		} else {
			showErrorMsg("请选择燃油油耗！");
			return null;
		}
		return params;
	}

	/**
	 * The edit URL and the carId parameter are chosen together, so an edit always names the car it
	 * changes; without a car the same parameters create a new one.
	 */
	private void doSubmit(RequestParams params) {
		String url = URL_ADD_CAR;
		if (car!=null) {
			url = URL_EDIT_CAR;
			params.add("carId", car.getCarId());
		}
		
		HttpUtil.get(url, params,
				new HttpUtil.RequestListener() {
					@Override
					public void success(String response) {
						try {
							JSONObject root = new JSONObject(response);
							JSONObject obj = root.getJSONObject("body");
							String result = obj.getString("result");
							// Success is recognised only by the server's result text containing
							// "成功"; any other text is shown as is in an alert and the screen stays
							// open.
							if (result.contains("成功")) {
								// Result code 55 tells the calling activity that a car was saved;
								// the shared callback is then notified with empty strings.
								setResult(55);
								onBackPressed();
								if (iCallBack!=null) {
									iCallBack.onResult("", "");
								}
							} else {
								DialogUtil.showAlert(mContext, null, "提示", result);
							}
						} catch (JSONException e) {
							e.printStackTrace();
							showErrorMsg("数据解析出错！");
						}
					}

					@Override
					public void failed(Throwable error) {
						showErrorMsg(error.getMessage());
					}
				});
	}

	private void createAndShowDialog() {
		// The picker opens on the current date; the chosen date only ever reaches tv_car_plate_on
		// through mDateSetListener.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog dpd = new DatePickerDialog(mContext,
				mDateSetListener, year, month, day);
		dpd.show();
	}

	/**
	 * Formats the picked date as year-MM-dd for the regLicenseTime parameter, the same text
	 * initOtherInfo copies back from a stored car.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			String _m = "";
			// DatePicker months are zero-based, so monthOfYear 2 becomes 3 and is padded to "03";
			// dayOfMonth 5 becomes "05", giving the year followed by "-03-05".
			int _month = monthOfYear + 1;

			if (_month < 10) {
				_m = "0" + _month;
			} else {
				_m = StringUtil.valueOf(_month);
			}

			String _d = "";

			if (dayOfMonth < 10) {
				_d = "0" + dayOfMonth;
			} else {
				_d = StringUtil.valueOf(Integer.valueOf(dayOfMonth));
			}

			tv_car_plate_on.setText(year + "-" + _m + "-" + _d);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_plate_pre:
			selectPrefix(null);
			break;
		// The brand, series and model pickers all use request code 1; onActivityResult tells their
		// answers apart by result code instead (4, 3 and 2).
		case R.id.ll_car_brand:
			Intent i = new Intent(mContext, ActivityCarBrandSelect.class);
			i.putExtra("isNextLevel", true);
			startActivityForResult(i, 1);
			break;
		case R.id.ll_car_series:
			// Series and model lists depend on their parent, so each picker is refused until the
			// level above it is chosen.
			if (brand == null) {
				showErrorMsg("请先选择车品牌！");
				break;
			}
			Bundle b = new Bundle();
			b.putSerializable("brand", brand);

			Intent intent = new Intent(mContext, ActivityCarSeriesSelect.class);
			intent.putExtras(b).putExtra("isNextLevel", true);
			startActivityForResult(intent, 1);
			break;
		case R.id.ll_car_model:
			if (series == null) {
				showErrorMsg("请先选择车系！");
				break;
			}
			Bundle b2 = new Bundle();
			b2.putSerializable("series", series);
			Intent intent2 = new Intent(mContext, ActivityCarModelSelect.class);
			intent2.putExtras(b2).putExtra("isNextLevel", true);
			startActivityForResult(intent2, 1);
			break;
		// 点击上牌时间
		case R.id.ll_car_plate_on:
			createAndShowDialog();
			break;
		case R.id.btn_scan:
			// When an edited car already has a device id, scanning is skipped; initOtherInfo also
			// disables this button in that case.
			if (car!=null) {
                if (!StringUtil.isBlank(car.getDeviceId())) {
                    return;
                }
            }

			Intent openCameraIntent = new Intent();
			openCameraIntent.setClass(mContext, CaptureActivity.class);
			openCameraIntent.putExtra("mark", "zswl"); //用于区分从谁开启扫描二维码
			// Request code 0 is the one onActivityResult checks before reading the scanned "Code"
			// extra into the device id field.
			startActivityForResult(openCameraIntent, 0);
			break;
		case R.id.btn_save:
			// Nothing is sent when validation fails, because getParams_2 has already shown the
			// reason and returned null.
			RequestParams params = getParams_2();
			if (params != null)
				doSubmit(params);
			break;
		}
	}

	/**
	 * Called with null to list provinces. If the chosen province has no city codes it becomes the
	 * prefix directly; otherwise the method calls itself with that province to list its cities,
	 * and the final prefix is the province entry plus the chosen city entry.
	 */
	private void selectPrefix(final String proprefix) {
		if (prefix == null) {
			showErrorMsg("数据加载失败！");
		} else {
			String[] ss = null;
			if (!StringUtil.isBlank(proprefix)) {
				ss = prefix.getCityPFArr(proprefix);
			} else {
				ss = prefix.getProPFArr();
			}

			// The chosen array is copied into a final local so the click listener can map the
			// clicked position back to its text.
			final String[] _pr = ss;
			DialogUtil.showDialogList(mContext, ss,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int position) {
							String _propf = _pr[position];

							if (!StringUtil.isBlank(proprefix)) {
								tv_plate_pre.setText(proprefix + _propf);
							} else {
								boolean flag = CarPlatePrefix
										.hasNotCitys(_propf);
								if (flag) {
									tv_plate_pre.setText(_propf);
								} else {
									selectPrefix(_propf);
								}
							}
						}
					}, "车牌前缀", "请选择！");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 品牌选择返回（可附带车系、车型）
		if (resultCode == 4) {

			brand = (CarModelSeriesVO) data
					.getSerializableExtra("brand");
			tv_car_brand.setText(brand.getText());

			tv_car_series.setText("");
			tv_car_model.setText("");

			series = null;
			model = null;

			if (data.hasExtra("series")) {
				series = (CarModelSeriesVO) data
						.getSerializableExtra("series");
				tv_car_series.setText(series.getText());
			}

			if (data.hasExtra("model")) {
				model = (CarModelSeriesVO) data
						.getSerializableExtra("model");
				tv_car_model.setText(model.getText());
			}

		}

		// 车系选择返回（可附带车型）
		if (resultCode == 3) {
			series = (CarModelSeriesVO) data.getSerializableExtra("series");
			tv_car_series.setText(series.getText());

			tv_car_model.setText("");
			model = null;

			if (data.hasExtra("model")) {
				model = (CarModelSeriesVO) data
						.getSerializableExtra("model");
				tv_car_model.setText(model.getText());
			}
		}

		// 车型选择返回
		if (resultCode == 2) {
			model = (CarModelSeriesVO) data.getSerializableExtra("model");
			tv_car_model.setText(model.getText());
		}

		/* 扫描 */
		if (requestCode == 0 && resultCode == RESULT_OK) {
			String code = data.getStringExtra("Code");
			et_deviceid.setText(code);
		}
	}

	/**
	 * Loads the stored car's brand, series and model ids; the server's "results" string is parsed
	 * as a JSON list and only its first entry is used.
	 */
	private void loadCarInfo(String carId) {
		RequestParams params = new RequestParams();
		params.add("carId", carId);

		HttpUtil.get(URL_LOAD_CAR_INFO, params,
				new HttpUtil.RequestListener() {
					@Override
					public void success(String response) {
						disShowProgress();
						try {
							JSONObject root = new JSONObject(response);
							JSONObject obj = root.getJSONObject("body");

							if (obj.has("results")) {
								String _datas = obj.getString("results");
								Gson gson = new Gson();
								@SuppressWarnings("unchecked")
								List<CarInfoVO> carlist = gson.fromJson(
										_datas, 
										new TypeToken<List<CarInfoVO>>() {}.getType());

								if (carlist != null && carlist.size() > 0) {
									CarInfoVO vo = carlist.get(0);
									initCarInfo(vo);
								}
							} else if (obj.has("result")) {
								showErrorMsg(obj
										.getString("result"));
							}
						} catch (JSONException e) {
							Log.e("ActivityAddOrUpdateCar", "json解析出错:"
									+ e.getMessage());
							showErrorMsg("车辆信息加载失败！");
						}
					}

					@Override
					public void failed(Throwable error) {
						disShowProgress();
						showErrorMsg(error.getMessage());
					}
				});
	}

	private void initOtherInfo() {
		// The prefix is one character when hasNotCitys accepts the first character, otherwise two;
		// a seven-character plate with a two-character prefix therefore leaves five characters for
		// the text field.
		String _chaipai = car.getChepai().toUpperCase();
		if (!StringUtil.isBlank(_chaipai)) {
			String _frist = _chaipai.substring(0, 1);
			boolean flag = CarPlatePrefix.hasNotCitys(_frist);
			if (flag) {
				tv_plate_pre.setText(_chaipai.substring(0, 1));
				et_car_plate.setText(_chaipai.substring(1).toUpperCase());
			} else {
				tv_plate_pre.setText(_chaipai.substring(0, 2));
				et_car_plate.setText(_chaipai.substring(2).toUpperCase());
			}
		}

		tv_car_plate_on.setText(car.getRegLicenseTime());
		// The stored fuel value counts from 1 while spinner positions count from 0, so a stored 2
		// selects position 1; a value that yields null falls back to the first entry.
		Integer oil = StringUtil.getInt(car.getUsedOil());
		sp_car_oil.setSelection(oil!=null ? oil-1 : 0);
		
		// A car that already has a device id keeps it: both the field and the scan button are
		// disabled.
		if (!StringUtil.isBlank(car.getDeviceId())) {
			et_deviceid.setText(car.getDeviceId());
			et_deviceid.setEnabled(false);
			findViewById(R.id.btn_scan).setEnabled(false);
		}
	}
	
	/**
	 * Sends three separate lookups, one per level. Each takes its parent id from vo rather than
	 * from another lookup's response, so they can finish in any order and each one sets only its
	 * own field and label.
	 */
	private void initCarInfo(CarInfoVO vo) {
		String brandId = vo.getBrandId();
		String seriesId = vo.getSeriesId();
		String modelId = vo.getModelId();
		
		selectCarType(brandId, null, "1");
		selectCarType(seriesId, brandId, "2");
		selectCarType(modelId, seriesId, "3"); 
	}
	
	/**
	 * type "1" asks for brands with no parent; "2" and "3" send parent_id to get the series of a
	 * brand or the models of a series. The whole response is parsed as a list and the entry whose
	 * id equals selectedId becomes the current selection.
	 */
	private void selectCarType(final String selectedId, final String parentId, final String type) {
		RequestParams params = new RequestParams();
		params.add("_type", type);
		if (!type.equals("1")) {
			params.add("parent_id", parentId);
		} 
		
		String url = "http://203.0.113.10/carBSMList.do";
		HttpUtil.get(url, params, new HttpUtil.RequestListener() {
			@Override
			public void success(String response) { 
				Gson gson = new Gson();
				@SuppressWarnings("unchecked")
				List<CarModelSeriesVO> datas = gson.fromJson(response, 
						new TypeToken<List<CarModelSeriesVO>>() {}.getType());
				// An empty response parses to null, and then the selection and label stay
				// unchanged.
				if (datas == null) return;
				
				for (CarModelSeriesVO vo : datas) {
					if (vo.getId().equals(selectedId)) {
						if (type.equals("1")) {
							brand = vo;
							tv_car_brand.setText(vo.getText());
						} else if (type.equals("2")) {
							series = vo;
							tv_car_series.setText(vo.getText());
						} else if (type.equals("3")) {
							model = vo;
							tv_car_model.setText(vo.getText());
						} 
					}
				}
			}
			
			@Override
			public void failed(Throwable error) {
				showErrorMsg(error.getMessage());
			}
		});
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Replaces the shared listener; because the field is static, the last caller wins for every
	 * instance of this screen.
	 */
	public static void setCallBack (ICallBack<String> mCallBack){
		iCallBack = mCallBack;
	}
}
