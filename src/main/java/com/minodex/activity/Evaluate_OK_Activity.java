/*
 * Shown after a review is submitted. Each time the screen resumes it refreshes a list of the
 * user's paid orders that still await review, and it links to the user's own review list. A
 * refresh empties the adapter, requests the first page of 20 orders, and appends only the ones
 * whose md_evostate is "0".
 */
package com.minodex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.PayOrderAdapter;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.Request_order_maidanorder;
import com.minodex.bean.result.Result_order_maidanorder;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 *    评价成功，前往评价
 */

public class Evaluate_OK_Activity extends BaseActivity implements OnRefreshListener {

    /**
     * Filled by xUtils view injection, which requires these ids in activity_evaluate_ok.
     */
    @ViewInject(R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.tv_right)
    private TextView tv_right;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView mRecyclerView;
    private PayOrderAdapter mAdapter;

    /**
     * Bound to the back button by xUtils; it just closes the screen.
     */
    @Event(R.id.tv_left)
    private void onBackBtnClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_evaluate_ok;
    }

    @Override
    protected void initView() {
        tv_title.setText("评价成功");

        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);

        // Starts with no data and an empty view, so the empty view shows until filtered orders are
        // added.
        mAdapter = new PayOrderAdapter(null);
        mAdapter.setEmptyView(true, getEmptyView());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void listener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a refresh on every resume. The check skips it while the layout has not been
        // looked up.
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(true);
        }
    }

    /**
     * Opens the review list and finishes, so going back from there skips this screen.
     */
    @Event(R.id.tv_jumpe)
    private void on_tv_jumpe_click(View v) {
        //前往我的评价
        goToActivityByClass(getActivity(), MyCommentActivity_.class);
        //然后关闭本页面
        finish();
    }

    @Override
    public void onRefresh() {
        // Clearing first means addData appends to an empty list, so refreshing twice does not
        // duplicate rows.
        mAdapter.setNewData(null);
        requestData();
    }

    //已付款订单列表
    private void requestData() {
        Request_order_maidanorder bean = new Request_order_maidanorder();
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.entity = "0";
        bean.page = "1";
        bean.pagenum = "20";
        getModel().getRequest_order_maidanorder(bean, new ICallBack<Result_order_maidanorder>() {
            @Override
            public void onResult(Result_order_maidanorder bean, String msg) {
                // Stops the spinner before checking the result, so it stops on failure too. A
                // non-zero status leaves the list empty.
                swipeToLoadLayout.setRefreshing(false);
                if (bean == null) {
                    showToast(msg);
                } else {
                    if (bean.status == 0) {
                        List<Result_order_maidanorder.DataBean> arr = bean.data;

                        List<Result_order_maidanorder.DataBean> ctr = new ArrayList<Result_order_maidanorder.DataBean>();
                        // For example, five orders with states "0", "1", "0", "1", "1" add two
                        // rows.
                        for (int i = 0; i < arr.size(); i++) {
                            if(arr.get(i).md_evostate.equals("0")){
                                ctr.add(arr.get(i));
                            }
                        }
                        mAdapter.addData(ctr);
                    }
                }
            }
        });
    }
}
