/*
 * Shows the signed-in user's own reviews as a list with a profile header, fetched page by page at
 * 20 items per page. initView binds the views and registers this activity for pull-to-refresh and
 * load-more. initData builds the header, creates the adapter (which sends the first request), then
 * fills in the avatar and name or sends a guest to the login screen. Each response is appended to
 * the adapter and updates the header's review count. The page number in mCurrentPage is shared by
 * requestData, onLoadMore and onRefresh.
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
import com.minodex.adapter.current.CommitAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestMyevaluate;
import com.minodex.bean.result.RequestMyevaluateResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.util.ArrayList;

public class MyCommentActivity extends  BaseActivity implements  OnRefreshListener, OnLoadMoreListener {

    CircleImageView cir;
    TextView tv_1;
    TextView tv_2;
    private CommitAdapter mCommitAdapter;
    /**
     * One-based page index sent with each request; onRefresh resets it to 1 and a null response
     * lowers it again, never below 1.
     */
    private int mCurrentPage = 1;
    private RecyclerView mRecyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private View mHeardView;
    private TextView emptyView;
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
    protected void onLCreate() {}


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_commit;
    }

    @Override
    protected void initView() {
        emptyView = (TextView) findViewById(R.id.emptyView);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViews();
    }

    @Override
    public void initData() {
        // The header must exist before setRecycleView, because that method attaches mHeardView to
        // the adapter and starts a request whose callback writes to tv_2.
        addHeadView();
        setRecycleView();
        // By this point setRecycleView has already called requestData, which returned without a
        // request for a guest, so the redirect below is the only effect.
        if (BaseApplication.currentUser == null){
            showToast("请登录");
            goToActivityByClass(this, LoginActivity.class);
            finish();
        }else {
            // The avatar is cached in BaseApplication, so it is downloaded once and reused by
            // later screens; a failed load (null bitmap) leaves the cache empty so a later visit
            // retries.
            if (BaseApplication.mHeardImage != null){
                cir.setImageBitmap(BaseApplication.mHeardImage);
            }else {
                SoleUtils.loadBitmap(BaseApplication.currentUser.data.headerimg, true, new SoleUtils.OnBitMapLodeOk() {
                    @Override
                    public void on_ok(Bitmap result) {
                        if (result != null){
                            cir.setImageBitmap(result);
                            BaseApplication.mHeardImage = result;
                        }
                    }
                });
            }
            // The phone number stands in when the profile has no username, whether the name is
            // null or empty.
            if (TextUtils.isEmpty(BaseApplication.currentUser.data.username)){
                tv_1.setText(BaseApplication.phone);
            }else {
                tv_1.setText(BaseApplication.currentUser.data.username);
            }
        }
    }

    @Override
    protected void listener() {
        // The empty placeholder starts visible and the list hidden; only a response with at least
        // one review swaps them, and nothing here swaps them back.
        emptyView.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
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

        ArrayList<RequestMyevaluateResult.DataBean.EvaluateBean> list = new ArrayList<>();
        mCommitAdapter = new CommitAdapter(R.layout.item_my_commit, list);
        mCommitAdapter.addHeaderView(mHeardView);
        mCommitAdapter.isFirstOnly(false);
        mRecyclerView.setAdapter(mCommitAdapter);
        requestData();

    }

    private void requestData() {
        // Not logged in: initData redirects to the login screen
        if (BaseApplication.currentUser == null) {
            return;
        }
        RequestMyevaluate bean = new RequestMyevaluate();
        // The page travels as text, e.g. mCurrentPage 3 is sent as "3" with pagenum "20".
        bean.page = mCurrentPage + "";
        bean.pagenum = "20";
        bean.us_id = BaseApplication.currentUser.data.id;
        getModel().getRequestMyevaluateResult(bean, new ICallBack<RequestMyevaluateResult>() {
            @Override
            public void onResult(final RequestMyevaluateResult bean, String msg) {
                swipeToLoadLayout.setLoadingMore(false);
                swipeToLoadLayout.setRefreshing(false);
                if (bean != null) {
                    // Load-more stays enabled only after a full page: 20 reviews enables it, 7
                    // disables it, and an empty page leaves both the setting and the empty view
                    // unchanged.
                    if (bean.data.evaluate.size() >= 1){
                        emptyView.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setLoadMoreEnabled(bean.data.evaluate.size() >= 20);
                    }
                    // addData appends, so pages accumulate until onRefresh clears the list.
                    mCommitAdapter.addData(bean.data.evaluate);
                    tv_2.setText("已贡献 " + bean.data.evaconut + " 条评论");

                } else {
                    if (mCurrentPage > 1) mCurrentPage--;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request; a null response steps it back.
        mCurrentPage++;
        requestData();
    }

    @Override
    public void onRefresh() {

        mCurrentPage = 1;
        // The list is emptied before the request so the page-1 results are not appended after
        // stale rows.
        if (mCommitAdapter.getData() != null) {
            mCommitAdapter.getData().clear();
            mCommitAdapter.notifyDataSetChanged();
        }
        requestData();
    }

}
