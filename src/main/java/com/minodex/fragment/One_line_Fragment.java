/*
 * Loads the current user's pay orders, page by page, for the tab held in
 * RootPayOrderActivity.mCurrentTab and appends them to a PayOrderAdapter. setInitData only
 * switches the refresh indicator on. Refresh resets to page 1, empties the adapter and requests
 * again, and load-more requests the next page. The callback stops both indicators. On status 0 it
 * appends the returned orders and keeps load-more enabled only after a full 100-order page.
 */
package com.minodex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minodex.R;
import com.minodex.activity.RootPayOrderActivity;
import com.minodex.adapter.PayOrderAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.Request_order_maidanorder;
import com.minodex.bean.result.Result_order_maidanorder;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class One_line_Fragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    private RecyclerView mRecyclerView;
    private PayOrderAdapter mAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_pay_ordr;
    }

    @Override
    protected void setInitView(View mRootView) {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getlActivity()));

        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        mAdapter = new PayOrderAdapter(null);
        // The activity's empty view shows whenever the adapter holds no orders, including right
        // after a refresh empties it.
        mAdapter.setEmptyView(true, getlActivity().getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setInitData() {
        swipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Starts at 0; onRefresh sets it to 1, and onLoadMore raises it by one before each request.
     */
    private int mCurrentPage;

    private void requestData() {
        Request_order_maidanorder requst = new Request_order_maidanorder();
        // Needs a logged-in user; the tab index is sent as "entity" so each tab lists its own
        // order type.
        requst.us_id = BaseApplication.currentUser.data.id;
        requst.entity = RootPayOrderActivity.mCurrentTab + "";
        requst.page = mCurrentPage + "";
        // Page size of 100; the load-more check below compares against this size.
        requst.pagenum = "100";
        getModel().getRequest_order_maidanorder(requst, new ICallBack<Result_order_maidanorder>() {
            @Override
            public void onResult(Result_order_maidanorder bean, String msg) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // A null result or a non-zero status leaves the list unchanged, with only the
                // indicators stopped.
                if (bean != null ) {
                    if(bean.status==0){
                        // addData appends; only onRefresh's setNewData(null) removes earlier
                        // pages.
                        mAdapter.addData(bean.data);
                        // Enabled only after a full page, e.g. 100 orders enable load-more, 99 or
                        // a null list disable it.
                        swipeToLoadLayout.setLoadMoreEnabled(bean.data != null && bean.data.size() > 99);
                    }
                }
            }
        });
    }

    private List<Result_order_maidanorder.DataBean> clearData(List<Result_order_maidanorder.DataBean> data) {
        List<Result_order_maidanorder.DataBean> datas = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            try {
                if (!data.get(i).md_order_state.equals("10")) {
                    datas.add(data.get(i));
                }
            } catch (Exception e) {
            }
        }
        return datas;
    }

    public void onLoadMore() {
        mCurrentPage++;
        requestData();
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // Empties the adapter first, so page 1 replaces the old list instead of adding to it.
        mAdapter.setNewData(null);
        requestData();
    }
}
