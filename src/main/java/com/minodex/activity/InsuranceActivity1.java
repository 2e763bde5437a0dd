/*
 * Collects a car owner's details for an insurance quote, sends them as a RequestA01 and opens
 * InsuranceActivity2 when the reply succeeds. initView checks for a logged-in user, initData
 * builds the plate-prefix table, calls InsuranceBean.clearInsuranceData and loads the banner, and
 * listener sets up the optional referee lookup. The plate prefix comes from a two-step dialog in
 * selectPrefix (province, then city letter); a city-letter pick also asks the model for the
 * matching insured city. The city can instead come from SelectCityActivity through a static
 * callback. InsuranceBean.getInstance() is the shared state that the referee lookup and the
 * tv_next submit write into for later screens.
 */
package com.minodex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.velnorex.mobile.owner.activity.Container;
import cn.velnorex.mobile.owner.model.CarPlatePrefix;
import cn.velnorex.mobile.owner.util.DialogUtil;
import cn.velnorex.mobile.owner.util.StringUtil;

import com.minodex.R;
import com.minodex.bean.InsuranceBean;
import com.minodex.bean.requst.RequestA01;
import com.minodex.bean.requst.Request_getCity;
import com.minodex.bean.requst.Request_is_referee;
import com.minodex.bean.result.ResultA01;
import com.minodex.bean.result.ResultHomeImages;
import com.minodex.bean.result.Result_GetCity;
import com.minodex.bean.result.Result_is_referee;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.LAdverView;
import com.minodex.model.ICallBack;
import com.minodex.utils.AllCapTransformationMethod;
import com.minodex.utils.DateUtils;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.DialogEditPrice;

import org.xutils.x;

import java.util.Locale;

/**
 * 填写车主信息
 */
