/*
 * Lists the user's cars in a swipe list and lets the user add a car or delete one after
 * confirmation. setDataByRefresh fetches the list and, on success, builds a fresh
 * CarManagerFisterAdapter with the delete handler wired in, replacing the previous adapter. Loads
 * start from listener(), from pull-to-refresh, after a successful delete and 200 ms after every
 * onResume, so returning from AddCarActivity reloads the list. The shared dialog from getDialog()
 * is shown before the first load and before a delete, and each response dismisses it.
 */
package com.minodex.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.SwipeListView;
import com.minodex.R;
import com.minodex.adapter.CarManagerFisterAdapter;
import com.minodex.bean.requst.RequestAllcar;
import com.minodex.bean.requst.RequestDelcar;
import com.minodex.bean.result.RequestAllcarResult;
import com.minodex.bean.result.RequestDelcarResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;

public class AllCarActivity extends BaseActivity {

    TextView tv_1;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("车辆管理");
        // 左面图片点击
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
        return R.layout.activity_all_car;
    }


    private SwipeListView listview;
    private SwipeRefreshLayout mMaterialRefreshLayout;
    private CarManagerFisterAdapter mInnerAdapter;
    /**
     * Not changed anywhere in this class, so every request asks for page 1 with pagenum 20.
     */
    private int mCurrentPage = 1;


    @Override
    protected void initView() {
        findViews();
        listview = (SwipeListView) findViewById(R.id.listview);
        mMaterialRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mMaterialRefreshLayout);
        tv_1 = (TextView) findViewById(R.id.tv_username);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void listener() {

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllCarActivity.this, AddCarActivity.class);
                startActivity(intent);
            }
        });

        //一上来
        mMaterialRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.bg_color));
        // The spinner is cleared as soon as the request is sent, not when the response arrives.
        mMaterialRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setDataByRefresh();
                mMaterialRefreshLayout.setRefreshing(false);
            }
        });
        //刷新
        getDialog().show();
        // The first load uses the blocking dialog instead of the pull spinner; the response
        // callback dismisses it.
        setDataByRefresh();
    }

    private void setDataByRefresh() {
        RequestAllcar bean =  new RequestAllcar();
        bean.page = mCurrentPage + "";
        bean.pagenum = "20";
        // Reads currentUser without a check, so this screen needs a logged-in user.
        bean.us_id = BaseApplication.currentUser.data.id;
        getModel().getRequestAllcar(bean,new ICallBack<RequestAllcarResult>() {
            @Override
            public void onResult(RequestAllcarResult bean, String msg) {
                getDialog().dismiss();

                if (bean != null) {

                    // A new adapter is built for each response instead of updating the old one's
                    // data, so the list always shows exactly the latest response.
                    mInnerAdapter =null;
                    mInnerAdapter = new CarManagerFisterAdapter(AllCarActivity.this,bean.getData().getCar(), LoLUtils.dip2px(70),
                            new CarManagerFisterAdapter.IOnItemRightClickListener() {
                                @Override
                                public void onRightClick(View v, RequestAllcarResult.DataBean.CarBean position) {

                                    // Deletion waits for the confirmation callback; the dialog
                                    // shown there stays up until requestDeletCar's response
                                    // dismisses it.
                                    showMsgDialog("是否删除该车辆？", "确定", "取消", new ICallBack<String>() {
                                        @Override
                                        public void onResult(String bean, String msg) {
                                            getDialog().show();
                                            requestDeletCar(position);
                                        }
                                    },null);
                                }
                            });
                    listview.setAdapter(mInnerAdapter);
                    mInnerAdapter.notifyDataSetChanged();
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * 删除车辆
     */
    private void requestDeletCar(RequestAllcarResult.DataBean.CarBean position){
        // Sends the car's ca_id with the user id; status 0 reloads the list, any other status
        // shows the server's message, and a null result shows the callback's message.
        RequestDelcar requestDelcar = new RequestDelcar();
        requestDelcar.ca_id = position.getCa_id();
        requestDelcar.us_id = BaseApplication.currentUser.data.id;
        getModel().getRequestDelcar(requestDelcar, new ICallBack<RequestDelcarResult>() {
            @Override
            public void onResult(RequestDelcarResult bean, String msg) {
                getDialog().dismiss();

                if (bean != null) {
                    if (bean.getStatus() == 0) {
                        showToast("操作成功！");
                        setDataByRefresh();
                    } else {
                        showToast(bean.getMsg());
                    }

                } else {
                    showToast(msg);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 刷新
        mMaterialRefreshLayout.setRefreshing(true);
        // Runs on every return to the foreground, such as after AddCarActivity closes, so new cars
        // appear; the spinner is shown for 200 ms, then the load starts and the spinner is cleared
        // at once, before the response arrives.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setDataByRefresh();
                mMaterialRefreshLayout.setRefreshing(false);
            }
        }, 200);
    }
}
