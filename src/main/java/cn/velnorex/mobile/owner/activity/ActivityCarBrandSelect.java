/*
 * Lets the user pick a car brand from a list grouped by pinyin initial. The list is filled with
 * one request. Each brand gets a header letter, the entry with id "-1" is dropped, and the rest
 * are sorted by header into the list that AdapterCarBrand and LetterSidebar share. Tapping a brand
 * either returns it at once with result code 4, or opens ActivityCarSeriesSelect (request 1) and
 * passes its code-3 result back with code 4. Touching the list hides the soft keyboard.
 */
package cn.velnorex.mobile.owner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.adapter.AdapterCarBrand;
import cn.velnorex.mobile.owner.http.HttpUtil;
import cn.velnorex.mobile.owner.model.CarModelSeriesVO;
import cn.velnorex.mobile.owner.util.LetterUtil;
import cn.velnorex.mobile.owner.widget.LetterSidebar;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.minodex.R;
import com.minodex.utils.LoLUtils;
import com.loopj.android.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ActivityCarBrandSelect extends Container {
    private LetterSidebar sidebar;
    private AdapterCarBrand adapter;
    private ListView lv_list;
    private List<CarModelSeriesVO> list = new ArrayList<CarModelSeriesVO>();
    private InputMethodManager inputMethodManager;
    private boolean isNextLevel = false;// 是否需要步进到下一级页面
    private HttpUtil.RequestListener listener = new HttpUtil.RequestListener() {

        @Override
        public void success(String response) {
            LoLUtils.L.e(getClass().getName() + " - - - > " + response);
            Gson gson = new Gson();
            List<CarModelSeriesVO> datas = gson.fromJson(response, new TypeToken<List<CarModelSeriesVO>>() {
            }.getType());
            // Gson returns null for an empty response body, so nothing is added then.
            if (datas == null) return;
            LoLUtils.L.e(getClass().getName() + " - - - > " + JSON.toJSONString(datas));
            CarModelSeriesVO select = null;
            for (CarModelSeriesVO vo : datas) {
                // Every item needs a non-null id here. All items except "-1" get a header; the
                // "-1" item is kept aside to be removed.
                if (!vo.getId().equals("-1")) {
                    setModelHearder(vo);
                } else {
                    select = vo;
                }
            }
            // Only the last "-1" item is removed. If none was found, select is null and remove
            // finds nothing to delete.
            datas.remove(select);
            // The sort uses the headers set above, so it must run after that loop. "#" sorts
            // before "A" to "Z", so brands under "#" come first.
            Collections.sort(datas, new Comparator<CarModelSeriesVO>() {

                @Override
                public int compare(CarModelSeriesVO lhs, CarModelSeriesVO rhs) {

                    return lhs.getHeader().compareTo(rhs.getHeader());
                }
            });
            // The list is only appended to, and it is loaded once, from onCreate.
            list.addAll(datas);
            adapter.notifyDataSetChanged();

        }

        @Override
        public void failed(Throwable error) {
            showErrorMsg(error.getMessage());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mContext = this;
        setContentView(R.layout.activity_car_brand_select);
        ((TextView) findViewById(R.id.tv_header)).setText("选择车品牌");
        findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCarBrandSelect.this.finish();
            }
        });
        // False by default, so the page returns the chosen brand directly unless the caller asks
        // to step on to series selection.
        isNextLevel = getIntent().getBooleanExtra("isNextLevel", false);
        initView();
        loadData();
    }

    private void initView() {
        lv_list = (ListView) findViewById(R.id.lv_list);
        sidebar = (LetterSidebar) findViewById(R.id.sidebar);
        sidebar.setListView(lv_list);
        lv_list.setOnItemClickListener(clickListener);
        lv_list.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // The keyboard is hidden unless the window's soft-input mode is state-hidden;
                // returning false lets the list still scroll and handle clicks.
                if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    // 隐藏软键盘
                    if (getCurrentFocus() != null)
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });


        // The adapter and sidebar share the list field, so filling it later and notifying the
        // adapter updates both.
        adapter = new AdapterCarBrand(mContext, R.layout.item_model_series, list, sidebar);
        lv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    private void loadData() {
        String url = "http://203.0.113.10/carBSMList.do";
        RequestParams params = new RequestParams();
        // The only query parameter, _type, is sent as "1".
        params.add("_type", "1");
        HttpUtil.get(url, params, listener);
    }

    private AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (isNextLevel) {
                Intent intent = new Intent(mContext, ActivityCarSeriesSelect.class);
                Bundle b = new Bundle();
                b.putSerializable("brand", (Serializable) list.get(position));
                intent.putExtras(b);
                intent.putExtra("isNextLevel", true);
                // The series page's answer comes back through onActivityResult with request code
                // 1.
                startActivityForResult(intent, 1);

            } else {
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("brand", (Serializable) list.get(position));
                intent.putExtras(b);
                // Result code 4 is the code this page always returns to its caller, here and when
                // relaying the series result.
                setResult(4, intent);
                ActivityCarBrandSelect.this.finish();

            }
        }
    };

    /**
     * 重新设置列表头部,按照拼音分组
     *
     * @param vo
     */
    protected void setModelHearder(CarModelSeriesVO vo) {

        // The value from LetterUtil is uppercased; if its first character, lowercased, is outside
        // a to z (for example '1'), the header becomes "#". An empty value would throw at
        // charAt(0).
        vo.setHeader(LetterUtil.getFirstPinyin(vo.getText()).toUpperCase());
        char header = vo.getHeader().toLowerCase().charAt(0);
        if (header < 'a' || header > 'z')
            vo.setHeader("#");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a code-3 result from the series page is passed on, with its intent, as code 4;
        // other results keep this page open.
        if (requestCode == 1 && resultCode == 3) {
            setResult(4, data);
            finish();
        }
    }
}
