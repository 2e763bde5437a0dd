/*
 * First page of a car picker. It loads every car brand, regroups the brands into sections A to Z,
 * and shows each section as a header over a four-column grid of brand icons. requestData is
 * reached only through onRefresh, and onViewCreated ends by putting the layout into its refreshing
 * state. Tapping a brand writes its id and name into static fields of SelectdCarTypeAV and asks it
 * to switch to page 1, where CarFragment_2 reads that id. The letter sidebar is bound to the list
 * only after a successful load.
 */
package com.minodex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.SelectdCarTypeAV;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.Request_car_getcarbrand;
import com.minodex.bean.result.Result_car_getcarbrand;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;
import com.minodex.utils.SoleUtils;
import com.minodex.view.LLetterSidebar;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CarFragment_1 extends Fragment implements OnRefreshListener {


    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    LLetterSidebar sidebar;
    private InnerAdapter mAdapter;
    TextView floatingHeader;
    public CarFragment_1() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        return inflater.inflate(R.layout.dialog_selectd_car_type_1, null);
    }

    @Override
    public void onViewCreated(View mRootView, @Nullable Bundle savedInstanceState) {
        swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        sidebar = (LLetterSidebar) mRootView.findViewById(R.id.sidebar);
        floatingHeader = (TextView) mRootView.findViewById(R.id.floating_header);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeToLoadLayout.setOnRefreshListener(this);
        //适配器
        mAdapter = new InnerAdapter(null);
        // The adapter starts with no data, so the empty view shows until the first load returns.
        mAdapter.setEmptyView(true, getEmptyView());
        swipeTarget.setAdapter(mAdapter);
        // This turns on the refresh indicator; the request itself is made in onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }


    @Override
    public void onRefresh() {
        requestData();
    }

    private void requestData() {
        Request_car_getcarbrand request_car_getcarbrand = new Request_car_getcarbrand();
        ProjectFactroy.getIncetaceByModel().get_car_getcarbrand(request_car_getcarbrand, new ICallBack<Result_car_getcarbrand>() {
            @Override
            public void onResult(final Result_car_getcarbrand bean, String msg) {
                // The indicator is cleared on every reply. A null bean changes nothing else and
                // keeps the current list.
                swipeToLoadLayout.setRefreshing(false);
                if (bean != null) {
                    if (bean.status == 0) {
                        // Only status 0 replaces the list, after regrouping, and the sidebar is
                        // re-bound to the list each time this happens.
                        mAdapter.setNewData(changeData(bean.data));
                        sidebar.setListView(swipeTarget);
                    } else {
                        // The toast shows the callback message, not a field of bean.
                        BaseApplication.getToast(msg).show();
                    }
                }
            }
        });

    }

    //数据处理，按首字母对车品牌分组
    private String[] sections = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Regroups the flat brand list into exactly 26 groups, A to Z, in that order, empty groups
     * included. An empty input gives 26 empty groups. A brand whose initals is not one of these
     * uppercase letters is dropped. Any exception, such as null data, returns the
     * input unchanged.
     */
    private List<Result_car_getcarbrand.DataBean> changeData(List<Result_car_getcarbrand.DataBean> data) {
        try {
            // Sets is_show on each input brand whose first initial character is greater than that
            // of the last non-empty initial before it. old_char starts at 0, so the first such
            // brand is always marked. For example, initials A, A, C, B give true, false, true,
            // false.
            char old_char = (char) 0;
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).initals == null || data.get(i).initals.isEmpty()) {
                    continue;
                }
                data.get(i).is_show = data.get(i).initals.charAt(0) > old_char;
                old_char = data.get(i).initals.charAt(0);
            }
            // Each of the 26 sections scans the whole input, so the work is 26 times the brand
            // count. Within a section, brands keep their input order. Matching is exact string
            // equality, so an initals of "AB" or "a" joins no section.
            List<Result_car_getcarbrand.DataBean> new_arr = new ArrayList<>();
            for (int i=0;i<sections.length;i++) {
                Result_car_getcarbrand.DataBean item = new Result_car_getcarbrand.DataBean();
                item.initals = sections[i];
                item.list = new ArrayList<>();
                for (Result_car_getcarbrand.DataBean dataBean : data) {
                    if (item.initals != null && item.initals.equals(dataBean.initals)) {
                        // Only brand, brand_id and img are copied into the icon; the input's other
                        // fields, including is_show, do not reach the new list.
                        Result_car_getcarbrand.DataBean.InnerIcon icon = new Result_car_getcarbrand.DataBean.InnerIcon();
                        icon.brand = dataBean.brand;
                        icon.brand_id = dataBean.brand_id;
                        icon.img = dataBean.img;
                        item.list.add(icon);
                    }
                }
                new_arr.add(item);
            }
            data = new_arr;
        } catch (Exception ignored) {

        }
        return data;
    }

    /**
     * 获取空布局
     */
    public View getEmptyView() {
        // Inflated without a parent, then given LinearLayout params with match-parent width and
        // wrap-content height.
        View emptyView = View.inflate(getActivity(), R.layout.empty_layout, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//设置空布局
        return emptyView;
    }

    /**
     * 车类型选择器外层适配器
     */
    public static class InnerAdapter extends BaseQuickAdapter<Result_car_getcarbrand.DataBean, BaseViewHolder> {
        /**
         * Outer list adapter, with one row per letter section.
         */
        public InnerAdapter(List<Result_car_getcarbrand.DataBean> data) {
            super(R.layout.item_gridlayout, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, Result_car_getcarbrand.DataBean item) {
            helper.setText(R.id.header, item.initals + "");
            // The header is hidden for an empty section, so all 26 rows exist but only letters
            // that have brands show a title.
            helper.setVisible(R.id.header, item.list.size() != 0);
            //设置每个item中的内容显示
            RecyclerView rv_item = (RecyclerView) helper.getView(R.id.rv_item);
            // Every bind creates a fresh four-column grid manager and an InnerItemAdapter for that
            // row's icons.
            rv_item.setLayoutManager(new GridLayoutManager(mContext, 4));
            rv_item.setAdapter(new InnerItemAdapter(item.list));
        }

        /**
         * Returns the initals of the adapter's rows in order. After a successful regroup, these
         * are the 26 letters A to Z.
         */
        public String[] getCurrentStringARR() {
            return getIndexArr(getData());
        }

        private static String[] getIndexArr(List<Result_car_getcarbrand.DataBean> data) {
            // An empty list gives an empty array.
            String[] results = new String[data.size()];
            for (int i = 0; i < data.size(); i++) {
                results[i] = data.get(i).initals;
            }
            return results;
        }
    }

    /**
     * 车型类型选择器内层Item适配器
     */
    public static class InnerItemAdapter extends BaseQuickAdapter<Result_car_getcarbrand.DataBean.InnerIcon, BaseViewHolder> {


        /**
         * Inner grid adapter, with one cell per brand icon.
         */
        public InnerItemAdapter(List<Result_car_getcarbrand.DataBean.InnerIcon> data) {
            super(R.layout.item_car_icon_2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Result_car_getcarbrand.DataBean.InnerIcon item) {
            helper.setText(R.id.tv_name, item.brand + "");
            SoleUtils.bind((ImageView) helper.getView(R.id.iv_icon), item.img, true);
            // The whole cell takes the tap, not just the icon or the name.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //2选车类型
                    SelectdCarTypeAV.mBrand_id = item.brand_id;
                    // The choice is handed to the next page through static fields. The id is set
                    // before change_pager(1), so CarFragment_2 can read it when it loads.
                    SelectdCarTypeAV.mBrand = item.brand;
                    SelectdCarTypeAV.change_pager(1);
                }
            });
        }
    }


}
