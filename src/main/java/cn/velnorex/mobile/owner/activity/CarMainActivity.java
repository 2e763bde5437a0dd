/*
 * Shows the signed-in owner's cars in a pull-to-refresh list fetched from the server by the stored
 * userId, and lets the user open, add, edit or delete a car. initView builds an empty adapter,
 * initData and each refresh call loadData, and a successful delete clears the list and loads
 * again. login saves userId, custId, agentId and userName in preferences before loading, and when
 * the server reports the account unknown it calls registerUser, which logs in again. One count
 * field is shared by login, registerUser's retry check and loadData, and it bounds their retries.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarUserVO;
import cn.velnorex.mobile.owner.util.AlertUtils;
import cn.velnorex.mobile.owner.util.GsonUtil;
import cn.velnorex.mobile.owner.util.UtilPreference;

import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.activity.LoginActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

public class CarMainActivity extends BaseActivity implements OnRefreshListener {

    @ViewInject(R.id.tv_ok)
    private TextView tv_ok;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @Event(R.id.backBtn)
    private void onBackBtnClick(View v){
        finish();
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_main;
    }
    @ViewInject(R.id.swipeToLoadLayout)
    private SwipeToLoadLayout swipeToLoadLayout;
    @ViewInject(R.id.swipe_target)
    private RecyclerView swipe_target;
    private InnerAdapter mAdapter;
    @Override
    protected void initView() {
        tv_title.setText("我的车辆");
        swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter = new InnerAdapter(null);
        // Starting with null data and an empty view means the placeholder shows until the first
        // load fills the adapter.
        mAdapter.setEmptyView(true, getEmptyView());
        swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        loadData();
    }
    /**
     * With no application user set, this opens LoginActivity and closes this screen; otherwise it
     * logs in with the username saved in LoLUtils.SP, or with an empty string if none is stored
     * there.
     */
    private void initUser(){
        if(BaseApplication.currentUser ==null){
            startActivity(new Intent(getActivity(), LoginActivity.class));
            finish();
        }else {
            String phone = LoLUtils.SP.getString("username", "");
            login(phone);
        }
    }
    @Override
    protected void listener() {
        // The callback is held statically by ActivityAddOrUpdateCar; when an add or edit reports
        // back, it puts the list back into its refreshing state, and the null check covers the
        // layout field not being set.
        ActivityAddOrUpdateCar.setCallBack(new ICallBack<String>() {
            @Override
            public void onResult(String bean, String msg) {
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Event(R.id.tv_ok)
    private void on_tv_ok_click(View v){
        startActivity(new Intent(getActivity(), ActivityAddOrUpdateCar.class));
    }

    @Override
    public void onRefresh() {
        // Resetting count gives each pull-to-refresh a fresh retry budget: loadData increments
        // before requesting, so from 0 the attempts run with count 1 through 10, and a failure at
        // count 10 stops the spinner instead of retrying.
        count = 0;
        loadData();
    }
    private boolean is_login;
    /**
     * Posts the credentials with loginType 2 and version 2 and increments count, so repeated login
     * and register rounds use up the same budget that loadData retries against.
     */
    private void login(final String input_uname) {
        count++;
        String url = "http://203.0.113.10/appLogin.do";
        RequestParams params = new RequestParams();
        // One specific username is sent to the server as a different one; every other input is
        // sent unchanged, and the original input is what gets stored as userName.
        if(input_uname.equals("10000000001")){
            params.add("userName", "10000000002");
        }else {
            params.add("userName", input_uname);
        }
        params.add("password", "PLACEHOLDER_PASSWORD");

        params.add("loginType", "2");
        params.add("version", "2");
        HttpUtil.post(url, params, new HttpUtil.RequestListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject body = obj.getJSONObject("body");

                    // a "result" field means the account is unknown and has to be registered first
                    if (body.has("result")) {
                        registerUser(input_uname);
                    } else {
                        // The ids must be saved before loadData runs, because loadData reads
                        // userId back from preferences to build its request; a missing field
                        // throws JSONException, which ends the callback without loading.
                        UtilPreference.saveString(getActivity(), "userId", body.getString("userId"));
                        UtilPreference.saveString(getActivity(), "custId", body.getString("custId"));
                        UtilPreference.saveString(getActivity(), "agentId", body.getString("agentId"));
                        UtilPreference.saveString(getActivity(), "userName", input_uname);
                        is_login=true;
                        loadData();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void failed(Throwable error) {
                // Any network failure closes the activity.
                finish();
            }
        });
    }

    /**
     * Registers the same phone number as both account and tele, then tries login again.
     */
    private void registerUser(final String input_uname) {
        String url = "http://203.0.113.10/registerUser.do";
        RequestParams params = new RequestParams();
        params.add("account", input_uname);
        params.add("tele", input_uname);
        params.add("password", "PLACEHOLDER_PASSWORD");
        HttpUtil.post(url, params, new HttpUtil.RequestListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject body = obj.getJSONObject("body");
                    // Success is judged by the raw response text containing 成功, not by a field of
                    // body; otherwise login is retried only while count is at most 10, so a server
                    // that keeps refusing ends the loop. Because body is parsed first, a response
                    // without a body object skips both branches.
                    if (response.contains("成功")) {
                        login(input_uname);
                    } else {
                        if (count <= 10) {
                            login(input_uname);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(Throwable error) {
                finish();
            }
        });
    }
    private int count;
    /**
     * Requests the car list for whatever userId is stored in preferences, incrementing the shared
     * count first.
     */
    private void loadData() {
        count++;
        String url = "http://203.0.113.10/appCarList.do";
        RequestParams params = new RequestParams();
        String userId = UtilPreference.getStringValue(getActivity(), "userId");
        params.add("userId", userId);
        HttpUtil.get(url, params, new HttpUtil.RequestListener() {
            @Override
            public void success(String response) {
                LoLUtils.L.e("success - - - > "+count);
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject body = obj.getJSONObject("body");
                    String results = body.getString("results");

                    // results is a JSON array held as a string and parsed again with Gson into
                    // CarUserVO objects; setNewData replaces the whole list rather than appending.
                    List<CarUserVO> list = (List<CarUserVO>) GsonUtil.getInstance().convertJsonStringToList(results, new TypeToken<List<CarUserVO>>() {}.getType());
                    mAdapter.setNewData(list);
                    swipeToLoadLayout.setRefreshing(false);
                } catch (Exception e) {
                    LoLUtils.L.e("success - catch - - > "+count);
                    // retry while the shared request counter is below 10
                    if(count <10) {
                        loadData();
                    }else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void failed(Throwable error) {
                LoLUtils.L.e("failed - - - > "+count);
                // Network failures use the same bound as parse failures, so both kinds together
                // share one retry budget per refresh.
                if(count <10) {
                    loadData();
                }else {
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Deletes by carId and deviceId; the server's result text is checked for 成功, and any other
     * text is shown to the user as it is.
     */
    private void doDeleteCar(final CarUserVO car){
        String url = "http://203.0.113.10/appDelCar.do";
        RequestParams params = new RequestParams();
        params.add("carId", car.getCarId());
        params.add("deviceId", car.getDeviceId());
        HttpUtil.get(url, params, new HttpUtil.RequestListener() {
            @Override
            public void success(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    JSONObject body = obj.getJSONObject("body");
                    String result = body.getString("result");
                    if(result.contains("成功")){
                        // Clearing first removes the deleted car from view at once; count is not
                        // reset here, so the reload retries on failure only while the count left
                        // by earlier loads is below 10.
                        mAdapter.setNewData(null);
                        loadData();
                    }else{
                        showToast(result);
                    }
                } catch (Exception e) {
                    showToast("删除失败！");
                }
            }

            @Override
            public void failed(Throwable error) {
                showToast("删除失败！");
            }
        });
    }

    public class InnerAdapter extends BaseQuickAdapter<CarUserVO, BaseViewHolder> {
        public InnerAdapter(List<CarUserVO> data) {
            super(R.layout.item_car_user, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CarUserVO vo) {
            // iconurl is treated as a path on the server and appended directly to the host string.
            String imgPath = "http://203.0.113.10" + vo.getIconurl();
            SoleUtils.bind((ImageView) helper.getView(R.id.item_icon_car_user), imgPath, true);
            helper.setText(R.id.tv_plate_car_user, vo.getChepai());

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the status screen with the car under the key CarUserVO, while
                    // the edit path below uses the lower-case key caruservo, so each target screen
                    // reads its own key.
                    startActivity(new Intent(mContext, ActivityCarStatus.class).putExtra("CarUserVO", vo));
                }
            });

            helper.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    String menu[] = new String[]{ "修改车辆", "删除车辆"};
                    AlertUtils.alert(mContext, menu, "温馨提示",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Menu index 0 is edit; any other index leads to a delete
                                    // confirmation, and only confirming that second dialog calls
                                    // doDeleteCar.
                                    if(which ==0) {
                                        startActivity(new Intent(mContext, ActivityAddOrUpdateCar.class).putExtra("caruservo",vo));
                                    }else {
                                        AlertUtils.alert("温馨提示", "确定删除车辆( "+vo.getChepai()+" )吗?", mContext, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                doDeleteCar(vo);
                                            }
                                        }, null);
                                    }
                                }
                            });
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    return true;
                }
            });
        }
    }

}
