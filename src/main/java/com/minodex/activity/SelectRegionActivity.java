/*
 * Drill-down region picker that keeps replacing one list with the children of the tapped entry and
 * returns the tapped path as text. A refresh clears the list and the path, then loads the top
 * level. Each tap appends the entry's name to the static area string and requests that entry's
 * children. When a tap yields no children, the path goes back to the caller in an Intent extra
 * under "110" with result code SELECT_REGIONN, and the screen closes. getProvince runs only from
 * onRefresh, so the first list depends on the refresh that listener() starts.
 */
package com.minodex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.minodex.R;
import com.minodex.adapter.SelectRegionRecyclerViewAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestAddress_findcity;
import com.minodex.bean.requst.RequestAddress_findprovince;
import com.minodex.bean.result.ResultAreaBean;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;

public class SelectRegionActivity extends BaseActivity implements OnRefreshListener, View.OnClickListener {
    /**
     * Result code passed to setResult when a finished path is returned. The path itself travels
     * under the extra key "110".
     */
    public static final int SELECT_REGIONN = 110;
    /**
     * Static, so it carries the path across taps and is shared by all instances. initView and
     * onRefresh reset it to empty.
     */
    public static String area = "";
    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.rl_title_mainActivity)
    RelativeLayout rlTitleMainActivity;
    @InjectView(R.id.ivRefresh)
    ImageView ivRefresh;
    @InjectView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @InjectView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    SelectRegionRecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recycview;
    }

    @Override
    public void initView() {
        tvTitle.setText("选择地区");
        area = "";
    }

    @Override
    public void initData() {
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts with no data and an empty view. Rows arrive later through addData, from
        // getProvince or from the tap callback.
        mAdapter = new SelectRegionRecyclerViewAdapter(null);
        mAdapter.setEmptyView(true, getEmptyView());
        swipeTarget.setAdapter(mAdapter);
    }

    @Override
    protected void listener() {
        swipeToLoadLayout.setRefreshing(true);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        // mAdapter is created in initData, so initData must have run before this line.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnitemClickListener<ResultAreaBean.DataBean>() {
            @Override
            public void onClick(View view, final ResultAreaBean.DataBean bean) {
                swipeToLoadLayout.setRefreshing(true);
                RequestAddress_findcity requestBean = new RequestAddress_findcity();
                // The name is appended before the request is sent, so each level adds a name plus
                // a trailing space: tapping "A" and then "B" gives "A B ". A null response still
                // leaves the name in area.
                area += bean.ci_name + " ";
                requestBean.pid = bean.ci_id;
                getModel().getRequest_address_findcity(requestBean, new ICallBack<ResultAreaBean>() {
                    @Override
                    public void onResult(ResultAreaBean bean, String msg) {
                        swipeToLoadLayout.setRefreshing(false);
                        if (bean == null) {
                            return;
                        }
                        // An empty or missing child list means the tapped entry has no deeper
                        // level, so the path built so far is returned.
                        if (bean.data == null || bean.data.size() == 0) {
                            Intent intent = new Intent();
                            intent.putExtra("110", area);
                            setResult(SELECT_REGIONN, intent);
                            finish();
                        } else {
                            // Clearing before adding replaces the previous level instead of
                            // appending the children below it.
                            mAdapter.setNewData(null);
                            mAdapter.addData(bean.data);
                        }
                    }
                });

            }
        });
    }

    @Override
    public void onJpushResult(String content) {
        // Only starts the refresh indicator. If the layout reports this to onRefresh, the list
        // reloads from the top level and the current path is dropped.
        swipeToLoadLayout.setRefreshing(true);
    }

    private void getProvince() {
        getModel().getRequest_address_findProvince(new RequestAddress_findprovince(), new ICallBack<ResultAreaBean>() {
            @Override
            public void onResult(ResultAreaBean bean, final String msg) {
                swipeToLoadLayout.setRefreshing(false);
                mAdapter.addData(bean.data);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Clearing the list and the path before loading keeps the top level from being appended to
        // old rows or an old path.
        mAdapter.setNewData(null);
        area = "";
        getProvince();
    }

    @Override
    public void onClick(View view) {
        // Only the back control is handled. tvRight is also routed here but has no case, so
        // tapping it does nothing.
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                break;
        }
    }
}
