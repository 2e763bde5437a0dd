/*
 * Lists recommended goods for the co_id passed in the intent, in a two-column grid. A first load
 * is posted 300 ms after listener() runs. Pull-to-refresh clears the adapter and loads again; each
 * load asks for page currentPage with 50 items and appends the result. The empty view is shown
 * until a response brings at least one item, and then the list replaces it. Tapping a row or its
 * image opens ProductActivity with the item's goods_id.
 */
package com.minodex.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestGoodsrecommend;
import com.minodex.bean.result.RequestGoodsrecommendResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class MoreActivit extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private RecyclerView mRecyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout ll_empty;
    private InnerAdapter mInnerAdapter;
    private String co_id;
    private ImageView tvLeft;
    private TextView tvRight;
    private TextView tvTitle;


    /**
     * Looks up the title bar views and sets the title; the left icon finishes the activity.
     */
    private void findViews() {

        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvRight = (TextView)findViewById(R.id.tv_right);
        tvTitle.setText("店长推荐");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onLCreate() {
        // Read once; every request sends this value, which is null if the extra is absent.
        co_id = getIntent().getStringExtra("co_id");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_more_layout;
    }

    @Override
    protected void initView() {
        findViews();
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);


    }

    @Override
    protected void initData() {
        // The adapter starts with no data; addData fills it from each response.
        mInnerAdapter = new InnerAdapter(R.layout.item_qu_kan_kan, null);
        mInnerAdapter.isFirstOnly(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mRecyclerView.setAdapter(mInnerAdapter);
    }

    @Override
    protected void listener() {
        // The request is delayed 300 ms, while the visibility change below applies at once, so the
        // empty view shows until the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setDataByRefresh();
            }
        }, 300);
        ll_empty.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);
    }
    private void setDataByRefresh() {
        RequestGoodsrecommend bean = new RequestGoodsrecommend();
        bean.co_id = co_id;
        // currentPage starts at 1 and is only ever set to 1, so every request asks for page 1.
        bean.page = currentPage + "";
        bean.pagenum = "50";
        bean.type = "0";
        getModel().getRequestGoodsrecommend(bean, new ICallBack<RequestGoodsrecommendResult>() {
            @Override
            public void onResult(RequestGoodsrecommendResult bean, String msg) {
                // Both indicators are stopped whichever gesture started the load.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (bean != null) {
                    // Visibility only switches from the empty view to the list. An empty response
                    // leaves whichever view is showing, and its empty list is still appended.
                    if (bean.data.recommend.size() > 0) {
                        ll_empty.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);

                    }
                    mInnerAdapter.addData(bean.data.recommend);
                }

            }
        });
    }
    /**
     * Declared here, but initialised with the instance before any method runs.
     */
    private int currentPage = 1;
    @Override
    public void onRefresh() {
        // Clearing before the request leaves the list blank while it loads, so addData in the
        // callback refills it rather than appending to old rows.
        currentPage = 1;
        if (mInnerAdapter.getData() != null)
            mInnerAdapter.getData().clear();
        mInnerAdapter.notifyDataSetChanged();
        setDataByRefresh();
    }

    @Override
    public void onLoadMore() {
        // Only stops the indicator; no further page is requested.
        swipeToLoadLayout.setLoadingMore(false);
    }

    private class InnerAdapter extends BaseQuickAdapter<RequestGoodsrecommendResult.DataBean.RecommendBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<RequestGoodsrecommendResult.DataBean.RecommendBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RequestGoodsrecommendResult.DataBean.RecommendBean item) {

            // Both the whole row and the image open the same ProductActivity intent, with goods_id
            // under the "go_id" key.
            SoleUtils.bind((ImageView) helper.getView(R.id.iv_1), item.goods_img, false);
            helper.setText(R.id.tv_username, item.goods_name);
            helper.setText(R.id.tv_2, item.go_cash);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProductActivity.class);
                    intent.putExtra("go_id",item.goods_id);
                    startActivity(intent);
                }
            });
            helper.getView(R.id.iv_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProductActivity.class);
                    intent.putExtra("go_id",item.goods_id);
                    startActivity(intent);
                }
            });
        }
    }
}
