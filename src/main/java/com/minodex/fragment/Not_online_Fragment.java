/*
 * Shows an order list in a pull-to-refresh RecyclerView, backed by a PayOrderAdapter that starts
 * with no data and an empty view. Each onResume turns the refresh indicator on. A refresh empties
 * the adapter, and requestData then only stops both indicators. Load-more also only stops the
 * indicators, so no rows are ever added here.
 */
package com.minodex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minodex.R;
import com.minodex.adapter.PayOrderAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.lib.lib.base.BaseFragment;

public class Not_online_Fragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView mRecyclerView;
    private PayOrderAdapter mAdapter;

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

        // Created with no data; the empty view from the hosting activity shows while it has no
        // rows.
        mAdapter = new PayOrderAdapter(null);
        mAdapter.setEmptyView(true, getlActivity().getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setInitData() {

    }

    private void requestData() {

        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Guarded because the layout may not be bound yet when onResume runs.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    public void onLoadMore() {
        requestData();
    }

    @Override
    public void onRefresh() {
        // Empties the adapter before requestData, so a refresh always ends with the empty view.
        mAdapter.setNewData(null);
        requestData();
    }
}
