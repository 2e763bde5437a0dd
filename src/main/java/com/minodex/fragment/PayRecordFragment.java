/*
 * Lists the user's payment records through RecyclerViewFragment. loadData asks the model for type
 * "0" orders for one page and hands the merged list to the adapter.
 */
package com.minodex.fragment;

import com.minodex.adapter.PayRecordAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.bean.requst.RequestGetOrderBean;
import com.minodex.bean.result.ResultGetOrder;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的支付记录
 */

public class PayRecordFragment extends RecyclerViewFragment<ResultGetOrder.Insurecar> {
    @Override
    public BaseQuickAdapter setAdapter() {
        // Starts with no data; loadData fills the adapter.
        return new PayRecordAdapter(null);
    }

    @Override
    public void loadData(final int page) {
        RequestGetOrderBean requestBean = new RequestGetOrderBean();
        requestBean.type = "0";
        requestBean.us_id = BaseApplication.currentUser.data.id;
        requestBean.page = page + "";
        getModel().getRequest_order0(requestBean, new ICallBack<ResultGetOrder>() {
            @Override
            public void onResult(ResultGetOrder bean, String msg) {
                List<ResultGetOrder.Insurecar> list = new ArrayList<>();
                // Page 1 starts a fresh list, and later pages add to what the adapter already
                // holds. setNewData runs even on a null result, so a failed page 1 clears the
                // list.
                if (page != 1) {
                    list = mAdapter.getData();
                }
                if (bean != null && bean.insurecars != null) {
                    list.addAll(bean.insurecars);
                }
                mAdapter.setNewData(list);
                // Stops the refresh spinner after each result, but only when the layout exists.
                if (swipeloloadlayout != null) {
                    swipeloloadlayout.setRefreshing(false);
                }
            }
        });
    }
}
