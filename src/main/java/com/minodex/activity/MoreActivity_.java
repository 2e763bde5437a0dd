/*
 * Shows a two-level list of categories from the model. Each RecyclerView row holds a top-level
 * category name and a grid of its child categories. Both initData and pull-to-refresh go through
 * requestMoreData, which clears the list, requests every category and loads the returned data into
 * InnerRootAdapter in the callback. InnerRootAdapter builds an InnerChildAdapter for each row's
 * grid, and tapping a child opens HomeGoodsActivity with that child's id and name. Load-more has
 * no paging here and only stops its indicator.
 */
package com.minodex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequstAllcompanytype;
import com.minodex.bean.result.RequstAllcompanytypeResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.custemview.LGridView;
import com.minodex.model.ICallBack;

import java.util.List;

public class MoreActivity_ extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private RecyclerView mRecyclerView;
    private InnerRootAdapter mRootAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Binds the title bar views; the left image closes the screen by finishing the activity.
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("更多");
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
        return R.layout.activity_more_;
    }

    @Override
    protected void initView() {
        findViews();
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is filled only by requestMoreData's callback.
        mRootAdapter = new InnerRootAdapter(null);
        mRecyclerView.setAdapter(mRootAdapter);
    }

    @Override
    protected void initData() {
        requestMoreData();
    }

    private void requestMoreData() {//获取更多分类
        // Clearing first empties the list while the request is outstanding, so a null bean in the
        // callback leaves the list empty instead of showing the old categories.
        mRootAdapter.setNewData(null);
        getModel().getRequstAllcompanytype(new RequstAllcompanytype(), new ICallBack<RequstAllcompanytypeResult>() {
            @Override
            public void onResult(RequstAllcompanytypeResult bean, String msg) {
                getDialog().dismiss();
                // The refresh and load-more indicators are reset whether or not a result arrives.
                if (bean != null) {
                    mRootAdapter.setNewData(bean.data);
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);

            }
        });
    }

    @Override
    protected void listener() {

    }

    @Override
    public void onLoadMore() {
        // Categories are not paged, so a load-more gesture only stops its own indicator straight
        // away.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        // Refresh reloads the whole tree, and requestMoreData's callback stops the refresh
        // indicator.
        requestMoreData();
    }

    private class InnerRootAdapter extends BaseQuickAdapter<RequstAllcompanytypeResult.DataBean, BaseViewHolder> {
        public InnerRootAdapter(List<RequstAllcompanytypeResult.DataBean> data) {
            super(R.layout.item_root_more, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RequstAllcompanytypeResult.DataBean item) {
            helper.setText(R.id.tv_compay_name, item.ct_name);
            LGridView childGrideview = helper.getView(R.id.mGridView);
            // A new child adapter is built on every bind because rows are recycled, and each grid
            // must show the children of the item bound now, not of an earlier one.
            childGrideview.setAdapter(new InnerChildAdapter(item.child));
        }
    }

    private class InnerChildAdapter extends LBaseAdapter<RequstAllcompanytypeResult.DataBean.ChildBean> {  //二级adapter

        public InnerChildAdapter(List<RequstAllcompanytypeResult.DataBean.ChildBean> objects) {
            super(getActivity(), R.layout.item_more_outher, objects);
        }

        @Override
        protected ViewHolder<RequstAllcompanytypeResult.DataBean.ChildBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.tv_item_name = (TextView) v.findViewById(R.id.tv_oil_moeny);
            return holder;
        }

        @Override
        protected void bindHolder(ViewHolder<RequstAllcompanytypeResult.DataBean.ChildBean> h) {
            final InnerHolder holder = (InnerHolder) h;
            holder.tv_item_name.setText(holder.data.ct_name);
            // The listener captures the final holder, so a click reads holder.data at click time,
            // which is the ChildBean most recently bound to that cell.
            holder.tv_item_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the goods list for the tapped child: CurrentIntent carries ct_id and
                    // CurrentTitle carries the name as a String. The "" + concatenation turns a
                    // null ct_name into the text "null".
                    Intent intent = new Intent(mComtext, HomeGoodsActivity.class);
                    intent.putExtra("CurrentIntent", holder.data.ct_id);
                    intent.putExtra("CurrentTitle", "" + holder.data.ct_name);
                    startActivity(intent);
                }
            });
        }

        private class InnerHolder extends LBaseAdapter.ViewHolder<RequstAllcompanytypeResult.DataBean.ChildBean> {
            private TextView tv_item_name;
        }
    }


}
