/*
 * Base for fragments that show a pull-to-refresh, load-more list: setInitView wires the list, the
 * swipe layout and the subclass adapter, setInitData starts a refresh, and both refresh and
 * scrolling to the bottom call the subclass's loadData with a page number. The current page and a
 * loading-more flag are shared: the scroll listener checks the flag and the adapter observer
 * clears it when data arrives, so one reach of the bottom requests one page.
 */
package com.minodex.fragment;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.lib.lib.base.BaseFragment;

public abstract class RecyclerViewFragment<T> extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @InjectView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @InjectView(R.id.swipeloloadlayout)
    public SwipeToLoadLayout swipeloloadlayout;

    public BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    /**
     * Page number passed to loadData; starts at 1, is reset to 1 on refresh and is incremented
     * before each load-more.
     */
    int mCurrentPager = 1;
    /**
     * True from a load-more request until the adapter reports changed or inserted data, so
     * repeated scroll events at the bottom don't request further pages.
     */
    boolean mLoadingMore;

    @Override
    protected int bindLayout() {
        return R.layout.layout_recyclerview;
    }

    @Override
    protected void setInitView(View mRootView) {
        ButterKnife.inject(this, mRootView);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeloloadlayout= (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeloloadlayout);
        swipeloloadlayout.setOnLoadMoreListener(this);
        swipeloloadlayout.setOnRefreshListener(this);
        mAdapter = setAdapter();
        mAdapter.setEmptyView(true, getlActivity().getEmptyView());
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mLoadingMore = false;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mLoadingMore = false;
            }
        });
        swipeTarget.setAdapter(mAdapter);
        swipeTarget.setItemAnimator(new DefaultItemAnimator());
        //添加滑动到底部监听，用于加载更多
        swipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                int lastPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                // More is loaded only on a downward scroll with no page pending and the last item
                // fully visible; e.g. with 20 items, position 19 must be completely shown.
                if (dy > 0 && !mLoadingMore && lastPosition == layoutManager.getItemCount() - 1) {
                    onLoadMore();
                }
            }
        });
    }

    @Override
    protected void setInitData() {
        swipeloloadlayout.setRefreshing(true);
    }

    public abstract void loadData(int page);

    public abstract BaseQuickAdapter<T, BaseViewHolder> setAdapter();

    @Override
    public void onRefresh() {
        // Rows are cleared first, then loading restarts from page 1, so the subclass callback
        // builds a fresh list.
        mAdapter.setNewData(null);
        if (swipeloloadlayout != null) {
            mCurrentPager = 1;
            loadData(mCurrentPager);
        }
    }

    @Override
    public void onLoadMore() {
        mLoadingMore = true;
        mCurrentPager++;
        loadData(mCurrentPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
