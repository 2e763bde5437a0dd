/*
 * Lets the user pick a city from a server list and hands the choice to a static callback. The
 * response is regrouped into 26 letter sections. Each section is drawn as a header over a
 * four-column grid of city names. Pull-to-refresh and first load both call requestData. A tap does
 * nothing unless setCallBack was called beforehand; otherwise it reports the city and closes the
 * screen.
 */
package com.minodex.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.Request_getCity;
import com.minodex.bean.result.Result_GetCity;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.view.LetterSidebar;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseActivity implements OnRefreshListener {


    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.rl_title_mainActivity)
    RelativeLayout rlTitleMainActivity;
    @InjectView(R.id.ivRefresh)
    ImageView ivRefresh;
    @InjectView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @InjectView(R.id.sidebar)
    LetterSidebar sidebar;
    @InjectView(R.id.floating_header)
    TextView floatingHeader;
    @InjectView(R.id.rl_list)
    RelativeLayout rlList;

    /**
     * Static, so it outlives any one screen and is shared by every instance; it is read by
     * InnerItemAdapter when a city is tapped.
     */
    public static ICallBack<Result_GetCity.CityBean> callBack;

    /**
     * Fixes the order and count of sections. Every letter yields one entry, even when no city has
     * that level.
     */
    private String[] sections = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    @Override
    protected int getLayoutID() {
        return R.layout.activity_car_select_1;
    }

    @Override
    protected void initView() {
        tvTitle.setText("请选择城市");

        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeToLoadLayout.setOnRefreshListener(this);

        // Starts with no data, so the empty view shows until the first response arrives.
        mAdapter = new InnerAdapter(null);
        mAdapter.setEmptyView(true, getEmptyView());
        swipeTarget.setAdapter(mAdapter);


    }

    @Override
    protected void initData() {

        requestData();
    }

    @Override
    protected void listener() {

    }

    @Override
    public void onJpushResult(String content) {

    }

    @OnClick(R.id.tv_left)
    public void on_tv_left_Click() {
        finish();
    }

    @Override
    public void onRefresh() {

        requestData();
    }


    private void requestData() {

        getModel().getcity(new Request_getCity(), new ICallBack<Result_GetCity>() {
            @Override
            public void onResult(Result_GetCity bean, String msg) {
                // The spinner is stopped before the result is checked, so failure does not leave
                // it spinning. A null result is ignored without a message.
                swipeToLoadLayout.setRefreshing(false);
                if (bean != null) {
                    if (bean.code.equals("0")) {
                        mAdapter.setNewData(changeData(bean.citys));
                        // The sidebar is linked only after the grouped data is in the adapter.
                        sidebar.setListView(swipeTarget);
                    } else {
                        showToast(msg);
                    }
                }

            }
        });


    }


    // Groups the cities under their initial letter, one entry per section
    private List<Result_GetCity.CityBean> changeData(List<Result_GetCity.CityBean> data) {
        // Any exception inside returns the list as it came in, ungrouped.
        try {
            char old_char = 0;
            int i;
            for (i = 0; i < data.size(); i++) {
                // is_show is true when an item's first level character is greater than the
                // previous item's. Levels "A","A","B" give true, false, true; old_char starts at
                // 0, so the first item is always true.
                data.get(i).is_show = (data.get(i).level.charAt(0) > old_char);
                old_char = data.get(i).level.charAt(0);
            }

            List<Result_GetCity.CityBean> new_arr = new ArrayList<>();
            for (i = 0; i < sections.length; i++) {
                Result_GetCity.CityBean item = new Result_GetCity.CityBean();
                item.level = sections[i];
                item.list = new ArrayList<>();


                // Each section scans every city and matches only a level equal to the whole
                // letter. Level "B" joins section B; "b" or "Bx" joins none.
                for (Result_GetCity.CityBean dataBean : data) {
                    if (item.level != null && item.level.equals(dataBean.level)) {
                        Result_GetCity.CityBean.InnerIcon icon = new Result_GetCity.CityBean.InnerIcon();
                        icon.city = dataBean.city;
                        icon.code = dataBean.code;
                        icon.level = dataBean.level;
                        item.list.add(icon);
                    }
                }


                // Added even when empty; InnerAdapter hides the header for such sections.
                new_arr.add(item);
            }
            data = new_arr;
        } catch (Exception e) {

        }

        return data;
    }


    private InnerAdapter mAdapter;

    /**
     * Grid cell for one city. A tap passes a new CityBean holding only the city and code to
     * callback, then finishes the hosting activity; the cast assumes mContext is a BaseActivity.
     */
    static public class InnerItemAdapter extends BaseQuickAdapter<Result_GetCity.CityBean.InnerIcon, BaseViewHolder> {


        public InnerItemAdapter(List<Result_GetCity.CityBean.InnerIcon> data) {
            super(R.layout.item_car_icon, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Result_GetCity.CityBean.InnerIcon item) {
            // Concatenating with "" turns a null city into the text "null" rather than failing.
            helper.setText(R.id.tv_name, item.city + "");
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        Result_GetCity.CityBean result_bean = new Result_GetCity.CityBean();
                        result_bean.city = item.city + "";
                        result_bean.code = item.code + "";
                        callBack.onResult(result_bean, "");

                        BaseActivity activity = (BaseActivity) mContext;
                        activity.finish();
                    }
                }
            });
        }
    }


    static public class InnerAdapter extends BaseQuickAdapter<Result_GetCity.CityBean, BaseViewHolder> {


        public InnerAdapter(List<Result_GetCity.CityBean> data) {
            super(R.layout.item_gridlayout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Result_GetCity.CityBean item) {
            helper.setText(R.id.header, item.level + "");
            // Sections with no cities keep their row but hide the letter header.
            helper.setVisible(R.id.header, item.list.size() != 0);

            RecyclerView rv_item = (RecyclerView) helper.getView(R.id.rv_item);
            // A new four-column grid and child adapter are built on every bind, so a recycled row
            // always shows its current section's cities.
            rv_item.setLayoutManager(new GridLayoutManager(BaseActivity.getActivity(), 4));
            rv_item.setAdapter(new InnerItemAdapter(item.list));
        }


        /**
         * Returns the level of each current row in order; after grouping this is the 26 letters A
         * to Z.
         */
        public String[] getCurrentStringARR() {

            return getIndexArr(getData());
        }

        private static String[] getIndexArr(List<Result_GetCity.CityBean> data) {
            String[] results = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                results[i] = data.get(i).level;
            }
            return results;
        }
    }

    /**
     * Must be called before a city is tapped; the value stays set after the screen closes.
     */
    public static void setCallBack(ICallBack<Result_GetCity.CityBean> callBack) {
        SelectCityActivity.callBack = callBack;
    }
}
