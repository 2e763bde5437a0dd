/*
 * Lets the user pick a city: the located city, recently visited cities, hot cities, or any city
 * from a list grouped by pinyin initial. initData resolves the current location and asks the
 * server for the city data, which setCities splits into the three lists. Every pick replaces
 * BaseApplication.bdLocation, sends the city to the server's history, then notifies the static
 * listener and closes the screen. What tvLocate shows and does follows mLocateState.
 */
package com.minodex.activity;

import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.minodex.R;
import com.minodex.adapter.LocationHotcityAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.ProjectLocation;
import com.minodex.bean.requst.RequestAddcityhistory;
import com.minodex.bean.requst.RequestDelcityhistory;
import com.minodex.bean.requst.RequestGetcity;
import com.minodex.bean.result.AddcityhistoryResult;
import com.minodex.bean.result.DelcityhistoryResult;
import com.minodex.bean.result.GetcityResult;
import com.minodex.bean.result.RequestFindprovinceResult;
import com.minodex.lib.lib.Utils.LocationUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.service.ProtectService;
import com.minodex.view.LetterSidebar;
import com.minodex.view.select_city_about.model.LocateState;
import com.minodex.view.select_city_about.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 城市选择：定位城市、历史访问、热门城市和 A-Z 城市列表。选中的城市写入 BaseApplication.bdLocation，
 * 并通知 setOnLocaTionOkListener 注册的监听。
 */
