/*
 * Second page of the car picker. It loads the car types of the brand whose id CarFragment_1 left
 * in SelectdCarTypeAV.mBrand_id and lists them as text rows. Tapping a row stores that type's id
 * and name in SelectdCarTypeAV and asks it to switch to page 2. As on the first page, loading runs
 * from onRefresh once the layout has been set to refreshing.
 */
package com.minodex.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.minodex.R;
import com.minodex.activity.SelectdCarTypeAV;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.Request_car_getcartype;
import com.minodex.bean.result.Result_car_getcartype;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CarFragment_2 extends Fragment implements OnRefreshListener{


    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    private InnerAdapter mAdapter;
    public CarFragment_2() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_selectd_car_type_2,null);
    }

    @Override
    public void onViewCreated(View mRootView, @Nullable Bundle savedInstanceState) {
        swipeTarget = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeToLoadLayout.setOnRefreshListener(this);
        mAdapter = new InnerAdapter(null);
        mAdapter.setEmptyView(true, getEmptyView());
        swipeTarget.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        // This only turns on the refresh indicator; the request is made in onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    private void requestData() {
        // With no brand chosen, no request is sent and this method leaves the refresh state as it
        // is.
        if (SelectdCarTypeAV.mBrand_id !=  null) {
            Request_car_getcartype request_car_getcartype = new Request_car_getcartype();
            request_car_getcartype.brandid = SelectdCarTypeAV.mBrand_id;
            ProjectFactroy.getIncetaceByModel().getRequest_car_getcartype(request_car_getcartype, new ICallBack<Result_car_getcartype>() {
                @Override
                public void onResult(Result_car_getcartype bean, String msg) {
                    // The indicator is cleared on every reply. A null bean leaves the list
                    // unchanged, and a non-zero status shows the callback message.
                    swipeToLoadLayout.setRefreshing(false);
                    if (bean != null) {
                        if (bean.status == 0) {
                            // The server list is shown as received, in its own order, with no
                            // regrouping.
                            mAdapter.setNewData(bean.data);
                        } else {

                            showToast(msg);
                        }
                    }
                }
            });
        }


    }

    private void showToast(String msg) {
        BaseApplication.getToast(msg).show();
    }

    public View getEmptyView() {
        View emptyView = View.inflate(getActivity(), R.layout.empty_layout, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//设置空布局
        return emptyView;
    }

    /**
     * One text row per car type.
     */
    private class InnerAdapter extends BaseQuickAdapter<Result_car_getcartype.DataBean, BaseViewHolder> {
        public InnerAdapter(List<Result_car_getcartype.DataBean> data) {
            super(R.layout.item_car_layout_2, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, final Result_car_getcartype.DataBean item) {
            helper.setText(R.id.tv_content, item.cartype);
            // Only the tv_content text view takes taps, not the whole row.
            helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //4选车体型
                    SelectdCarTypeAV.mCartype_id = item.cartype_id;
                    // The id and name are stored before change_pager(2) so the next page can read
                    // them.
                    SelectdCarTypeAV.mCartype = item.cartype;
                    SelectdCarTypeAV.change_pager(2);

                }
            });
        }
    }
}
