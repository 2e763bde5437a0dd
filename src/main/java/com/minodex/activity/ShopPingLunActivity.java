/*
 * Lists every review for one item, ten per page, inside a pull-to-refresh list. initData asks
 * SwipeToLoadLayout to start refreshing, and that calls onRefresh, which loads page 1. A pull-up
 * calls onLoadMore, which asks for the next page. Each reply turns both spinners off. On success
 * it updates the title count and the average score, appends the rows, enables or disables further
 * paging and shows or hides the empty view. On failure it shows the message as a toast and steps
 * the page counter back.
 */
package com.minodex.activity;

import android.graphics.Bitmap;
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
import com.minodex.bean.requst.RequestGoodseva;
import com.minodex.bean.result.RequestGoodsevaResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.custemview.CircleImageView;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部评价: every review for the id sent as the "go_id" extra, 10 per page, rows as in the shop page's review list.
 */
public class ShopPingLunActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private static final int PAGE_SIZE = 10;
    /**
     * Sent with every request; getStringExtra gives null when the intent carries no "go_id".
     */
    private String go_id;
    /**
     * The page number, counted from 1. onLoadMore raises it before the request, and a failed reply
     * lowers it again.
     */
    private int mCurrentPage = 1;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView emptyView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private InnerAdapter mAdapter;

    @Override
    protected void onLCreate() {
        go_id = getIntent().getStringExtra("go_id");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_commit;
    }

    @Override
    protected void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("全部评价");
        emptyView = (TextView) findViewById(R.id.emptyView);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty ArrayList because addData appends into this same list,
        // so it has to be mutable.
        mAdapter = new InnerAdapter(new ArrayList<RequestGoodsevaResult.DataBean.EvaBean>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // setRefreshing(true) shows the header spinner and calls onRefresh on this activity, which
        // is what makes the first page load.
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void listener() {
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // getData returns the adapter's live list, so clearing it empties the screen before page 1
        // arrives again.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        requestData();
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        requestData();
    }

    private void requestData() {
        RequestGoodseva bean = new RequestGoodseva();
        bean.go_id = go_id;
        // The page and the page size are sent as strings, for example page "2" with pagenum "10".
        bean.page = mCurrentPage + "";
        bean.pagenum = PAGE_SIZE + "";
        getModel().getRequestGoodseva(bean, new ICallBack<RequestGoodsevaResult>() {
            @Override
            public void onResult(RequestGoodsevaResult bean, String msg) {
                // Both flags have to be reset. SwipeToLoadLayout ignores drags while either one is
                // set, and it ignores a setRefreshing(true) while it is still refreshing.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (bean == null || bean.data == null) {
                    // A failed load-more goes back one page so the same page is asked for again:
                    // after page 3 fails, mCurrentPage returns to 2 and the next pull asks for 3.
                    // A failed refresh stays on page 1.
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    showToast(msg);
                    return;
                }
                // With count 23 the title reads "全部评价（23）".
                tvTitle.setText("全部评价（" + bean.data.count + "）");
                tvRight.setText(bean.data.avg_eva + " 分");
                List<RequestGoodsevaResult.DataBean.EvaBean> eva = bean.data.eva == null
                        ? new ArrayList<RequestGoodsevaResult.DataBean.EvaBean>() : bean.data.eva;
                // A full page of 10 leaves paging on. A shorter page, such as 7 rows, means it was
                // the last one and turns pull-up off. A last page of exactly 10 costs one more
                // request.
                swipeToLoadLayout.setLoadMoreEnabled(eva.size() >= PAGE_SIZE);
                mAdapter.addData(eva);
                // The check runs on the whole accumulated list, so the empty view shows only when
                // no page has returned any rows.
                emptyView.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * One review per row in item_my_commit, bound like PreViewActivity's review list (shop link row hidden).
     */
    private class InnerAdapter extends BaseQuickAdapter<RequestGoodsevaResult.DataBean.EvaBean, BaseViewHolder> {

        InnerAdapter(List<RequestGoodsevaResult.DataBean.EvaBean> data) {
            super(R.layout.item_my_commit, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RequestGoodsevaResult.DataBean.EvaBean item) {
            helper.setVisible(R.id.rl_1, false);
            helper.setText(R.id.tv_username, item.us_name);
            helper.setText(R.id.tv_6, item.ev_text);
            helper.setText(R.id.tv_7, item.ev_date);
            helper.setText(R.id.tv_2, item.ev_mark);
            // A null or empty ev_mark, or one whose first character is not a digit, throws here
            // and falls back to the zero-star drawable. "3.5" gives 3, so any fraction is dropped.
            try {
                // The first character of ev_mark picks the star drawable: "4.0" gives comments_star_4_0.
                int mark = Integer.parseInt(item.ev_mark.substring(0, 1));
                ImageView iv_1 = helper.getView(R.id.iv_1);
                iv_1.setBackgroundResource(getResources().getIdentifier("comments_star_" + mark + "_0", "drawable", getPackageName()));
            } catch (Exception e) {
                e.printStackTrace();
                helper.getView(R.id.iv_1).setBackgroundResource(getResources().getIdentifier("comments_star_0_0", "drawable", getPackageName()));
            }
            final CircleImageView cir = helper.getView(R.id.cir);
            // Rows are recycled, so the tag records which item the view shows now. A bitmap that
            // arrives after the row was rebound to another item fails the identity check and is
            // dropped.
            cir.setTag(R.id.cir, item);
            SoleUtils.loadBitmap(item.us_img, true, new SoleUtils.OnBitMapLodeOk() {
                @Override
                public void on_ok(Bitmap result) {
                    if (cir.getTag(R.id.cir) == item) {
                        cir.setImageBitmap(result);
                    }
                }
            });
        }
    }
}
