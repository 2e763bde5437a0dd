/*
 * Lists the user's collected items for one of two tabs, goods (type 0) and shops (type 1), in a
 * SwipeListView whose rows expose a right-side delete action. Tab changes, the first load from
 * listener and pull-to-refresh all reach setData through setDataByRefresh and getCollection.
 * setData sends a paged request for the current tab and rebuilds the adapter from the reply. A
 * right-side click passes that row's item to delectCar, which deletes it on the server and reloads
 * the list on success. The empty view and the list are shown alternately, depending on whether the
 * last reply held any items.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.SwipeListView;
import com.minodex.R;
import com.minodex.adapter.MyCollectionAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestDelcollect;
import com.minodex.bean.requst.RequestMycollect;
import com.minodex.bean.result.RequestDelcollectResult;
import com.minodex.bean.result.RequestMycollectResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

/**
 * 我的收藏
 */
public class MyCollectionsActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tv_company_item;
    private TextView tv_shop_item;
    private View view1;
    private View view2;
    /**
     * Tab index, 0 or 1, sent as the request type for both listing and deleting.
     */
    private int mCurrentTab = 0;
    private SwipeListView listview;
    MyCollectionAdapter adapter;
    /**
     * Holds the last successful list reply; delectCar refuses to delete until one has arrived.
     */
    RequestMycollectResult myCollectionBeanTmp;
    /**
     * Page number sent with each list request, reset to 1 on every tab change.
     */
    private int mCurrentPage = 1;
    private TextView emptyView;
    private SwipeToLoadLayout swipeToLoadLayout;

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tv_shop_item = (TextView) findViewById(R.id.tv_shop_item);
        tv_company_item = (TextView) findViewById(R.id.tv_company_item);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        tvTitle.setText("我的收藏");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_shop_item.setOnClickListener(this);
        tv_company_item.setOnClickListener(this);
    }

    /**
     * Only 0 and 1 update mCurrentTab and the tab styling. Any other value skips the switch but
     * still resets the page and reloads the current tab.
     */
    private void changeTab(int position) {
        switch (position) {
            // 商品收藏
            case 0:
                mCurrentTab = position;
                tv_shop_item.setTextColor(Color.parseColor("#aa000000"));
                tv_company_item.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                break;
            case 1:
                // 店铺收藏
                mCurrentTab = position;
                tv_shop_item.setTextColor(Color.parseColor("#aa949494"));
                tv_company_item.setTextColor(Color.parseColor("#aa000000"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                break;
        }
        mCurrentPage = 1;
        //先显示空视图，有数据后再显示列表
        emptyView.setVisibility(View.VISIBLE);
        // This needs emptyView and swipeToLoadLayout from initView, so changeTab may only be
        // called after initView.
        swipeToLoadLayout.setVisibility(View.GONE);
        setDataByRefresh();

    }

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_collections;
    }

    @Override
    protected void initView() {
        findViews();
        emptyView = (TextView) findViewById(R.id.emptyView);
        listview = (SwipeListView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void listener() {
        // The dialog shown here is dismissed either by getCollection or by the list callback.
        getDialog().show();
        changeTab(0);//默认页面
    }

    private void setDataByRefresh() {
        getCollection();
    }

    /**
     * 我的收藏
     *
     * */
    private void getCollection() {
        // Without a user no request is sent, so the dialog and the refresh indicator are stopped
        // here, because no callback will do it.
        if (BaseApplication.currentUser == null) {
            getDialog().dismiss();
            swipeToLoadLayout.setRefreshing(false);
            showToast("请登录");
            return;
        } else {
            try {
                // Exceptions thrown while setData builds and sends the request are caught and
                // printed instead of reaching the caller.
                setData();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    private void setData() {
        RequestMycollect bean = new RequestMycollect();
        // Example: the first page of shop collections sends page "1", pagenum "10", type "1" and
        // the user's id, all as strings.
        bean.page = mCurrentPage + "";
        bean.pagenum = "10";
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.type = mCurrentTab + "";
        getModel().getRequestMycollectResult(bean, new ICallBack<RequestMycollectResult>() {
            @Override
            public void onResult(final RequestMycollectResult bean, String msg) {
                getDialog().dismiss();
                // Both indicators are stopped on every reply, null or not, so neither spinner
                // stays up after a failed request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

                if (bean == null) {
                    showToast(msg);
                } else {
                    // An empty result shows the empty view and hides the list.
                    if (bean.data.collect.size() >= 1) {
                        emptyView.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }
                    myCollectionBeanTmp = bean;
                    // A new adapter is built on every reply with the list's right-view width. The
                    // delete callback resolves position against this reply's collect list, so
                    // positions match the rows the adapter shows.
                    adapter = new MyCollectionAdapter(bean.data.collect, listview.getRightViewWidth(),
                            new MyCollectionAdapter.IOnItemRightClickListener() {
                                @Override
                                public void onRightClick(View v, int position) {
                                    delectCar(bean.data.collect.get(position));//删除收藏
                                }
                            });
                    listview.setAdapter(adapter);
                    // Clears checked-item state left on the list from the previous adapter.
                    listview.clearChoices();

                }
            }

        });

    }

    /**
     * 删除收藏
     */
    private void delectCar(final RequestMycollectResult.CollectBean position) {
        if (myCollectionBeanTmp == null) {
            showToast("暂时不能删除");
            return;
        }
        if (BaseApplication.currentUser == null) {
            showToast("请登录");
            return;
        }
        getDialog().show();
        // The parameter is a CollectBean, not an index. Its goods_id is sent as the item to
        // delete, with the current tab as the type.
        RequestDelcollect bean = new RequestDelcollect();
        bean.item = position.goods_id;
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.type = mCurrentTab + "";
        getModel().getRequestDelcollectResult(bean, new ICallBack<RequestDelcollectResult>() {
            @Override
            public void onResult(RequestDelcollectResult bean, String msg) {
                getDialog().dismiss();
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (bean == null) {
                    showToast(msg);
                } else {
                    // Status 0 means the delete succeeded and the list is reloaded for the same
                    // tab; any other status shows the server's message.
                    if (bean.status == 0) {
                        showToast("删除成功！");
                        setDataByRefresh();
                    } else {
                        showToast(bean.msg);
                    }

                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == tv_shop_item) {
            changeTab(0);
        } else if (v == tv_company_item) {
            changeTab(1);
        }
    }

    @Override
    public void onLoadMore() {
        // No further page is fetched, so a load-more gesture only stops its indicator.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh re-sends the list request for the current tab and page.
        setDataByRefresh();
    }
}
