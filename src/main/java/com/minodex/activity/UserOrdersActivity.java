/*
 * Lists the current user's orders and lets them be cancelled or deleted. initData sends a user who
 * is not logged in to LoginActivity and, past that check, a user without a location to
 * CityPickerActivity, finishing this screen in either case. listener requests a page of orders of
 * the type held in mCurrentPage and attaches a UserOrdersAdapter whose delete callback leads to
 * deleteOrder, which asks for confirmation and then calls cancelOrder or delOrder depending on the
 * order state. The right title text toggles the adapter between normal and delete mode, and the
 * isEdite flag behind it is flipped again after each successful cancel or delete.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.UserOrdersAdapter;
import com.minodex.bean.requst.RequestCancelorder;
import com.minodex.bean.requst.RequestDelorder;
import com.minodex.bean.requst.RequsetMyorder;
import com.minodex.bean.result.RequestCancelorderResult;
import com.minodex.bean.result.RequestDelorderResult;
import com.minodex.bean.result.RequsetMyorderResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.minodex.view.ConfirmDialog;

public class UserOrdersActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tv1, tv2;
    private View view1, view2;
    private RecyclerView mLvContent;
    private UserOrdersAdapter mAdapter;
    /**
     * Sent as the page number of the list request, counted from 1, with a page size of 10.
     */
    private int page = 1; // 页数(第一页为1开始)
    /**
     * Whether the adapter is in delete mode; it decides whether the right text reads edit or done.
     */
    private boolean isEdite = false;
    /**
     * Static, so its value is shared by every instance; sent as the entity in list and delete
     * requests and handed to the adapter.
     */
    public static int mCurrentPage = 0;// 当前选中的订单类型
    private LinearLayout ll_empty;
    private boolean mIsRefreshing = false;
    private long mCurrentMinis = System.currentTimeMillis();

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_orders;
    }

    @Override
    protected void initView() {
        findViews();
    }

    @Override
    protected void initData() {
        // Either check may call finish(). The login check returns first, so only one screen is
        // started.
        if (!BaseApplication.isLoging) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
            return;
        }
        if (null == BaseApplication.bdLocation) {
            goToActivityByClass(getActivity(), CityPickerActivity.class);
            finish();
        }// 判断是否定位

    }

    @Override
    protected void listener() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        // The request is issued before the adapter exists, and the empty view is shown in the
        // meantime.
        getOrders(true);
        ll_empty.setVisibility(View.VISIBLE);

        // The adapter starts with no data; its delete callback passes the order number and state
        // on to deleteOrder.
        mAdapter = new UserOrdersAdapter(getActivity(), null, mCurrentPage,
                new UserOrdersAdapter.IOnItemDeletetClickListener() {
                    @Override
                    public void onDeleteClick(String order_sn, String orderState) {
                        UserOrdersActivity.this.deleteOrder(order_sn,orderState);
                    }
                });

        mLvContent.setAdapter(mAdapter);
    }

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("编辑");
        tvTitle.setText("我的订单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mAdapter != null) {
                    // Each tap flips delete mode and the right text together, so isEdite always
                    // matches what the adapter shows.
                    if (isEdite) {
                        mAdapter.setDeleteState(false);
                        isEdite = false;
                        tvRight.setText("编辑");
                    } else {
                        mAdapter.setDeleteState(true);
                        isEdite = true;
                        tvRight.setText("完成");
                    }
                }
            }
        });

        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        mLvContent = (RecyclerView) findViewById(R.id.lv_content);
        mLvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onClick(View v) {
        if (v != tv1 && v == tv2)
            return;
    }

    /**
     * Position 0 highlights tv1 and its underline view1, position 1 highlights tv2 and view2; any
     * other value changes nothing.
     */
    private void changeTab(int position) {
        switch (position) {
        case 0:
            tv1.setTextColor(Color.parseColor("#aa000000"));
            tv2.setTextColor(Color.parseColor("#aa949494"));

            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            break;
        case 1:
            tv1.setTextColor(Color.parseColor("#aa949494"));
            tv2.setTextColor(Color.parseColor("#aa000000"));

            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.VISIBLE);
            break;
        }
    }

    /**
     * 获取订单列表
     * @param isAdd
     */
    private void getOrders(final boolean isAdd) {

        // A missing user redirects to login and finishes, while a user with an empty id only gets
        // a toast.
        if (null == BaseApplication.currentUser) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
            return;
        }
        RequsetMyorder bean = new RequsetMyorder();
        bean.us_id = BaseApplication.currentUser.data.id;
        // The order type is sent as text, for example mCurrentPage 0 becomes "0".
        bean.entity = "" + mCurrentPage;
        bean.page = "" + page;
        bean.pagenum = "10";
        if (LoLUtils.isEmpty(bean.us_id)) {
            showToast("请先登陆");
            return;
        }
        getModel().getRequsetMyorder(bean, new ICallBack<RequsetMyorderResult>() {
            @Override
            public void onResult(RequsetMyorderResult bean, String msg) {
            }
        });
    }

    private void deleteOrder(final String order_sn, final String orderState) {

        final ConfirmDialog dialog = new ConfirmDialog(this, "确认删除订单？","确定");
        dialog.show();
        dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                dialog.dismiss();
                // States "0" and "10" send a cancel request; every other state sends a delete
                // request.
                if("0".equals(orderState)|| "10".equals(orderState)){
                    cancelOrder(order_sn);
                }else{
                    delOrder(order_sn);
                }

            }
            @Override
            public void doCancel() {
                dialog.dismiss();
            }
        });
    }
//取消订单
    private void cancelOrder(String order_sn) {
        RequestCancelorder bean = new RequestCancelorder();
        bean.order = order_sn;
        bean.us_id = BaseApplication.currentUser.data.id;
        getModel().getReqeustOrdercancelorder(bean, new ICallBack<RequestCancelorderResult>() {
            @Override
            public void onResult(RequestCancelorderResult bean, String msg) {
                if (bean != null) {
                    // On success the list is requested again and edit mode is flipped, which
                    // returns the list to normal mode when isEdite was true.
                    UserOrdersActivity.this.getOrders(true);

                    // The cancel path shows the same success text as a delete.
                    showToast("删除成功");
                    if (mAdapter != null) {
                        if (isEdite) {
                            mAdapter.setDeleteState(false);
                            isEdite = false;
                            tvRight.setText("编辑");
                        } else {
                            mAdapter.setDeleteState(true);
                            isEdite = true;
                            tvRight.setText("完成");
                        }
                    }
                } else {
                    showToast(msg);
                }
            }

        });
    }

    private void delOrder(String order_sn) {
        RequestDelorder bean = new RequestDelorder();
        // The delete request also carries the current order type from mCurrentPage.
        bean.entity = "" + mCurrentPage;
        bean.order = order_sn;
        bean.us_id = BaseApplication.currentUser.data.id;

        getModel().getRequsetOrderDeleteorderdetail(bean, new ICallBack<RequestDelorderResult>() {
            @Override
            public void onResult(RequestDelorderResult bean, String msg) {
                if (bean == null) {
                    // A null reply shows the message the model returned and leaves the list and
                    // edit mode as they are.
                    showToast(msg);
                } else {
                    UserOrdersActivity.this.getOrders(true);

                    showToast("删除成功");
                    if (mAdapter != null) {
                        if (isEdite) {
                            mAdapter.setDeleteState(false);
                            isEdite = false;
                            tvRight.setText("编辑");
                        } else {
                            mAdapter.setDeleteState(true);
                            isEdite = true;
                            tvRight.setText("完成");
                        }
                    }
                }
            }
        });
    }
}
