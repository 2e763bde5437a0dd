/*
 * Shows the current user's pending-payment orders as a paged list: the base fragment calls
 * loadData with a page number, the request goes out with type "1" and the user id, and the
 * callback merges the returned orders into the adapter and stops the refresh spinner.
 */
package com.minodex.fragment;

import com.minodex.adapter.PendingPaymentAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.bean.requst.RequestGetOrderBean;
import com.minodex.bean.result.ResultGetPendingPayment;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class PendingPaymentFragment extends RecyclerViewFragment<ResultGetPendingPayment.InsureordersBean> {

    @Override
    public BaseQuickAdapter setAdapter() {
        return new PendingPaymentAdapter(null);
    }

    @Override
    public void loadData(final int page) {
        RequestGetOrderBean load=new RequestGetOrderBean();
        load.type="1";
        load.us_id=BaseApplication.currentUser.data.id;
        load.page=page+"";
        getModel().getRequest_order1(load, new ICallBack<ResultGetPendingPayment>() {
            @Override
            public void onResult(ResultGetPendingPayment bean,String msg) {
                List<ResultGetPendingPayment.InsureordersBean> list = new ArrayList<>();
                // Page 1 starts from an empty list so a refresh replaces old rows; later pages
                // append to the adapter's current data, e.g. page 3 adds its orders after those of
                // pages 1 and 2.
                if (page != 1) {
                    list = mAdapter.getData();
                }
                if (bean != null && bean.insureorders != null) {
                    list.addAll(bean.insureorders);
                }
                mAdapter.setNewData(list);
                if (swipeloloadlayout != null) {
                swipeloloadlayout.setRefreshing(false);}
            }
        });
    }
}