public class InsuranceActivity1 extends BaseActivity {

    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_title_mainActivity)
    RelativeLayout rlTitleMainActivity;
    @InjectView(R.id.tv_plate_pre)
    TextView tvPlatePre;
    @InjectView(R.id.et_car_plate)
    EditText etCarPlate;
    @InjectView(R.id.tv_next)
    TextView tvNext;
    @InjectView(R.id.tv_ownername)
    EditText tvOwnername;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.et_mobile)
    EditText etMobile;
    @InjectView(R.id.tv_insuredCity)
    TextView tvInsuredCity;

    @InjectView(R.id.mVpBannar)
    LAdverView mVpBannar;
    @InjectView(R.id.tv_referee)
    TextView tv_referee;
    @InjectView(R.id.ll_referee_layout)
    LinearLayout ll_referee_layout;
    @InjectView(R.id.ll_referee_type_layout)
    LinearLayout ll_referee_type_layout;
    @InjectView(R.id.tv_referee_name)
    TextView tv_referee_name;
    @InjectView(R.id.tv_referee_type)
    TextView tv_referee_type;
    /**
     * Parsed plate-prefix table. It is set once in loadCarPlate, and selectPrefix refuses to open
     * while it is still null.
     */
    private CarPlatePrefix prefix;
    /**
     * Code of the insured city. It is written by the SelectCityActivity callback and by the
     * getcity reply after a city-letter pick. tv_next blocks submission while it is empty, even if
     * tvInsuredCity shows text.
     */
    private String current_city_code;
    int page = 1;
    @Override
    protected int getLayoutID() {
        return R.layout.layout_insurance1;
    }

    @Override
    protected void initView() {
        // Without a logged-in user the screen hands off to LoginActivity and closes itself. The
        // title, person icon and mobile prefill are only set in the else branch.
        if(BaseApplication.currentUser == null){
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
        }else {
            tvTitle.setText("车险报价");
            ivRight.setImageResource(R.drawable.img_person);
            // Prefills the mobile field with the value stored under "current_mobile", or with an
            // empty string when nothing is stored. The user can still edit it before submitting.
            etMobile.setText(LoLUtils.SP.getString("current_mobile",""));
        }

    }

    @Override
    protected void initData() {
        // Must run before any tv_plate_pre tap. selectPrefix depends on the prefix field set here
        // and shows an error toast if it is still null.
        loadCarPlate();
        // Runs when this screen sets up its data, before the referee lookup or tv_next write their
        // values into the shared InsuranceBean.
        InsuranceBean.clearInsuranceData();
        // A transformation method changes only how the plate is drawn. getText() still returns the
        // letters as typed, so tv_next upper-cases them before sending.
        etCarPlate.setTransformationMethod(new AllCapTransformationMethod(true));
        getModel().get_home_images(new ICallBack<ResultHomeImages>() {
            @Override
            public void onResult(ResultHomeImages bean, String msg) {
                // If the banner request returns no bean, the method returns early: the banner gets
                // no images and startImageCycle is never called.
                if (bean == null) {
                    return;
                }
                mVpBannar.setImageResources(bean.images, new LAdverView.ImageCycleViewListener() {
                    @Override
                    public void displayImage(String imageURL, ImageView imageView) {
                        // FIT_XY is set before the URL is bound, so each banner image is stretched
                        // to fill its cell.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        SoleUtils.bind(imageView,imageURL,true);
                        x.image().bind(imageView, imageURL);
                    }

                    @Override
                    public void onImageClick(View imageView, int position) {

                    }
                });
                // Cycling is started only after setImageResources has received the image list in
                // the same callback.
                mVpBannar.startImageCycle();
            }
        });
    }

    @Override
    protected void listener() {
        // Starts with the referee block hidden. It only becomes visible after a lookup returns
        // code 0 for a merchant or member referee.
        hideKeyboard();
        ll_referee_layout.setVisibility(View.GONE);

        tv_referee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap on tv_referee first resets the referee state. The text, the stored
                // Result_is_referee and the visible block are all cleared before the new number is
                // asked for, so a cancelled or failed lookup leaves no referee behind.
                tv_referee.setText("");
                InsuranceBean.getInstance().Result_is_referee = null;
                ll_referee_layout.setVisibility(View.GONE);
                Drawable nav_up =getResources().getDrawable(R.drawable.swich_close_bg);
                // setCompoundDrawables draws nothing for a drawable without bounds, so bounds are
                // set from the drawable's own minimum size. The closed-switch image marks that no
                // referee is active.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight()); tv_referee.setCompoundDrawables( null,null,nav_up,null);
                new DialogEditPrice(InsuranceActivity1.this, DialogEditPrice.input_type_number, "填写推荐人", "推荐人手机号", new ICallBack<String>() {
                    @Override
                    public void onResult(String bean, String msg) {
                        // Only the length is checked. For example, "1380000" (7 characters) shows
                        // the format toast and sends no request, while any 11-character input is
                        // looked up.
                        if(bean.length()!=11){
                            showToast("格式有误,请重试!");
                        }else{
                            // The loading dialog is shown and the number is echoed into tv_referee
                            // before the request. The reply callback dismisses the dialog on every
                            // outcome.
                            getDialog().show();
                            tv_referee.setText(""+bean);
                            getModel().getRequest_is_referee(new Request_is_referee(bean), new ICallBack<Result_is_referee>() {
                                @Override
                                public void onResult(Result_is_referee bean, String msg) {
                                    getDialog().dismiss();
                                    hideKeyboard();
                                    // A null reply only dismisses the dialog and keeps the
                                    // keyboard hidden. No toast is shown, and the referee state
                                    // stays as it was reset at the tap.
                                    if(bean!=null){
                                        if(bean.code==0){
                                            // The confirmed referee is kept on the shared
                                            // InsuranceBean for later steps. It is dropped again
                                            // when the type below turns out to be unrecognised.
                                            InsuranceBean.getInstance().Result_is_referee=bean;
                                            ll_referee_layout.setVisibility(View.VISIBLE);

                                            Drawable nav_up =getResources().getDrawable(R.drawable.swich_open_bg);
                                            // The open-switch image is given bounds 5 pixels wider
                                            // and taller than its minimum size. This differs from
                                            // the closed image's bounds above.
                                            nav_up.setBounds(0, 0, nav_up.getMinimumWidth()+5, nav_up.getMinimumHeight()+5);
                                            tv_referee.setCompoundDrawables( null,null,nav_up,null);
                                            tv_referee_name.setText(""+bean.referee_name);

                                            // The referee_type string selects the layout. The
                                            // merchant label shows the type row and clickable
                                            // name, the member label shows the name with a member
                                            // suffix, and any other value is treated as not
                                            // registered.
                                            switch (bean.referee_type) {
                                                case "商家":
                                                    ll_referee_type_layout.setVisibility(View.VISIBLE);
                                                    // These listeners capture this response's bean. A
                                                    // later merchant lookup replaces them, and a member
                                                    // lookup clears the name listener.
                                                    tv_referee_name.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent=new Intent(getActivity(), PreViewActivity.class);
                                                            // The merchant's referee_compary_id is passed under
                                                            // the "goods_id" key, with its name as "co_name", to
                                                            // PreViewActivity.
                                                            intent.putExtra("goods_id",bean.referee_compary_id);
                                                            intent.putExtra("co_name",bean.referee_name);
                                                            startActivity(intent);
                                                        }
                                                    });


                                                    tv_referee_type.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // ShowServiceActivity gets no extras. The merchant's
                                                            // name and id go through LoLUtils.SP under
                                                            // "current_compay_type" and "current_compay_id"
                                                            // instead, and are written before the navigation
                                                            // call.
                                                            LoLUtils.SP.putString("current_compay_type", "" + bean.referee_name);
                                                            LoLUtils.SP.putString("current_compay_id", "" + bean.referee_compary_id);
                                                            goToActivityByClass(getActivity(), ShowServiceActivity.class);
                                                        }
                                                    });
                                                    break;
                                                case "用户":
                                                    ll_referee_type_layout.setVisibility(View.GONE);
                                                    tv_referee_name.setText(bean.referee_name+" ( 会员 ) ");
                                                    tv_referee_name.setOnClickListener(null);
                                                    break;
                                                default:
                                                    // For an unrecognised type, tv_referee's text is
                                                    // replaced with "未注册" and both referee rows are
                                                    // hidden. The open-switch drawable set above is left
                                                    // in place.
                                                    tv_referee.setText("未注册");
                                                    InsuranceBean.getInstance().Result_is_referee = null;
                                                    ll_referee_type_layout.setVisibility(View.GONE);
                                                    ll_referee_layout.setVisibility(View.GONE);
                                                    break;
                                            }
                                        }else{
                                            // A reply with a non-zero code keeps the state as it
                                            // was reset at the tap, with the block hidden and no
                                            // stored referee. Only a retry toast is shown.
                                            showToast("数据获取异常,请重试");
                                        }
                                    }
                                }
                            });
                        }
                    }
                }).showDialog();
            }
        });
    }

    @OnClick({R.id.tv_left, R.id.iv_right, R.id.tv_next, R.id.tv_plate_pre, R.id.tv_insuredCity})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_plate_pre:
                // Passing null opens the province level of the prefix picker. A province with
                // cities then leads to a second dialog.
                selectPrefix(null);
                break;
            case R.id.tv_left:
                finish();
                break;
            case R.id.iv_right:
                goToActivityByClass(this, PayRecordsActivity.class);
                break;
            case R.id.tv_next: {
                // The four checks below run in order, and only the first failing one shows a
                // toast. Owner name and mobile are checked for emptiness only, with no length
                // rule.
                String cityName=tvInsuredCity.getText().toString();
                String left = tvPlatePre.getText().toString();
                // Upper-casing here matches what the all-caps display shows. For example, a prefix
                // text "京A" and typed "b1234" give licenseNo "京AB1234".
                String right = etCarPlate.getText().toString().toUpperCase(Locale.ROOT);
                String ownername = tvOwnername.getText().toString();
                String mobile = etMobile.getText().toString();
                if (TextUtils.isEmpty(current_city_code)) {
                    showToast("请选择城市");
                } else if (TextUtils.isEmpty(left) || TextUtils.isEmpty(right)) {
                    showToast("请输入车牌号");
                } else if (TextUtils.isEmpty(ownername)) {
                    showToast("请输入车主名");
                } else if (TextUtils.isEmpty(mobile)) {
                    showToast("请输入投保手机号");
                } else {
                    // The validated inputs are written to the shared InsuranceBean before the
                    // request is sent. They stay there even if the reply fails.
                    final InsuranceBean insuranceBean = InsuranceBean.getInstance();
                    insuranceBean.currentCityCode=current_city_code;
                    insuranceBean.licenseNo = left + right;
                    insuranceBean.ownerName = ownername;
                    insuranceBean.mobile = mobile;
                    RequestA01 requestBean = new RequestA01();
                    // sendTime and msgId come from DateUtils for each submit. The request's other
                    // four fields are copied back from the bean just filled.
                    requestBean.sendTime = DateUtils.getNowDate();
                    requestBean.msgId = DateUtils.get_msgId();
                    requestBean.ownerName = insuranceBean.ownerName;
                    requestBean.licenseNo = insuranceBean.licenseNo;
                    requestBean.cityCode = insuranceBean.currentCityCode;
                    requestBean.mobile = insuranceBean.mobile;
                    getDialog().show();
                    getModel().getRequest_A01(requestBean, new ICallBack<ResultA01>() {
                        @Override
                        public void onResult(ResultA01 bean, String msg) {
                            // A null reply only closes the loading dialog, with no toast and no
                            // navigation.
                            getDialog().dismiss();
                            if (bean != null) {
                                // Success needs two levels: the outer code must equal "0", a
                                // string here unlike the referee reply's int code, and
                                // header.status must be "S". Each failing level shows its own
                                // message, errMsg from the header or msg from the outer reply.
                                if (bean.code.equals("0")) {
                                    if(bean.header.status.equals("S")) {
                                        // The whole reply and the fields read from it are stored
                                        // on the shared bean before InsuranceActivity2 starts.
                                        // These are the frame number, platformId, msgId from the
                                        // reply header, and registerDate.
                                        insuranceBean.result_A01=bean;
                                        insuranceBean.vehicleFrameNo=bean.responseBody.vehicleFrameNo;
                                        String msgId = bean.header.msgId;
                                        InsuranceBean insuranceBean1 =InsuranceBean.getInstance();
                                        insuranceBean1.platformId = bean.header.platformId;
                                        ResultA01.ResponseBodyBean responseBody = bean.responseBody;
                                        insuranceBean1.msgId = msgId;
                                        insuranceBean1.registerDate = bean.responseBody.registerDate;
                                        Intent intent = new Intent(InsuranceActivity1.this, InsuranceActivity2.class);
                                        startActivity(intent);
                                    }else{
                                        showToast(bean.header.errMsg);
                                    }

                                } else {
                                    showToast(bean.msg);
                                }
                            }
                        }
                    });
                }
            }
            break;
            case R.id.tv_insuredCity:
                // The callback is registered on SelectCityActivity before it is started, so it is
                // already in place when a city is picked. It sets both the label and
                // current_city_code, and submission checks only the code.
                SelectCityActivity.setCallBack(new ICallBack<Result_GetCity.CityBean>() {
                    @Override
                    public void onResult(Result_GetCity.CityBean bean, String msg) {
                        tvInsuredCity.setText(bean.city);
                        current_city_code = bean.code;
                    }
                });
                Intent intent = new Intent(this, SelectCityActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A null or blank proprefix shows the province list. Otherwise it shows the city letters of
     * that province, and a city-letter pick finishes the choice.
     */
    private void selectPrefix(final String proprefix) {
        if (prefix == null) {
            // The error is reported through showErrorMsg, a centred toast posted to
            // Container.handler.
            showErrorMsg("数据加载失败！");
            return;
        }

        final String[] array;
        if (!StringUtil.isBlank(proprefix)) {
            array = prefix.getCityPFArr(proprefix);
        } else {
            array = prefix.getProPFArr();
        }

        DialogUtil.showDialogList(this, array, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int postion) {
                // array is the one the dialog shows, so postion indexes it directly.
                final String propf = array[postion];

                if (!StringUtil.isBlank(proprefix)) {
                    // At the city level the label becomes province plus letter. That same combined
                    // string is the getcity request body, so the server can map the prefix to an
                    // insured city.
                    tvPlatePre.setText(proprefix + propf);
                    Request_getCity request_getCity=new Request_getCity();
                    request_getCity.body= proprefix + propf;
                    getModel().getcity(request_getCity, new ICallBack<Result_GetCity>() {
                        @Override
                        public void onResult(Result_GetCity bean, String msg) {
                            // Only the first city in the reply is used. A null reply or an empty
                            // list leaves tvInsuredCity and current_city_code unchanged, so any
                            // earlier city stays selected.
                            if (bean!=null && !bean.citys.isEmpty()){
                                Result_GetCity.CityBean cityBean = bean.citys.get(0);
                                tvInsuredCity.setText(cityBean.city);
                                current_city_code=cityBean.code;
                            }
                        }
                    });
                    // Returns so the city-level pick does not fall through into the province-level
                    // handling below.
                    return;
                }

                // Provinces flagged by hasNotCitys take the province entry alone as the prefix.
                // The rest reopen the picker with the chosen province to list its city letters.
                if (CarPlatePrefix.hasNotCitys(propf)) {
                    tvPlatePre.setText(propf);
                } else {
                    selectPrefix(propf);
                }
            }
        }, "车牌前缀", "请选择！");
    }

    private void loadCarPlate() {
        // Inline JSON array of provinces. Each "pro" is a name and abbreviation joined by a comma,
        // and "city" is a list of single-entry objects from city name to plate letter.
        // CarPlatePrefix is built from this string.
        String response = "[{\"pro\":\"云南省,云\",\"city\":[{\"昆明市\":\"A\"},{\"东川市\":\"A-V\"},{\"昭通市\":\"C\"},{\"曲靖市\":\"D\"},{\"楚雄彝族自治州\":\"E\"},{\"玉溪市\":\"F\"},{\"红河哈尼族彝族自治州\":\"G\"},{\"文山壮族苗族自治州\":\"H\"},{\"思茅市\":\"J\"},{\"西双版纳傣族自治州\":\"K\"},{\"大理白族自治州\":\"L\"},{\"保山市\":\"M\"},{\"德宏傣族景颇族自治州\":\"N\"},{\"丽江市\":\"P\"},{\"怒江傈僳族自治州\":\"Q\"},{\"迪庆藏族自治州\":\"R\"},{\"临沧地区\":\"S\"}]},{\"pro\":\"北京市,京\",\"city\":[{\"北京市\":\"A\"}]},{\"pro\":\"河北省,冀\",\"city\":[{\"石家庄市\":\"A\"},{\"唐山市\":\"B\"},{\"秦皇岛市\":\"C\"},{\"邯郸市\":\"D\"},{\"邢台市\":\"E\"},{\"保定市\":\"F\"},{\"张家口市\":\"G\"},{\"承德市\":\"H\"},{\"沧州市\":\"J\"},{\"廊坊市\":\"R\"},{\"衡水市\":\"T\"}]},{\"pro\":\"吉林省,吉\",\"city\":[{\"长春市\":\"A\"},{\"吉林市\":\"B\"},{\"四平市\":\"C\"},{\"辽源市\":\"D\"},{\"通化市\":\"E\"},{\"白山市\":\"F\"},{\"白城市\":\"G\"},{\"延边朝鲜族自治州\":\"H\"},{\"松原市\":\"J\"}]},{\"pro\":\"宁夏,宁\",\"city\":[{\"银川市\":\"A\"},{\"石嘴山市\":\"B\"},{\"银南市\":\"C\"},{\"固原市\":\"D\"},{\"中卫市\":\"E\"}]},{\"pro\":\"四川省,川\",\"city\":[{\"成都市\":\"A\"},{\"绵阳市\":\"B\"},{\"自贡市\":\"C\"},{\"攀枝花市\":\"D\"},{\"泸州市\":\"E\"},{\"德阳市\":\"F\"},{\"广元市\":\"H\"},{\"遂宁市\":\"J\"},{\"内江市\":\"K\"},{\"乐山市\":\"L\"},{\"资阳市\":\"M\"},{\"宜宾市\":\"Q\"},{\"南充市\":\"R\"},{\"达州市\":\"S\"},{\"雅安市\":\"T\"},{\"阿坝藏族羌族自治州\":\"U\"},{\"甘孜藏族自治州\":\"V\"},{\"凉山彝族自治州\":\"W\"},{\"广安市\":\"X\"},{\"巴中市\":\"Y\"},{\"眉山市\":\"Z\"}]},{\"pro\":\"新疆,新\",\"city\":[{\"乌鲁木齐市\":\"A\"},{\"昌吉回族自治州\":\"B\"},{\"石河子市\":\"C\"},{\"奎屯市\":\"D\"},{\"博尔塔拉蒙古自治州\":\"E\"},{\"伊犁哈萨克自治州直辖县\":\"F\"},{\"塔城市\":\"G\"},{\"阿勒泰市\":\"H\"},{\"克拉玛依市\":\"J\"},{\"吐鲁番市\":\"K\"},{\"哈密市\":\"L\"},{\"巴音郭楞蒙古自治州\":\"M\"},{\"阿克苏市\":\"N\"},{\"克孜勒苏柯尔克孜自治州\":\"P\"},{\"喀什市\":\"Q\"},{\"和田市\":\"R\"}]},{\"pro\":\"山西省,晋\",\"city\":[{\"太原市\":\"A\"},{\"大同市\":\"B\"},{\"阳泉市\":\"C\"},{\"长治市\":\"D\"},{\"晋城市\":\"E\"},{\"朔州市\":\"F\"},{\"雁北地区\":\"G\"},{\"忻州市\":\"H\"},{\"吕梁地区\":\"J\"},{\"晋中市\":\"K\"},{\"临汾市\":\"L\"},{\"运城市\":\"M\"}]},{\"pro\":\"广西,桂\",\"city\":[{\"南宁市\":\"A\"},{\"柳州市\":\"B\"},{\"桂林市\":\"C\"},{\"梧州市\":\"D\"},{\"北海市\":\"E\"},{\"南宁地区\":\"F\"},{\"柳州地区\":\"G\"},{\"桂林地区\":\"H\"},{\"贺州市\":\"J\"},{\"玉林市\":\"K\"},{\"百色市\":\"L\"},{\"河池市\":\"M\"},{\"钦州市\":\"N\"},{\"防城港市\":\"P\"},{\"贵港市\":\"R\"}]},{\"pro\":\"上海市,沪\",\"city\":[{\"上海市\":\"A\"}]},{\"pro\":\"天津市,津\",\"city\":[{\"天津市\":\"A\"}]},{\"pro\":\"浙江省,浙\",\"city\":[{\"杭州市\":\"A\"},{\"宁波市\":\"B\"},{\"温州市\":\"C\"},{\"绍兴市\":\"D\"},{\"湖州市\":\"E\"},{\"嘉兴市\":\"F\"},{\"金华市\":\"G\"},{\"衢州市\":\"H\"},{\"台州市\":\"J\"},{\"丽水市\":\"K\"},{\"舟山市\":\"L\"}]},{\"pro\":\"重庆市,渝\",\"city\":[{\"重庆市\":\"A\"}]},{\"pro\":\"湖南省,湘\",\"city\":[{\"长沙市\":\"A\"},{\"株洲市\":\"B\"},{\"湘潭市\":\"C\"},{\"衡阳市\":\"D\"},{\"邵阳市\":\"E\"},{\"岳阳市\":\"F\"},{\"张家界市\":\"G\"},{\"益阳市\":\"H\"},{\"常德市\":\"J\"},{\"娄底市\":\"K\"},{\"郴州市\":\"L\"},{\"永州市\":\"M\"},{\"怀化市\":\"N\"},{\"湘西土家族苗族自治州\":\"U\"}]},{\"pro\":\"海南省,琼\",\"city\":[{\"海口市\":\"A\"},{\"三亚市\":\"B\"},{\"琼海市\":\"C\"},{\"五指山市\":\"D\"},{\"洋浦开发区\":\"E\"}]},{\"pro\":\"甘肃省,甘\",\"city\":[{\"兰州市\":\"A\"},{\"嘉峪关市\":\"B\"},{\"金昌市\":\"C\"},{\"白银市\":\"D\"},{\"天水市\":\"E\"},{\"洒泉市\":\"F\"},{\"张掖市\":\"G\"},{\"武威市\":\"H\"},{\"定西市\":\"J\"},{\"陇南市\":\"K\"},{\"平凉市\":\"L\"},{\"庆阳市\":\"M\"},{\"临夏回族自治州\":\"N\"},{\"甘南藏族自治州\":\"P\"}]},{\"pro\":\"安徽省,皖\",\"city\":[{\"合肥市\":\"A\"},{\"芜湖市\":\"B\"},{\"蚌埠市\":\"C\"},{\"淮南市\":\"D\"},{\"马鞍山市\":\"E\"},{\"淮北市\":\"F\"},{\"铜陵市\":\"G\"},{\"安庆市\":\"H\"},{\"黄山市\":\"J\"},{\"阜阳市\":\"K\"},{\"宿州市\":\"L\"},{\"滁州市\":\"M\"},{\"六安市\":\"N\"},{\"宣城市\":\"P\"},{\"巢湖市\":\"Q\"},{\"池州市\":\"R\"},{\"亳州市\":\"S\"}]},{\"pro\":\"广东省,粤\",\"city\":[{\"广州市\":\"A\"},{\"深圳市\":\"B\"},{\"珠海市\":\"C\"},{\"汕头市\":\"D\"},{\"佛山市\":\"E\"},{\"韶关市\":\"F\"},{\"湛江市\":\"G\"},{\"肇庆市\":\"H\"},{\"江门市\":\"J\"},{\"茂名市\":\"K\"},{\"惠州市\":\"L\"},{\"梅州市\":\"M\"},{\"汕尾市\":\"N\"},{\"河源市\":\"P\"},{\"阳江市\":\"Q\"},{\"清远市\":\"R\"},{\"东莞市\":\"S\"},{\"中山市\":\"T\"},{\"潮州市\":\"U\"},{\"揭阳市\":\"V\"},{\"云浮市\":\"W\"},{\"顺德区\":\"X\"},{\"南海区\":\"Y\"},{\"港澳进入内地车辆\":\"Z\"}]},{\"pro\":\"江苏省,苏\",\"city\":[{\"南京市\":\"A\"},{\"无锡市\":\"B\"},{\"徐州市\":\"C\"},{\"常州市\":\"D\"},{\"苏州市\":\"E\"},{\"南通市\":\"F\"},{\"连云港市\":\"G\"},{\"淮安市\":\"H\"},{\"盐城市\":\"J\"},{\"扬州市\":\"K\"},{\"镇江市\":\"L\"},{\"泰州市\":\"M\"},{\"宿迁市\":\"N\"}]},{\"pro\":\"内蒙古,蒙\",\"city\":[{\"呼和浩特市\":\"A\"},{\"包头市\":\"B\"},{\"乌海市\":\"C\"},{\"赤峰市\":\"D\"},{\"呼伦贝尔市\":\"E\"},{\"兴安盟\":\"F\"},{\"通辽市\":\"G\"},{\"锡林郭勒盟\":\"H\"},{\"乌兰察布盟\":\"J\"},{\"鄂尔多斯市\":\"K\"},{\"巴彦淖尔盟\":\"L\"},{\"阿拉善盟\":\"M\"}]},{\"pro\":\"西藏,藏\",\"city\":[{\"拉萨市\":\"A\"},{\"昌都地区\":\"B\"},{\"山南地区\":\"C\"},{\"日喀则地区\":\"D\"},{\"那曲地区\":\"E\"},{\"阿里地区\":\"F\"},{\"林芝地区\":\"G\"},{\"驻四川省天全县车辆管理所\":\"H\"},{\"驻青海省格尔木市车辆管理所\":\"J\"}]},{\"pro\":\"河南省,豫\",\"city\":[{\"郑州市\":\"A\"},{\"开封市\":\"B\"},{\"洛阳市\":\"C\"},{\"平顶山市\":\"D\"},{\"安阳市\":\"E\"},{\"鹤壁市\":\"F\"},{\"新乡市\":\"G\"},{\"焦作市\":\"H\"},{\"濮阳市\":\"J\"},{\"许昌市\":\"K\"},{\"漯河市\":\"L\"},{\"三门峡市\":\"M\"},{\"商丘市\":\"N\"},{\"周口市\":\"P\"},{\"驻马店市\":\"Q\"},{\"南阳市\":\"R\"},{\"信阳市\":\"S\"},{\"济源市\":\"U\"}]},{\"pro\":\"贵州省,贵\",\"city\":[{\"贵阳市\":\"A\"},{\"六盘水市\":\"B\"},{\"遵义市\":\"C\"},{\"铜仁市\":\"D\"},{\"黔西南布依族苗族自治州\":\"E\"},{\"毕节市\":\"F\"},{\"安顺市\":\"G\"},{\"黔东南苗族侗族自治州\":\"H\"},{\"黔南布依族苗族自治州\":\"J\"}]},{\"pro\":\"江西省,赣\",\"city\":[{\"南昌市\":\"A\"},{\"赣州市\":\"B\"},{\"宜春市\":\"C\"},{\"吉安市\":\"D\"},{\"上饶市\":\"E\"},{\"抚州市\":\"F\"},{\"九江市\":\"G\"},{\"景德镇市\":\"H\"},{\"萍乡市\":\"J\"},{\"新余市\":\"K\"},{\"鹰潭市\":\"L\"},{\"南昌市,省直系统\":\"M\"}]},{\"pro\":\"辽宁省,辽\",\"city\":[{\"沈阳市\":\"A\"},{\"大连市\":\"B\"},{\"鞍山市\":\"C\"},{\"抚顺市\":\"D\"},{\"本溪市\":\"E\"},{\"丹东市\":\"F\"},{\"锦州市\":\"G\"},{\"营口市\":\"H\"},{\"阜新市\":\"J\"},{\"辽阳市\":\"K\"},{\"盘锦市\":\"L\"},{\"铁岭市\":\"M\"},{\"朝阳市\":\"N\"},{\"葫芦岛市\":\"P\"}]},{\"pro\":\"湖北省,鄂\",\"city\":[{\"武汉市\":\"A\"},{\"黄石市\":\"B\"},{\"十堰市\":\"C\"},{\"荆州市\":\"D\"},{\"宜昌市\":\"E\"},{\"襄樊市\":\"F\"},{\"鄂州市\":\"G\"},{\"荆门市\":\"H\"},{\"黄冈市\":\"J\"},{\"孝感市\":\"K\"},{\"咸宁市\":\"L\"},{\"仙桃市\":\"M\"},{\"潜江市\":\"N\"},{\"神农架林区\":\"P\"},{\"恩施土家族苗族自治州\":\"Q\"},{\"天门市\":\"R\"},{\"随州市\":\"S\"}]},{\"pro\":\"福建省,闽\",\"city\":[{\"福州市\":\"A\"},{\"莆田市\":\"B\"},{\"泉州市\":\"C\"},{\"厦门市\":\"D\"},{\"漳州市\":\"E\"},{\"龙岩市\":\"F\"},{\"三明市\":\"G\"},{\"南平市\":\"H\"},{\"宁德市\":\"J\"},{\"省直系统\":\"K\"}]},{\"pro\":\"陕西省,陕\",\"city\":[{\"西安市\":\"A\"},{\"铜川市\":\"B\"},{\"宝鸡市\":\"C\"},{\"咸阳市\":\"D\"},{\"渭南市\":\"E\"},{\"汉中市\":\"F\"},{\"安康市\":\"G\"},{\"商洛市\":\"H\"},{\"延安市\":\"J\"},{\"榆林市\":\"K\"},{\"杨凌高新农业示范区\":\"V\"}]},{\"pro\":\"青海省,青\",\"city\":[{\"西宁市\":\"A\"},{\"海东市\":\"B\"},{\"海北藏族自治州\":\"C\"},{\"黄南藏族自治州\":\"D\"},{\"海南藏族自治州\":\"E\"},{\"果洛藏族自治州\":\"F\"},{\"玉树藏族自治州\":\"G\"},{\"海西蒙古族藏族自治州\":\"H\"}]},{\"pro\":\"山东省,鲁\",\"city\":[{\"济南市\":\"A\"},{\"青岛市\":\"B\"},{\"淄博市\":\"C\"},{\"枣庄市\":\"D\"},{\"东营市\":\"E\"},{\"烟台市\":\"F\"},{\"潍坊市\":\"G\"},{\"济宁市\":\"H\"},{\"泰安市\":\"J\"},{\"威海市\":\"K\"},{\"日照市\":\"L\"},{\"滨州市\":\"M\"},{\"德州市\":\"N\"},{\"聊城市\":\"P\"},{\"临沂市\":\"Q\"},{\"荷泽市\":\"R\"},{\"莱芜市\":\"S\"},{\"青岛市增补\":\"U\"},{\"潍坊市增补\":\"V\"},{\"烟台市\":\"Y\"}]},{\"pro\":\"黑龙江省,黑\",\"city\":[{\"哈尔滨市\":\"A\"},{\"齐齐哈尔市\":\"B\"},{\"牡丹江市\":\"C\"},{\"佳木斯市\":\"D\"},{\"大庆市\":\"E\"},{\"伊春市\":\"F\"},{\"鸡西市\":\"G\"},{\"鹤岗市\":\"H\"},{\"双鸭山市\":\"J\"},{\"七台河市\":\"K\"},{\"松花江地区\":\"L\"},{\"绥化市\":\"M\"},{\"黑河市\":\"N\"},{\"大兴安岭地区\":\"P\"},{\"农垦系统\":\"R\"}]}]";
        prefix = new CarPlatePrefix(response);
        // The default prefix is asked for with two empty strings. It is only applied when the
        // label is blank or still shows the "请选择" placeholder, so a prefix already on screen is
        // kept.
        String prefixStr = prefix.getPPFixByProvince("", "");
        String oldValue = tvPlatePre.getText().toString();
        if (StringUtil.isBlank(oldValue) || "请选择".equals(oldValue)) {
            tvPlatePre.setText(prefixStr);

        }
    }

    public void showErrorMsg(final String msg) {
        // The toast is created inside a Runnable posted to Container.handler. It therefore appears
        // when that handler runs it, not during this call. CENTER gravity with zero offsets places
        // it in the middle of the screen.
        Container.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
}
