/*
 * Runs the app's main screen: a content frame that shows a home fragment, plus four radio-button
 * tabs and an image button, where the other three tabs and the button open separate activities and
 * any click needs a logged-in user. On startup it asks for storage permission and puts the device
 * location into shared BaseApplication state. When saved credentials exist it logs in silently,
 * then logs the same phone number into a separate vehicle-management push account, registering
 * that account first if needed, and starts the push service. Two static listeners announce login
 * and location. A double back press logs out and ends the process.
 */
package com.minodex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.service.MainConstant;
import cn.velnorex.mobile.owner.service.PushService;
import cn.velnorex.mobile.owner.util.StringUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.baidu.location.BDLocation;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.minodex.R;
import com.minodex.bean.ProjectLocation;
import com.minodex.bean.requst.RequestFindcity;
import com.minodex.bean.requst.RequestFindprovince;
import com.minodex.bean.requst.RequestLogin;
import com.minodex.bean.result.RequestFindcityResult;
import com.minodex.bean.result.RequestFindprovinceResult;
import com.minodex.bean.result.RequestLoginResult;
import com.minodex.fragment.HomeNewFragment;
import com.minodex.lib.lib.Utils.CipherUtils;
import com.minodex.lib.lib.Utils.LocationUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;
import com.minodex.model.RequestPermissions;
import com.minodex.model.receiver.ProjectReceiver;
import com.minodex.service.ProtectService;
import com.minodex.two_dimensioncode.CaptureActivity;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * True only between onResume and onPause; being static, it reflects whichever instance last
     * resumed or paused.
     */
    public static boolean isForeground = false;

    private int mCurrentFragment = 0;
    private FrameLayout flContent;
    private RadioGroup rgGroup;
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private ArrayList<BaseFragment> mFragments;
    private ImageView ivUu;
    /**
     * Time of the last back press that showed the exit hint; it starts at construction time, so a
     * back press within two seconds of creation exits at once.
     */
    private long mCurrentMinis = System.currentTimeMillis();
    /**
     * Single static slots: setting a new listener replaces the old one, and both outlive any one
     * activity instance.
     */
    private static OnLogingOkListener listener;
    private static OnLocaTionOkListener listener2;

    private void initPermissions() {
        RequestPermissions.writeExternalStorage(this, new RequestPermissions.PermissionCallBack() {

            @Override
            public void setOnPermissionListener(Boolean permissionSuccess) {
                // If the first request is denied, it asks once more with no callback, so there is
                // no further retry from here.
                if (!permissionSuccess) {
                    RequestPermissions.writeExternalStorage(getActivity(), null);
                }
            }
        });
    }

    @Override
    protected void onLCreate() {
        initPermissions();
    }



    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void listener() {
        // These calls need initView to have assigned the buttons first, or they throw
        // NullPointerException.
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
        rb4.setOnClickListener(this);
        ivUu.setOnClickListener(this);
        String username = LoLUtils.SP.getString("username", "");
        String password = LoLUtils.SP.getString("password", "");
        initLocation();
        // Silent login runs only when both the saved username and password are non-empty; location
        // is requested either way.
        if (!LoLUtils.isEmpty(username) && !LoLUtils.isEmpty(password)) {
            requestAutoLoding(username, password);
        }
    }

    private void requestAutoLoding(String username, String password) {
        RequestLogin bean = new RequestLogin();
        bean.user = username;
        // The server receives the MD5 of the password, while the plain password is what gets
        // stored back on success.
        bean.pass = CipherUtils.md5L(password);
        getModel().getRequestLogin(bean, new ICallBack<RequestLoginResult>() {
            @Override
            public void onResult(RequestLoginResult bean, String msg) {
                if (bean == null) {
                    showToast(msg);
                } else {
                    // Status 0 means success; any other status shows the server's message and
                    // changes no state.
                    switch (bean.status) {
                        case 0:
                            BaseApplication.isLoging = true;
                            BaseApplication.currentUser = bean;
                            BaseApplication.phone = username;
                            // A header image path without "http:" becomes a full URL under the
                            // upload directory, e.g. "a.png" gets the upload base prefixed; paths
                            // that already contain it are kept.
                            if (!(BaseApplication.currentUser.data.headerimg.contains("http:"))) {
                                BaseApplication.currentUser.data.headerimg = "http://203.0.113.10/Public/Uploads/" + BaseApplication.currentUser.data.headerimg;
                            }
                            // Returns result code 84 to an activity that started this one for a
                            // result.
                            setResult(84);
                            LoLUtils.SP.putString("username", username);
                            LoLUtils.SP.putString("password", password);
                            // The push-account login, the login listener and JPush init all follow
                            // only a successful login.
                            login_zswl(username);
                            if (listener != null) {
                                listener.onLogingOk();
                            }
                            JPushInterface.init(MainActivity.this);
                            break;
                        default:
                            showToast(bean.msg);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 登录车辆管理推送账号
     * @param userName
     */
    private void login_zswl(final String userName) {
        // Stored push-account data is cleared before each attempt, so a failed login leaves none
        // of the old ids behind.
        UtilPreference.clearMydata(getApplicationContext());

        String url = "http://203.0.113.20/appLogin.do";

        RequestParams params = new RequestParams();
        // One specific account name is sent as a different fixed account; every other name is sent
        // unchanged.
        if(userName.equals("13800000001")){
            params.add("userName","13800000002");
        }else{
            params.add("userName",userName);
        }
        // The push account always uses the same fixed password, which registerUser also sets when
        // it creates the account.
        params.add("password", "PLACEHOLDER_PASSWORD");
        params.add("loginType", "2");
        params.add("version","2");
        HttpUtil.post(url, params, new HttpUtil.RequestListener() {
            @Override
            public void success(String response) {
                try {

                    JSONObject jo = new JSONObject(response);
                    JSONObject body = jo.getJSONObject("body");

                    // A "result" key is checked first, so a body that has both "result" and
                    // "channelId" still leads to registration.
                    if(body.has("result")){//如果登录失败，先注册账户
                        registerUser(userName);

                    }else if(body.has("channelId")&&!(StringUtil.isBlank(body.getString("channelId")))){//登录成功

                        // getString throws JSONException if any id is missing, which shows the
                        // failure toast and skips starting the service.
                        UtilPreference.saveString(getApplicationContext(), "channelId", body.getString("channelId"));
                        UtilPreference.saveString(getApplicationContext(), "userId", body.getString("userId"));
                        UtilPreference.saveString(getApplicationContext(), "custId", body.getString("custId"));
                        UtilPreference.saveString(getApplicationContext(), "agentId", body.getString("agentId"));
                        UtilPreference.saveString(getApplicationContext(), "userName", userName);

                        startPushService();

                    }else{
                        showToast("初始化车辆管理推送失败");
                    }

                } catch (JSONException e) {
                    showToast("初始化车辆管理推送失败");
                    e.printStackTrace();
                }
            }

            // Network failures are ignored: no toast, no retry, and the push service is not
            // started.
            @Override
            public void failed(Throwable error) {

            }
        });
    }

    /**
     * 启动推送服务
     */
    public void startPushService() {
        // Marks the chat SDK as initialised before the service is started; the start itself then
        // runs on a new background thread.
        EMChat.getInstance().setAppInited();

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i("PushService", "PushService开启");

                Intent intent=PushService.getIntent();
                // Restricting the intent to the app's own package keeps it explicit, which Android
                // 5.0 and later require for startService.
                intent.setPackage("com.minodex");
                getApplicationContext().startService(intent);
            }
        });
        thread.start();
    }

    /**
     * 如果未注册用户，强制先注册
     * @param phone
     */
    private void registerUser(String phone) {

        String url = "http://203.0.113.20/registerUser.do";

        RequestParams params = new RequestParams();
        params.add("account",phone);
        params.add("tele",phone);
        params.add("password", "PLACEHOLDER_PASSWORD");

        HttpUtil.post(url, params, new HttpUtil.RequestListener() {
            @Override
            public void success(String response) {
                try {

                    JSONObject jo = new JSONObject(response);
                    // The body lookup still acts as a check: a response without "body" throws
                    // JSONException and skips the re-login, even if it contains "成功".
                    jo.getJSONObject("body");

                    if(response.contains("成功")){//注册成功后重新登录
                        // Login and registration can chain: each success here starts a fresh
                        // login, which calls registerUser again if that login also reports a
                        // result.
                        login_zswl(phone);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Throwable error) {

            }
        });
    }


    @Override
    protected void initData() {
        ((BaseApplication)getApplication()).isinit=true;
        // The list holds only the home fragment, so index 0 is its only valid position.
        mFragments = new ArrayList<>();
        mFragments.add(new HomeNewFragment());
        changeFragemtt(mFragments.get(0));
    }

    @Override
    protected void initView() {
        flContent = (FrameLayout) findViewById(R.id.fl_content);
        rgGroup = (RadioGroup) findViewById(R.id.rg_group);
        rb1 = (RadioButton) findViewById(R.id.rb_1);
        rb2 = (RadioButton) findViewById(R.id.rb_2);
        rb3 = (RadioButton) findViewById(R.id.rb_3);
        rb4 = (RadioButton) findViewById(R.id.rb_4);
        ivUu = (ImageView) findViewById(R.id.iv_uu);

    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Every resume reselects the first tab, since the other tabs open separate activities
        // while the home fragment stays shown here.
        rb2.setChecked(false);
        rb3.setChecked(false);
        rb4.setChecked(false);
        rb1.setChecked(true);
        EMChatManager.getInstance().activityResumed();
    }
    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isForeground = false;
        // Calls logout on the shared MainConstant instance whenever this activity is destroyed.
        MainConstant.getInstance(getApplicationContext()).logout();
    }

    @Override
    public void onClick(View v) {
        // Without a logged-in user, every click, including the home tab and the image button, goes
        // to LoginActivity instead.
        if (BaseApplication.currentUser == null) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            return;
        }
        if (v == rb2) {
            mCurrentFragment = 1;
            goToActivityByClass(getActivity(), MainJiFenActivity.class);

        } else if (v == rb3) {
            mCurrentFragment = 2;
            goToActivityByClass(getActivity(), CaptureActivity.class);
        } else if (v == rb4) {
            mCurrentFragment = 3;
            goToActivityByClass(getActivity(), MainMineActivity.class);
        } else if (v == ivUu) {
            startActivity(new Intent(MainActivity.this, NearCardActivity.class));
        } else if (v == rb1) {
            changeFragemtt(mFragments.get(0));
        }
    }

    private void changeFragemtt(BaseFragment fragment) {
        // replace swaps out whatever fragment is in the frame; commit schedules the change rather
        // than applying it immediately.
        getSupportFragmentManager().beginTransaction().replace(flContent.getId(), fragment).commit();
    }

    /*
 *
 * 启动定位
 * */
    private void initLocation() {
        // Runs only while no location is stored; a location ProtectService already holds is reused
        // without a new request.
        if(BaseApplication.bdLocation==null){
            try{
                if(ProtectService.bdLocation != null){
                    BaseApplication.bdLocation = ProtectService.bdLocation;
                    if (listener2 != null) {
                        listener2.onLogingOk();
                    }
                }else{
                    LocationUtils.getBDLocation(new LocationUtils.OnLocationUtils() {
                        @Override
                        public void onSuccess(BDLocation location) {
                            // A missing location or city calls initLocation again, which requests
                            // a fresh fix because bdLocation is still null.
                            if (location != null&&location.getCity()!=null) {
                                ProjectLocation location1 = new ProjectLocation();
                                // Only the first two characters of the city name are kept, e.g. a
                                // four-character name becomes its first two; x holds latitude and
                                // y longitude.
                                location1.city = location.getCity().substring(0, 2);
                                location1.addrStr = location.getAddrStr();
                                location1.x = location.getLatitude();
                                location1.y = location.getLongitude();
                                location1.city_id = location.getCityCode();
                                location1.province = location.getProvince();
                                BaseApplication.bdLocation = location1;
                                // The result is stored in both BaseApplication and ProtectService
                                // before the location listener is told.
                                ProtectService.bdLocation = location1;
                                if (listener2 != null) {
                                    listener2.onLogingOk();
                                }
                            }else{
                                initLocation();
                            }
                        }
                    });
                }
            }catch(Exception e1){
                // An exception thrown while starting the lookup offers the city picker instead;
                // cancelling leaves the location unset.
                new AlertDialog.Builder(getActivity()).setMessage("定位失败，是否手动设置城市？").setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToActivityByClass(getActivity(), CityPickerActivity.class);
                    }
                }).setNegativeButton("取消", null).create().show();
            }
        }
    }

    private void getProvince(final String province, final String city) {
        // Both names are cut to two characters and the province list is searched for an exact name
        // match; the first match's id goes to getCity, and no match does nothing.
        if (!LoLUtils.isEmpty(province) && !LoLUtils.isEmpty(city)) {
            final String tmpCity = city.substring(0, 2);
            final String tmpProvince = province.substring(0, 2);
            RequestFindprovince bean = new RequestFindprovince();
            ProjectFactroy.getIncetaceByModel().getRequestFindprovince(bean, new ICallBack<RequestFindprovinceResult>() {
                @Override
                public void onResult(RequestFindprovinceResult bean, String msg) {
                    if (bean != null) {
                        int count = bean.data.size();
                        for (int i = 0; i < count; i++) {
                            String str = bean.data.get(i).ci_name;
                            if (str.equals(tmpProvince)) {
                                getCity(tmpCity, bean.data.get(i).ci_id);
                                break;
                            }
                        }
                    } else {
                        showToast(msg);
                    }
                }
            });
        }
    }

    /**
     * Looks up the cities under a province id and writes the id of the first city whose name
     * equals tmp into BaseApplication.bdLocation, which must already be set.
     */
    private void getCity(final String tmp, String id) {
        RequestFindcity bean = new RequestFindcity();
        bean.pid = id;
        ProjectFactroy.getIncetaceByModel().getRequestFindcity(bean, new ICallBack<RequestFindcityResult>() {
            @Override
            public void onResult(RequestFindcityResult bean, String msg) {
                if (bean != null) {
                    int count = bean.data.size();
                    for (int i = 0; i < count; i++) {
                        if (tmp.equals(bean.data.get(i).ci_name)) {
                            BaseApplication.bdLocation.city_id = bean.data.get(i).ci_id;
                            break;
                        }
                    }
                } else {
                    showToast(msg);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Two back presses under 2000 ms apart exit, e.g. presses at 10,000 and 11,500 ms
                // differ by 1,500; a slower second press only shows the hint again and restarts
                // the window.
                if (System.currentTimeMillis() - mCurrentMinis < 2000) {
                    logOut();
                    // The second press is still passed on after logOut, so the default back
                    // handling also runs.
                    return super.onKeyDown(keyCode, event);
                } else {
                    showToast("再按一次退出!");
                    mCurrentMinis = System.currentTimeMillis();
                }
                // Returning true consumes the first press, so the activity stays open.
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void logOut() {
        // Set only when the logout request was handed to xUtils without throwing; otherwise the
        // process exits right after the activities are finished.
        boolean loggingOut = false;
        if (BaseApplication.currentUser != null) {
            try {
                org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("http://api.example/api.php/sellerv2/user/logout");
                params.addBodyParameter("us_id", BaseApplication.currentUser.data.id);
                params.addBodyParameter("type", "user");
                // Logout identifies the user by id, with type "user" and a fixed key.
                params.addBodyParameter("key", "123");
                x.http().post(params, new SoleUtils.OnStringLodeOk() {
                    @Override
                    public void on_ok(String result) {
                        System.exit(1);
                    }
                });
                loggingOut = true;
            } catch (Exception e) {

            }
        }
        // Every registered activity that is a BaseActivity is finished before any exit, this one
        // included.
        for (int i = 0; i < ProjectReceiver.getActivitys().size(); i++) {
            if (ProjectReceiver.getActivitys().get(i) instanceof BaseActivity) {
                BaseActivity item = (BaseActivity) ProjectReceiver.getActivitys().get(i);
                item.finish();
            }
        }
        // With a logout on its way, the process ends once the server has answered it (or failed).
        if (!loggingOut) {
            System.exit(1);
        }
    }


    /**
     * Stores the listener that requestAutoLoding calls after a successful automatic login; passing
     * null clears it.
     */
    public static void setOnLogingOkListener(OnLogingOkListener listener1) {
        listener = listener1;
    }

    public interface OnLogingOkListener {
        void onLogingOk();
    }


    /**
     * Stores the listener that initLocation calls once a location is available; its method is also
     * named onLogingOk.
     */
    public static void setOnLocaTionOkListener(OnLocaTionOkListener listener) {
        listener2 = listener;
    }

    public interface OnLocaTionOkListener {
        void onLogingOk();
    }
}
