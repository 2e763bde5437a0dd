/*
 * Shows the signed-in user's reviews in a profile-headed list, asking the server for 10 reviews
 * per page with state "1". Unlike the other review screen, nothing requests data at setup:
 * requestData is reached only through onRefresh and onLoadMore, and listener puts the layout into
 * its refreshing state. The adapter starts with no data and shows its own empty view, and
 * load-more stays off until a full page arrives. Each response appends its rows and writes the
 * total count into the header.
 */
package com.minodex.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.NewCommentAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.Request_order_maidanorderevastate;
import com.minodex.bean.result.Result_order_maidanorderevastate;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

public class MyCommentActivity_ extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    CircleImageView cir;
    TextView tv_1;
    TextView tv_2;
    private NewCommentAdapter mCommitAdapter;
    /**
     * One-based page index; onRefresh sets it to 1, onLoadMore raises it, and a null response
     * lowers it again when above 1.
     */
    private int mCurrentPage = 1;
    private RecyclerView mRecyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View mHeardView;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    private void findViews() {

        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("我的评论");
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
        return R.layout.activity_my_commit_new;
    }

    @Override
    protected void initView() {
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViews();
    }

    @Override
    public void initData() {
        // addHeadView must run first since setRecycleView attaches mHeardView as the adapter's
        // header.
        addHeadView();
        setRecycleView();
        if (BaseApplication.currentUser == null) {
            showToast("请登录");
            goToActivityByClass(this, LoginActivity.class);
            finish();
        } else {
            // The bitmap cached in BaseApplication is reused; otherwise the downloaded one is
            // shown and cached, and a null result leaves the cache empty.
            if (BaseApplication.mHeardImage != null) {
                cir.setImageBitmap(BaseApplication.mHeardImage);
            } else {
                SoleUtils.loadBitmap(BaseApplication.currentUser.data.headerimg, true, new SoleUtils.OnBitMapLodeOk() {
                    @Override
                    public void on_ok(Bitmap result) {
                        if (result != null) {
                            cir.setImageBitmap(result);
                            BaseApplication.mHeardImage = result;
                        }
                    }
                });
            }
            if (TextUtils.isEmpty(BaseApplication.currentUser.data.username)) {
                tv_1.setText(BaseApplication.phone);
            } else {
                tv_1.setText(BaseApplication.currentUser.data.username);
            }
        }
    }

    @Override
    protected void listener() {
        // Only the refreshing indicator is switched on here; the fetch itself is made in
        // onRefresh.
        swipeToLoadLayout.setRefreshing(true);
    }

    private void addHeadView() {

        mHeardView = View.inflate(getActivity(), R.layout.view_my_commit_head, null);
        cir = (CircleImageView) mHeardView.findViewById(R.id.cir);
        cir.setBorderColor(Color.parseColor("#00000000"));
        cir.setBorderWidth(0);
        tv_1 = (TextView) mHeardView.findViewById(R.id.tv_username);
        tv_2 = (TextView) mHeardView.findViewById(R.id.tv_2);
        cir.setImageBitmap(BaseApplication.mHeardImage);
    }

    private void setRecycleView() {

        // Starting with null data lets the adapter's empty view show until rows are added.
        mCommitAdapter = new NewCommentAdapter(null);
        mCommitAdapter.addHeaderView(mHeardView);
        mCommitAdapter.isFirstOnly(false);
        mCommitAdapter.setEmptyView(true, getEmptyView());
        mRecyclerView.setAdapter(mCommitAdapter);
        // Load-more starts off so the user cannot page past an unloaded first page; requestData
        // turns it on after a full page.
        swipeToLoadLayout.setLoadMoreEnabled(false);
    }

    private void requestData() {
        if (BaseApplication.currentUser == null) {
            return;
        }
        Request_order_maidanorderevastate bean = new Request_order_maidanorderevastate();
        bean.state = "1";
        bean.page = mCurrentPage + "";
        bean.pagenum = "10";
        bean.us_id = BaseApplication.currentUser.data.id;
        getModel().getRequest_order_maidanorderevastate(bean, new ICallBack<Result_order_maidanorderevastate>() {
            @Override
            public void onResult(final Result_order_maidanorderevastate bean, String msg) {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                // A null result shows the server message and undoes the page advance made by
                // onLoadMore, so a retry asks for the same page.
                if (bean == null) {
                    showToast(msg);
                    if (mCurrentPage > 1) mCurrentPage--;
                } else {
                    // With 10 per page, 10 rows enable load-more and 4 rows disable it; an empty
                    // page leaves the setting as it was.
                    if (bean.data.result.size() >= 1) {
                        swipeToLoadLayout.setLoadMoreEnabled(bean.data.result.size() >= 10);
                    }
                    mCommitAdapter.addData(bean.data.result);
                    tv_2.setText("已贡献 " + bean.data.count + " 条评论");

                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Clearing the adapter before resetting the page means the page-1 rows replace rather than
        // follow the old ones.
        mCommitAdapter.setNewData(null);
        mCurrentPage = 1;
        requestData();
    }

}
