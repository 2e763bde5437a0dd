/*
 * Shows a two-column grid with a header view inside a SwipeToLoadLayout, filled from an in-memory
 * list of five strings. initView finds the list and the refresh layout, inflates the header and
 * finds its two text views. initData builds the adapter with the header and an empty view.
 * listener wires the header's two text views to open other activities. Refresh and load-more both
 * append the same list to the adapter again, then stop the matching indicator.
 */
package com.minodex.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.lib.lib.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DetailHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private TextView mTvPingLun;
    private TextView mTvCommit;
    /**
     * Inflated in initView, and mTvPingLun and mTvCommit are found inside it there. listener needs
     * both set before it attaches their click handlers.
     */
    private View mHeardView;
    private RecyclerView mRecyclerView;
    /**
     * The same list object goes to the adapter's constructor and is passed again to addData on
     * every refresh and load-more.
     */
    private ArrayList<String> list;
    private InnerAdapter mInnerAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;


    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_detail;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Inflated without a parent so it can be attached later as the adapter's header in
        // initData.
        mHeardView = View.inflate(this, R.layout.heard_detail_layout, null);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        initHeardView();
    }

    private void initHeardView() {
        mTvPingLun = (TextView) mHeardView.findViewById(R.id.tv_ping_lun);
        mTvCommit = (TextView) mHeardView.findViewById(R.id.tv_commit);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list.add("asdf");
        list.add("asdf");
        list.add("sadf");
        list.add("asdf");
        list.add("asdf");
        mInnerAdapter = new InnerAdapter(R.layout.item_jifne, list);
        mInnerAdapter.addHeaderView(mHeardView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mInnerAdapter.isFirstOnly(false);
        mInnerAdapter.setEmptyView(View.inflate(getActivity(), R.layout.empty_layout, null));
        mRecyclerView.setAdapter(mInnerAdapter);
    }

    @Override
    protected void listener() {
        mTvPingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(BaseActivity.getActivity(), MyCommentActivity_.class);

            }
        });
        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(BaseActivity.getActivity(), PayDetailActivity.class);
            }
        });
    }


    private class InnerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Every cell shows the same fixed label. The string item itself is not displayed.
            helper.setText(R.id.tv_card_number, " 去看看 ");
        }
    }

    @Override
    public void onLoadMore() {
        try {
            mInnerAdapter.addData(list);
            mInnerAdapter.notifyDataSetChanged();
            swipeToLoadLayout.setLoadingMore(false);
        } catch (Exception e) {

        }
    }

    @Override
    public void onRefresh() {
        try {
            mInnerAdapter.notifyDataSetChanged();
            mInnerAdapter.addData(list);
            swipeToLoadLayout.setRefreshing(false);
        } catch (Exception e) {

        }
    }
}
