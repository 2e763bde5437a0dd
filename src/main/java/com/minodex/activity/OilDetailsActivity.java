/*
 * Shows the signed-in user's gas log as a pull-to-refresh, load-more list of ten entries per page.
 * requestData sends the user id and mCurrentPage through getModel().getRequestAllgaslog. Its
 * callback stops both spinners, appends any returned rows to InnerAdapter, and turns load-more off
 * when a page comes back null, failed, empty or short. onRefresh clears the list and restarts at
 * page 1, onLoadMore advances the page first, and both then call requestData. initData sends a
 * user with no currentUser to LoginActivity.
 */
package com.minodex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestAllgaslog;
import com.minodex.bean.result.RequestAllgaslogResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class OilDetailsActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private TextView tvRight;
    private ImageView tvLeft;
    private TextView tvTitle;
    /**
     * Page numbers start at 1, matching the reset in onRefresh.
     */
    private int mCurrentPage=1;

    private void findViews() {
        tvLeft =(ImageView)findViewById(R.id.tv_left);
        tvTitle =(TextView)findViewById(R.id.tv_title);
        tvRight =(TextView)findViewById(R.id.tv_right);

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
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView mRecyclerView;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_detail_helen;
    }
    @Override
    protected void initView() {
        findViews();
        swipeToLoadLayout=(SwipeToLoadLayout)findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        mRecyclerView= (RecyclerView) findViewById(R.id.swipe_target);

        mInnerAdapter = new InnerAdapter(R.layout.item_detail_partner, null);
        mInnerAdapter.isFirstOnly(false);
        mInnerAdapter.setEmptyView(true,getEmptyView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mInnerAdapter);
        // The first page is requested as soon as the views are set up.
        requestData();
    }

    private void requestData() {
        // With no logged-in user nothing is requested, and the spinners are not reset here.
        if ( BaseApplication.currentUser != null) {
            try {
                RequestAllgaslog bean = new RequestAllgaslog();
                bean.us_id =  BaseApplication.currentUser.data.id ;
                bean.page =""+mCurrentPage;
                // Page size of 10; the callback compares the returned count with the same 10 to
                // decide whether to keep load-more on.
                bean.pagenum ="10";
                getModel().getRequestAllgaslog(bean, new ICallBack<RequestAllgaslogResult>() {
                    @Override
                    public void onResult(RequestAllgaslogResult bean, String msg) {
                        // Both spinners are cleared on every response, whichever action started
                        // it.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);

                        if (bean == null) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);

                        }else if (bean.status != 0) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);

                        } else if (bean.data.size() == 0) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);

                        } else {
                            mInnerAdapter.addData(bean.data);
                            // Only a full page keeps load-more on. For example, 10 rows leave it
                            // enabled, while 7 rows turn it off because the server had less than a
                            // page left.
                            swipeToLoadLayout.setLoadMoreEnabled(bean.data.size() >=10);
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initData() {
        if(BaseApplication.currentUser ==null){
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
        mCurrentPage = mCurrentPage+1;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Clears the shown rows before the reload, so page 1 is not appended after the old list.
        mInnerAdapter.setNewData(null);
        mCurrentPage = 1;
        requestData();
    }

    private InnerAdapter mInnerAdapter;

    public class InnerAdapter extends BaseQuickAdapter<RequestAllgaslogResult.DataBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<RequestAllgaslogResult.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RequestAllgaslogResult.DataBean item) {
            helper.setText(R.id.tv_username,item.co_name);
            helper.setText(R.id.tv_3,item.us_money);
            helper.setText(R.id.tv_oil_moeny, item.ga_date);
            try {
                // ga_money is parsed only to pick a color. "12.5" shows green, "0" or "-3" shows
                // bg_color, and text that is not a number, such as "abc", falls into the catch and
                // is shown without a color change.
                double money=Double.parseDouble(item.ga_money);
                if(money>0){
                    TextView tv_moeny=((TextView)helper.getView(R.id.tv_2));
                    tv_moeny.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.green));
                    tv_moeny.setText(""+item.ga_money);
                }else{
                    TextView tv_moeny=((TextView)helper.getView(R.id.tv_2));
                    tv_moeny.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.bg_color));
                    tv_moeny.setText(""+item.ga_money);
                }
            }catch (NumberFormatException exception){
                helper.setText(R.id.tv_2,item.ga_money);
            }
        }
    }
}
