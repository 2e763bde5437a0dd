/*
 * Lists the user's coupons in three tabs (state 0, 1 and 2), loaded 20 per page with
 * pull-to-refresh and load-more. changeTab clears the list and page, restyles the tab bar and
 * requests the chosen state. requestVolData records the tab in mCurrentTabe and the static
 * mCurrentState, which the row adapter reads to pick each row's background and badge. Responses
 * from a tab the user has left are dropped. A static listener, when set, lets another screen
 * receive the tapped coupon's name; otherwise a tap opens a details screen for the coupon's
 * vo_company value.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Color;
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
import com.minodex.bean.requst.RequestVol;
import com.minodex.bean.result.RequestVolResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class MyKaJuanActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private InnerAdapter mInnerAdapter;
    /**
     * Static so the inner adapter can read it while binding rows; it holds the last state
     * requested, not the state of the rows already shown.
     */
    public static int mCurrentState;
    /**
     * One-based page index; changeTab and onRefresh reset it to 1, onLoadMore raises it, and a
     * failed response lowers it when above 1.
     */
    private int mCurrentPage = 1;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * The tab of the latest request; response callbacks compare against it to drop results from a
     * tab the user has left.
     */
    private int mCurrentTabe = 0;
    private TextView emptyView;
    private View view1;
    private View view2;
    private View view3;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    /**
     * Static, so a listener set before this screen opens is kept by the class rather than by one
     * activity instance, until replaced through the setter.
     */
    private static OnKaJuanSelectedListener listener;

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_ka_juan;
    }

    @Override
    protected void initView() {
        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        emptyView = (TextView) findViewById(R.id.emptyView);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        view3 = findViewById(R.id.view_3);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        // The title comes from the launching intent's "card_type" extra.
        tvTitle.setText(getIntent().getStringExtra("card_type"));
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {

        // requestVolData reads currentUser without a null check, so this redirect must return
        // before changeTab sends the first request.
        if (BaseApplication.currentUser == null){
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
            return;
        }

        mInnerAdapter = new InnerAdapter(R.layout.item_ka_juan_1, null);
        // The adapter's own empty view covers the null starting data until a page is added.
        mInnerAdapter.setEmptyView(true, getEmptyView());
        mInnerAdapter.isFirstOnly(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mInnerAdapter);
        changeTab(0);
    }

    private void requestVolData(int state) {
        // mCurrentTabe keeps the value passed in even when the switch falls to default: state 5
        // stores 5 here but sends "0" and sets mCurrentState to 0.
        mCurrentTabe = state;
        RequestVol bean = new RequestVol();
        bean.page = mCurrentPage+"";
        bean.pagenum = "20";
        bean.us_id = BaseApplication.currentUser.data.id;
        switch (state){
            case 0:
                mCurrentState = 0;
                bean.state = "0";
                break;
            case 1:
                mCurrentState = 1;
                bean.state = "1";
                break;
            case 2:
                mCurrentState = 2;
                bean.state = "2";
                break;
            default:
                mCurrentState = 0;
                bean.state = "0";
                break;
        }
        final int requestState = state;
        getModel().getRequestVolResult(bean, new ICallBack<RequestVolResult>() {
            @Override
            public void onResult(final RequestVolResult bean, String msg) {
                // A late response for an earlier tab is ignored, e.g. switching from tab 0 to 1
                // before tab 0's reply arrives leaves tab 1's list untouched.
                if (requestState != mCurrentTabe) {
                    return;
                }
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // On failure the page advance from onLoadMore is undone, and the server message is
                // shown only when there is one.
                if (bean == null || bean.data == null) {
                    if (mCurrentPage > 1) {
                        mCurrentPage--;
                    }
                    if (msg != null) {
                        showToast(msg);
                    }
                    return;
                }
                try {
                    mInnerAdapter.addData(bean.data.vol);
                    // Visibility follows the whole adapter list, not this page, so an empty later
                    // page still shows the rows loaded before.
                    if (mInnerAdapter.getData() == null || mInnerAdapter.getData().size() < 1){
                        emptyView.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }else {
                        emptyView.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    private void changeTab(int position) {
        // The list is cleared and paging restarted so the new tab's rows are not appended to the
        // old tab's.
        mInnerAdapter.setNewData(null);
        mCurrentPage = 1;
        switch (position) {
            case 0:
                // The selected tab gets the dark text color and its underline view, the other two
                // the grey color with hidden underlines; cases 1 and 2 do the same for their tab.
                tv1.setTextColor(Color.parseColor("#aa000000"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                tv3.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                requestVolData(0);
                break;
            case 1:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa000000"));
                tv3.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                requestVolData(1);
                break;
            case 2:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                tv3.setTextColor(Color.parseColor("#aa000000"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                requestVolData(2);
                break;
        }
    }

    @Override
    protected void listener() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab text view maps to its index; clicks from any other view do nothing.
        if (v == tv1)
            changeTab(0);
        else if (v == tv2)
            changeTab(1);
        else if (v == tv3)
            changeTab(2);
    }

    @Override
    public void onLoadMore() {
        mCurrentPage++;
        // Load-more repeats the current tab's state with the next page.
        requestVolData(mCurrentTabe);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        // The list is cleared only when it holds rows, then page 1 of the current tab is requested
        // again.
        if (mInnerAdapter.getData() != null && mInnerAdapter.getData().size() > 0) {
            mInnerAdapter.setNewData(null);
        }
        requestVolData(mCurrentTabe);
    }

    public static void setOnKaJuanSelectedListener(OnKaJuanSelectedListener listener) {
        MyKaJuanActivity.listener = listener;
    }

    private class InnerAdapter extends BaseQuickAdapter<RequestVolResult.DataBean.VolBean, BaseViewHolder> {


        public InnerAdapter(int layoutResId, List<RequestVolResult.DataBean.VolBean> data) {
            super(layoutResId, data);
        }

        /**
         * Rows are styled from mCurrentState: state 0 gets the gift background and no badge, state
         * 1 the plain background and a used badge, state 2 the plain background and an expired
         * badge.
         */
        @Override
        protected void convert(BaseViewHolder helper, final RequestVolResult.DataBean.VolBean item) {
            helper.getView(R.id.layout_bg).setBackgroundResource(mCurrentState == 0 ? R.drawable.gift_certificate : R.drawable.nor);
            helper.setVisible(R.id.image, mCurrentState == 0 ? false : true);
            helper.setImageResource(R.id.image, mCurrentState == 2 ? R.drawable.has_failure : R.drawable.has_been_used);
            // The amount and the generic label share one text view, split onto two lines by the
            // newline.
            helper.setText(R.id.tv_username, item.vo_money + "\n通用劵");
            helper.setText(R.id.tv_2, item.vo_name);
            helper.setText(R.id.tv_3, item.vo_sdate + " 至 " + item.vo_edate);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, tapping hands vo_name back and closes this screen;
                    // without one, the tap opens PreViewActivity and this screen stays.
                    if (listener != null){
                        listener.onOnKaJuanSelected(item.vo_name);
                        finish();
                    }else {
                        Intent intent = new Intent(mContext, PreViewActivity.class);
                        intent.putExtra("goods_id", item.vo_company);
                        intent.putExtra("co_name", "商家详情");
                        mContext.startActivity(intent);
                    }

                }
            });
        }
    }

    /**
     * Callback for a screen that opens this one to pick a coupon; it receives the coupon's
     * vo_name.
     */
    public interface OnKaJuanSelectedListener {
        void onOnKaJuanSelected(String ka_juan_name);
    }
}
