/*
 * Shows the current user's commission records in a pull-to-refresh list. initView sets up the
 * title bar, the list, and a DetailAdapter that starts with no data and a full-size empty view. It
 * then requests data if a user is logged in. initData sends a missing user to LoginActivity and
 * closes this screen. Each response replaces the adapter's data with the returned commissions.
 * mCurrentPage is never changed, so every refresh re-reads page 1 of up to 50 rows. Load-more only
 * clears the indicators.
 */
package com.minodex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.DetailAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestCommissionlist;
import com.minodex.bean.result.ReqeustCommissionlistResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

/**
 * 明细
 */
public class DetailsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Page number sent with each request, as a string. It starts at 1.
     */
    private int mCurrentPage = 1;
    private RecyclerView mRecyclerView;
    private DetailAdapter mInnerAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("明细");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_detail_helen;
    }

    @Override
    protected void initView() {
        findViews();
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Null data: the rows arrive later through setNewData in the request callback.
        mInnerAdapter = new DetailAdapter(R.layout.item_detail_partner, null);
        mInnerAdapter.isFirstOnly(false);
        View inflate = View.inflate(getActivity(), R.layout.empty_layout, null);
        // A view inflated without a parent has no layout params. Setting MATCH_PARENT both ways
        // makes the empty layout fill the list area.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(params);
        mInnerAdapter.setEmptyView(inflate);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mInnerAdapter);

        // requestData reads BaseApplication.currentUser.data, so it only runs when a logged-in
        // user exists; initData handles the other case.
        if (BaseApplication.currentUser != null) {
            requestData();
        }


    }

    private void requestData() {

        RequestCommissionlist bean = new RequestCommissionlist();
        // The caller has checked currentUser first. With mCurrentPage 1, the request carries page
        // "1" and pagenums "50".
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.page = "" + mCurrentPage;
        bean.pagenums = "50";
        getModel().getRequestCommissionlistResult(bean, new ICallBack<ReqeustCommissionlistResult>() {
            @Override
            public void onResult(ReqeustCommissionlistResult bean, String msg) {
                // A null result means failure and msg carries the reason. The refresh and
                // load-more indicators are reset on this path too.
                if (bean == null) {
                    showToast(msg);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                } else {
                    // setNewData replaces rather than appends, so each response shows only the
                    // rows of the page just fetched.
                    mInnerAdapter.setNewData(bean.getData().getCommission());
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });
    }


    @Override
    public void initData() {

        if (BaseApplication.currentUser == null) {
            showToast("请登录");
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();

        }
    }

    @Override
    protected void listener() {


    }

    @Override
    public void onLoadMore() {
        swipeToLoadLayout.setRefreshing(false);
        swipeToLoadLayout.setLoadingMore(false);


    }

    @Override
    public void onRefresh() {


        requestData();


    }
}
