/*
 * Shows the user's saved delivery addresses as a paged list in which one can be picked, edited,
 * made default or deleted. Refresh resets mCurrentPage to 1 and empties the adapter before
 * requestDatas fetches 10 rows, while load-more increments the page and appends. Every load,
 * including the reloads after a successful set-default or delete, goes through requestDatas. A
 * pick is reported through the static OnAddressSelectedListener registered with
 * setOnAddressSelected. An address added in AddAddressActivity comes back through its static
 * callback, which triggers a refresh; onDestroy swaps that callback for an empty one.
 */
package com.minodex.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.ReqeustDefalutAddress;
import com.minodex.bean.requst.RequestAlladdress;
import com.minodex.bean.requst.RequestDeladdress;
import com.minodex.bean.result.ReqeustDefalutAddressResult;
import com.minodex.bean.result.RequestAlladdressResult;
import com.minodex.bean.result.RequestDeladdressResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;

import java.util.List;

public class AllAddressActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Static, so it is shared by every instance and outlives this screen; when it is null, tapping
     * a row does nothing.
     */
    public static OnAddressSelectedListener listener;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView listview;
    private TextView tv_1;
    private InnerAdapter mInneradapter;
    /**
     * 1-based page sent with each request; it has no upper bound, so repeated load-more keeps
     * asking for higher pages and appends whatever comes back.
     */
    private int mCurrentPage = 1;

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("收货地址");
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
        return R.layout.activity_all_address;
    }

    @Override
    protected void initView() {
        findViews();
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);


        // Starts with no data; the empty view is set up front so the list shows it until the first
        // response fills the adapter.
        mInneradapter = new InnerAdapter(null);
        mInneradapter.setEmptyView(true, getEmptyView());
        listview = (RecyclerView) findViewById(R.id.swipe_target);
        listview.setVisibility(View.VISIBLE);
        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        listview.setAdapter(mInneradapter);
        // Despite its id, this view opens AddAddressActivity; the new address shows up through the
        // callback registered in listener().
        tv_1 = (TextView) findViewById(R.id.tv_username);
    }


    @Override
    protected void initData() {
        // Only warns here; requestDatas repeats the check and stops both indicators, so a
        // logged-out user gets an empty list rather than a failure when currentUser.data is read.
        if (BaseApplication.currentUser== null) {
            showToast("请登录");
            return;
        }

    }

    /**
     * Registers the add-address callback and the add button, then switches on refreshing. The
     * callback also only sets the refreshing state, and no other code here loads the first page,
     * so the list depends on the layout calling onRefresh when refreshing is switched on.
     */
    @Override
    protected void listener() {
        //addlistener
        AddAddressActivity.setCallBack((bean, msg) -> {
            // 刷新数据
            swipeToLoadLayout.setRefreshing(true);
        });

        tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AllAddressActivity.this, AddAddressActivity.class);
                startActivity(intent);
            }
        });
        // 一上来刷新数据
        swipeToLoadLayout.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        // Replaced with a no-op rather than left pointing at this screen, so a later address add
        // does not drive this destroyed layout.
        AddAddressActivity.setCallBack((bean, msg) -> {
        });
        super.onDestroy();
    }



    /**
     * Shared by refresh, load-more and delete; it never clears the adapter itself, so callers that
     * want a fresh list empty it first, as onRefresh and the delete path do.
     */
    private void requestDatas() {

        if (BaseApplication.currentUser== null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
            return;
        }


        RequestAlladdress bean = new RequestAlladdress();
        bean.page = mCurrentPage + "";
        bean.pagenum = "10";
        bean.us_id = BaseApplication.currentUser.data.id;
        // The key is an MD5 of the request's JSON taken before key is assigned, so it is built
        // from page, pagenum and us_id; any field set after this line would not be covered by it.
        bean.key = ProjectUtil.getMd5Password(ProjectUtil.getJsonFromEntity(bean));

        getModel().getRequestAlladdressResult(bean, new ICallBack<RequestAlladdressResult>() {
            @Override
            public void onResult(RequestAlladdressResult bean, String msg) {
                // refresh
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Both indicators are stopped first so a failed request still ends the spinner; on
                // failure nothing is appended and the page number is not rolled back.
                if (bean != null) {
                    mInneradapter.addData(bean.data.address);
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting: after the first page, for example, the next call asks for
        // page 2 and its rows are appended.
        mCurrentPage += 1;
        requestDatas();
    }

    @Override
    public void onRefresh() {

        mCurrentPage = 1;
        // Clearing before the response arrives keeps page 1 from being appended after stale rows.
        mInneradapter.setNewData(null);
        requestDatas();
    }

    private class InnerAdapter extends BaseQuickAdapter<RequestAlladdressResult.DataBean.AddressBean, BaseViewHolder> {
        public InnerAdapter(List<RequestAlladdressResult.DataBean.AddressBean> data) {
            super(R.layout.item_my_goods_address, data);
        }

        public View selectItem;
        @Override
        protected void convert(BaseViewHolder helper, RequestAlladdressResult.DataBean.AddressBean item) {
            helper.setText(R.id.tv_name, item.ar_realname);
            // An ar_sex of "0" selects the first title; any other value, including an empty one,
            // selects the second. ar_sex must not be null, since equals is called on it.
            helper.setText(R.id.tv_phone, (item.ar_sex.equals("0") ? "先生 " : "女士 ") + "" + item.ar_mobile);
            helper.setText(R.id.tv_address, item.province_name + " - " + item.city_name + " - " + item.town_name + " \n " + item.ar_address);

            //click
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The four values are pushed one call at a time, and the screen finishes
                        // only when a listener is present.
                        listener.selectAddress(item.province_name + "  " + item.city_name + "  " + item.town_name + "  " + item.ar_address);
                        listener.selectName(item.ar_realname);
                        listener.selectPhone(item.ar_mobile);
                        listener.select_ar_id(item.ar_id);
                        finish();
                    }
                }
            });

            //点击了编辑
            helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BaseActivity.getActivity(), EditAddressActivity.class);
                    intent.putExtra("ar_id", item.ar_id);
                    BaseActivity.getActivity().startActivity(intent);
                }
            });

            // 默认地址
            CheckBox isDefalut = (CheckBox) helper.getView(R.id.cb_check);
            // The listener is detached before the box is reset because this view may be recycled
            // from another row, and setChecked would otherwise fire a set-default request for it.
            isDefalut.setOnCheckedChangeListener(null);
            isDefalut.setChecked(false);
            if (item.defalut.equals("1")) {
                isDefalut.setChecked(true);
                selectItem = helper.getConvertView();
            }
            // Changing the box sends the set-default request for this row; on status 0, onRefresh
            // reloads page 1 so the default mark on every row comes from the server again.
            isDefalut.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BaseActivity.getDialog().show();
                    ReqeustDefalutAddress request = new ReqeustDefalutAddress();
                    request.ar_id = item.ar_id;
                    request.us_id = BaseApplication.currentUser.data.id;
                    AllAddressActivity.this.getModel().getReqeustDefalutAddress(request, new ICallBack<ReqeustDefalutAddressResult>() {
                        @Override
                        public void onResult(ReqeustDefalutAddressResult bean, String msg) {
                            BaseActivity.getDialog().dismiss();
                            if (bean != null && bean.status == 0) {
                                AllAddressActivity.this.showToast("设置成功");
                                onRefresh();
                            }
                        }
                    });
                }
            });

            // Tapping the surrounding area sends the same request as the checkbox; it does not
            // tick the box itself, the refresh after success does.
            helper.getView(R.id.ll_check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectItem = helper.getConvertView();
                    BaseActivity.getDialog().show();
                    ReqeustDefalutAddress request = new ReqeustDefalutAddress();
                    request.ar_id = item.ar_id;
                    request.us_id = BaseApplication.currentUser.data.id;
                    AllAddressActivity.this.getModel().getReqeustDefalutAddress(request, new ICallBack<ReqeustDefalutAddressResult>() {
                        @Override
                        public void onResult(ReqeustDefalutAddressResult bean, String msg) {
                            BaseActivity.getDialog().dismiss();
                            if (bean != null && bean.status == 0) {
                                AllAddressActivity.this.showToast("设置成功");
                                onRefresh();
                            }
                        }
                    });
                }
            });

            // 删除地址
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AllAddressActivity.this.showMsgDialog("确定删除吗?", "确定", "取消", new ICallBack<String>() {
                        @Override
                        public void onResult(String result, String msg) {
                            BaseActivity.getDialog().show();
                            RequestDeladdress request = new RequestDeladdress();
                            request.ar_id = item.ar_id;
                            request.us_id = BaseApplication.currentUser.data.id;
                            AllAddressActivity.this.getModel().getRequestDeladdress(request, new ICallBack<RequestDeladdressResult>() {
                                @Override
                                public void onResult(RequestDeladdressResult bean, String msg) {
                                    BaseActivity.getDialog().dismiss();
                                    // A null result shows the callback's message, and a non-zero
                                    // status shows nothing. On status 0 the adapter is emptied and
                                    // page 1 reloaded directly, without the refreshing indicator
                                    // that onRefresh uses.
                                    if (bean == null) {
                                        AllAddressActivity.this.showToast(msg);
                                    } else if (bean.status == 0) {
                                        AllAddressActivity.this.showToast("删除成功");
                                        try {
                                            // Emptying in place before the reload gives the same
                                            // starting point as onRefresh's setNewData(null); the
                                            // catch keeps a failure here from stopping the reload
                                            // below.
                                            mInneradapter.getData().clear();
                                            mInneradapter.notifyDataSetChanged();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mCurrentPage = 1;
                                        requestDatas();
                                    }
                                }
                            });
                        }
                    }, null);
                }
            });
        }
    }


    /**
     * Receives a picked address as four separate calls in the order address, name, phone, id; the
     * address string joins province, city, town and detail with two spaces.
     */
    public interface OnAddressSelectedListener {
        void selectAddress(String address);

        void selectName(String name);

        void selectPhone(String phone);

        void select_ar_id(String ar_id);
    }

    /**
     * Overwrites any earlier listener; removeOnAddressSelected undoes it only for the same
     * instance.
     */
    public static void setOnAddressSelected(OnAddressSelectedListener listener) {
        AllAddressActivity.listener = listener;
    }

    /** Clears the listener if it is still this one, for the screen that set it when it goes. */
    public static void removeOnAddressSelected(OnAddressSelectedListener listener) {
        if (AllAddressActivity.listener == listener) {
            AllAddressActivity.listener = null;
        }
    }

}