public class CityPickerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so one listener is shared by every instance and stays registered after the activity
     * finishes.
     */
    private static OnLocaTionOkListener listener;
    /**
     * Only A–Z, with no "#"; this order fixes the order of the letter groups.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvLocate;
    private TextView tvClear;
    private GridView gvHistory;
    private GridView gvHot;
    private RecyclerView swipeTarget;
    private LetterSidebar sidebar;
    private List<RequestFindprovinceResult.DataBean> mHistory = new ArrayList<>();
    private List<RequestFindprovinceResult.DataBean> mHot = new ArrayList<>();
    private LocationHotcityAdapter mHistoryAdapter;
    private LocationHotcityAdapter mHotAdapter;
    private LetterAdapter mAdapter;
    /**
     * One of the LocateState constants; it decides what tvLocate shows and what tapping it does.
     */
    private int mLocateState;
    /**
     * Must be set before the state becomes SUCCESS, because setLocateState then reads its city.
     */
    private ProjectLocation mLocated;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected void initView() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvLocate = (TextView) findViewById(R.id.tv_locate);
        tvClear = (TextView) findViewById(R.id.tv_clear);
        gvHistory = (GridView) findViewById(R.id.gv_history);
        gvHot = (GridView) findViewById(R.id.gv_hot);
        swipeTarget = (RecyclerView) findViewById(R.id.swipe_target);
        sidebar = (LetterSidebar) findViewById(R.id.sidebar);

        tvTitle.setText("选择城市");
        mHistoryAdapter = new LocationHotcityAdapter(this, mHistory);
        gvHistory.setAdapter(mHistoryAdapter);
        mHotAdapter = new LocationHotcityAdapter(this, mHot);
        gvHot.setAdapter(mHotAdapter);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; setCities hands it the letter groups once the server answers.
        mAdapter = new LetterAdapter(null);
        swipeTarget.setAdapter(mAdapter);
        sidebar.setListView(swipeTarget);
    }

    @Override
    protected void initData() {
        // A location already found by ProtectService is reused, so locating runs only when none is
        // cached.
        if (ProtectService.bdLocation != null) {
            mLocated = ProtectService.bdLocation;
            setLocateState(LocateState.SUCCESS);
        } else {
            locate();
        }
        RequestGetcity bean = new RequestGetcity();
        bean.imei = getImei();
        // The city sent is the app's chosen city, which may differ from the located one. With no
        // city chosen, an empty city is sent.
        bean.city = BaseApplication.bdLocation == null ? "" : BaseApplication.bdLocation.city;
        getModel().getRequestGetcityResult(bean, new ICallBack<GetcityResult>() {
            @Override
            public void onResult(GetcityResult bean, String msg) {
                // A missing result or data leaves the lists empty and shows the server's message.
                if (bean == null || bean.data == null) {
                    showToast(msg);
                    return;
                }
                setCities(bean.data);
            }
        });
    }

    @Override
    protected void listener() {
        tvLeft.setOnClickListener(this);
        tvLocate.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        AdapterView.OnItemClickListener itemClick = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast expects both grid adapters to return DataBean items, which is what
                // mHistory and mHot hold.
                RequestFindprovinceResult.DataBean item = (RequestFindprovinceResult.DataBean) parent.getItemAtPosition(position);
                selectCity(item.ci_name, item.ci_id);
            }
        };
        gvHistory.setOnItemClickListener(itemClick);
        gvHot.setOnItemClickListener(itemClick);
    }

    @Override
    public void onClick(View v) {
        if (v == tvLeft) {
            finish();
        } else if (v == tvLocate) {
            // Tapping while locating does nothing. On success the located place is committed as it
            // is, coordinates included. On failure a new attempt starts.
            if (mLocateState == LocateState.SUCCESS) {
                BaseApplication.bdLocation = mLocated;
                addHistory(mLocated.city);
                onCityChanged();
            } else if (mLocateState == LocateState.FAILED) {
                locate();
            }
        } else if (v == tvClear) {
            RequestDelcityhistory bean = new RequestDelcityhistory();
            bean.imei = getImei();
            // Sent with an empty city. The local history is cleared only after a non-null reply,
            // so a failed request leaves the grid as it was.
            bean.city = "";
            getModel().getRequestDelcityhistoryResult(bean, new ICallBack<DelcityhistoryResult>() {
                @Override
                public void onResult(DelcityhistoryResult bean, String msg) {
                    if (bean == null) {
                        showToast(msg);
                    } else {
                        mHistory.clear();
                        mHistoryAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private void setCities(GetcityResult.DataBean data) {
        mHistory.clear();
        // cityhistory has no fixed type, so each entry is read as a map by key; entries that are
        // not maps are skipped.
        if (data.cityhistory instanceof List) {
            for (Object item : (List<?>) data.cityhistory) {
                if (item instanceof Map) {
                    Map<?, ?> map = (Map<?, ?>) item;
                    mHistory.add(city(String.valueOf(map.get("ci_name")), String.valueOf(map.get("ci_id"))));
                }
            }
        }
        mHistoryAdapter.notifyDataSetChanged();
        mHot.clear();
        if (data.hotcity != null) {
            for (GetcityResult.DataBean.HotcityBean item : data.hotcity) {
                mHot.add(city(item.ci_name, item.ci_id));
            }
        }
        mHotAdapter.notifyDataSetChanged();
        List<List<GetcityResult.DataBean.CitylistBean>> groups = new ArrayList<>();
        // Each of the 26 letters scans the whole city list. A city joins the group whose letter
        // equals PinyinUtils.getFirstLetter of its pingYing, and joins none if no letter matches.
        // Empty groups are kept so that group positions stay aligned with LETTERS.
        for (String letter : LETTERS) {
            List<GetcityResult.DataBean.CitylistBean> group = new ArrayList<>();
            if (data.citylist != null) {
                for (GetcityResult.DataBean.CitylistBean item : data.citylist) {
                    if (letter.equals(PinyinUtils.getFirstLetter(item.pingYing))) {
                        group.add(item);
                    }
                }
            }
            groups.add(group);
        }
        mAdapter.setNewData(groups);
    }

    /**
     * Wraps a name and id in the bean type that the history and hot grids display.
     */
    private static RequestFindprovinceResult.DataBean city(String name, String id) {
        RequestFindprovinceResult.DataBean bean = new RequestFindprovinceResult.DataBean();
        bean.ci_name = name;
        bean.ci_id = id;
        return bean;
    }

    private void locate() {
        // The state is set before the request starts, so tvLocate shows progress and ignores taps
        // until a result arrives.
        setLocateState(LocateState.LOCATING);
        try {
            LocationUtils.getBDLocation(new LocationUtils.OnLocationUtils() {
                @Override
                public void onSuccess(BDLocation location) {
                    // A null location or city counts as a failure, and tvLocate then offers a
                    // retry.
                    if (location == null || location.getCity() == null) {
                        setLocateState(LocateState.FAILED);
                        return;
                    }
                    ProjectLocation projectLocation = new ProjectLocation();
                    // Only the first two characters of the city name are kept; for example, "杭州市"
                    // becomes "杭州".
                    projectLocation.city = location.getCity().substring(0, 2);
                    projectLocation.addrStr = location.getAddrStr();
                    // x holds the latitude and y the longitude.
                    projectLocation.x = location.getLatitude();
                    projectLocation.y = location.getLongitude();
                    projectLocation.city_id = location.getCityCode();
                    projectLocation.province = location.getProvince();
                    // Also stored on ProtectService, so a later opening of this screen skips
                    // locating.
                    ProtectService.bdLocation = projectLocation;
                    mLocated = projectLocation;
                    setLocateState(LocateState.SUCCESS);
                }
            });
        } catch (Exception e) {
            setLocateState(LocateState.FAILED);
        }
    }

    private void setLocateState(int state) {
        mLocateState = state;
        if (state == LocateState.LOCATING) {
            tvLocate.setText("正在定位…");
        } else if (state == LocateState.FAILED) {
            tvLocate.setText("定位失败，点击重新定位");
        } else {
            // Any state other than LOCATING or FAILED is shown as a success and reads mLocated's
            // city.
            tvLocate.setText("定位城市：" + mLocated.city);
        }
    }

    /**
     * 手动选择的城市：同一城市保留定位坐标，否则不带坐标（经纬度为 0）。
     */
    private void selectCity(String name, String id) {
        ProjectLocation old = BaseApplication.bdLocation;
        ProjectLocation location = new ProjectLocation();
        // startsWith matches the short located name against the chosen full name. For example,
        // located "杭州" and chosen "杭州市" keep the coordinates.
        if (old != null && old.city != null && name.startsWith(old.city)) {
            location.x = old.x;
            location.y = old.y;
            location.addrStr = old.addrStr;
            location.province = old.province;
        } else {
            // Only the name is known here, so the chosen name is also used as the address text.
            location.addrStr = name;
        }
        location.city = name;
        location.city_id = id;
        BaseApplication.bdLocation = location;
        addHistory(name);
        onCityChanged();
    }

    private void addHistory(String name) {
        RequestAddcityhistory bean = new RequestAddcityhistory();
        bean.imei = getImei();
        bean.city = name;
        // The reply is ignored, so a failed history save is silent, and the screen closes without
        // waiting for it.
        getModel().getRequestAddcityhistoryResult(bean, new ICallBack<AddcityhistoryResult>() {
            @Override
            public void onResult(AddcityhistoryResult bean, String msg) {
            }
        });
    }

    /**
     * The listener is notified before finishing, so it already sees the updated
     * BaseApplication.bdLocation.
     */
    private void onCityChanged() {
        if (listener != null) {
            listener.onCityChange();
        }
        finish();
    }

    private String getImei() {
        return "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Each row of the outer list is one letter's group: a header plus a four-column grid of that
     * letter's cities.
     */
    private class LetterAdapter extends BaseQuickAdapter<List<GetcityResult.DataBean.CitylistBean>, BaseViewHolder> {

        public LetterAdapter(List<List<GetcityResult.DataBean.CitylistBean>> data) {
            super(R.layout.item_gridlayout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, List<GetcityResult.DataBean.CitylistBean> item) {
            // The header letter comes from the row's position, which matches LETTERS only because
            // setCities adds one group per letter in that order.
            helper.setText(R.id.header, LETTERS[helper.getAdapterPosition()]);
            // Header visibility follows whether the group has any cities; the row itself stays.
            helper.setVisible(R.id.header, item.size() != 0);
            RecyclerView rv_item = (RecyclerView) helper.getView(R.id.rv_item);
            rv_item.setLayoutManager(new GridLayoutManager(CityPickerActivity.this, 4));
            rv_item.setAdapter(new BaseQuickAdapter<GetcityResult.DataBean.CitylistBean, BaseViewHolder>(R.layout.item_car_icon, item) {
                @Override
                protected void convert(BaseViewHolder helper, final GetcityResult.DataBean.CitylistBean city) {
                    helper.setText(R.id.tv_name, city.ci_name);
                    helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a city runs the same selection path as the history and hot
                            // grids.
                            selectCity(city.ci_name, city.ci_id);
                        }
                    });
                }
            });
        }
    }

    /**
     * Passing null removes the listener; a later call replaces an earlier one.
     */
    public static void setOnLocaTionOkListener(OnLocaTionOkListener listener1) {
        listener = listener1;
    }

    public interface OnLocaTionOkListener {
        void onCityChange();
    }
}
