/*
 * Shows the car models for the car type chosen in SelectdCarTypeAV as a pull-to-refresh list, and
 * hands the picked model back. A refresh runs requestData. It reads the static car type id from
 * SelectdCarTypeAV, asks the model layer for names, and replaces the adapter's rows on a status-0
 * reply. Tapping a row builds a SelectdCarTypeAV.TypeCar from the static brand and type names plus
 * the row. It then passes that to the static callback before closing the activity.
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
import com.minodex.bean.requst.Request_cargetcarname;
import com.minodex.bean.result.Result_car_getcarname;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;

import java.util.List;

public class CarFragment_3 extends Fragment implements OnRefreshListener{
    RecyclerView swipeTarget;
    SwipeToLoadLayout swipeToLoadLayout;
    private InnerAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent, so layout parameters on the root of the XML are
        // not applied.
        return inflater.inflate(R.layout.dialog_selectd_car_type_2, null);
    }

    @Override
    public void onViewCreated(View mRootView, @Nullable Bundle savedInstanceState) {
        swipeTarget = (RecyclerView)mRootView.findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout)mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        //下拉刷新
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts with no rows, so the empty view is shown until a reply fills the list through
        // setNewData.
        mAdapter = new InnerAdapter(null);
        mAdapter.setEmptyView(true,getEmptyView());
        swipeTarget.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(3);
        //更新加载数据
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * This is the only caller of requestData, so every load, the first one included, comes through
     * the layout's refresh callback.
     */
    @Override
    public void onRefresh() {
        //请求数据
        requestData();

    }

    private void showToast(String s) {
        BaseApplication.getToast(s).show();
    }

    /**
     * 获取车型数据
     */
    private void requestData() {
        // With no car type id set, nothing is sent and the list keeps whatever it already shows.
        if(SelectdCarTypeAV.mCartype_id != null){
            Request_cargetcarname bean=new Request_cargetcarname();
            bean.cartype_id=SelectdCarTypeAV.mCartype_id;
            ProjectFactroy.getIncetaceByModel().getRequest_car_getcarname(bean, new ICallBack<Result_car_getcarname>() {
                @Override
                public void onResult(Result_car_getcarname bean, String error) {
                    // The indicator is stopped before the reply is checked, so it ends on success,
                    // on a non-zero status and on a null reply alike; a null reply shows no
                    // message.
                    swipeToLoadLayout.setRefreshing(false);
                    if (bean != null) {
                        if (bean.status == 0) {
                            // setNewData replaces the rows rather than appending, and this list
                            // has no load-more paging.
                            mAdapter.setNewData(bean.data);
                        } else {
                            showToast(error);
                        }
                    }
                }
            });
        }
    }

    /**
     * Width and height are set here because the view is inflated without a parent: it spans the
     * list's width and takes only the height its content needs.
     */
    public View getEmptyView() {
        View emptyView = View.inflate(getActivity(), R.layout.empty_layout, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return emptyView;
    }

    private class InnerAdapter extends BaseQuickAdapter<Result_car_getcarname.DataBean,BaseViewHolder>{

        public InnerAdapter(List<Result_car_getcarname.DataBean> data) {
            super(R.layout.item_car_layout_2,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Result_car_getcarname.DataBean item) {
            // For year 2016 and name 1.6L the row reads "2016 款 1.6L".
            helper.setText(R.id.tv_content,item.year + " 款 " + item.carname);
            helper.getView(R.id.tv_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectdCarTypeAV.TypeCar result=new SelectdCarTypeAV.TypeCar();
                    result.car_id=item.carid;
                    // Joins the static brand and type from SelectdCarTypeAV with the row's year
                    // and model, separated by spaces.
                    result.name= SelectdCarTypeAV.mBrand + " " + SelectdCarTypeAV.mCartype + " " + item.year +"款 " + item.carname;
                    // With a callback registered, the result goes back and the hosting activity
                    // closes; without one, the built name only appears as a toast.
                    if (SelectdCarTypeAV.mCallkback!=null){
                        SelectdCarTypeAV.mCallkback.onResult(result,"");
                        getActivity().finish();
                    }else{
                        showToast(result.name);
                    }
                }
            });
        }
    }
}
