/*
 * Shows the current user's orders of type 2 in a RecyclerViewFragment list, one page per loadData
 * call. Each load also registers a callback with CardSelectionActivity that reruns onRefresh. The
 * response replaces the list on page 1 and is appended to the current rows on later pages.
 */
package com.minodex.fragment;

import com.minodex.activity.CardSelectionActivity;
import com.minodex.adapter.FinishPayAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.bean.requst.RequestGetOrderBean;
import com.minodex.bean.result.ResultGetPendingPayment;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

public class FinishPayFragment extends RecyclerViewFragment<ResultGetPendingPayment.InsureordersBean> {


    @Override
    public BaseQuickAdapter setAdapter() {
        return new FinishPayAdapter(null);
    }


    @Override
    public void loadData(final int page) {

        CardSelectionActivity.setCallBack(new ICallBack<String>() {
            @Override
            public void onResult(String bean, String msg) {
                onRefresh();
            }
        });

        RequestGetOrderBean requestBean = new RequestGetOrderBean();
        requestBean.type = "2";

        requestBean.us_id = BaseApplication.currentUser.data.id;
        requestBean.page = "" + page;

        getModel().getRequest_order1(requestBean, new ICallBack<ResultGetPendingPayment>() {
            @Override
            public void onResult(final ResultGetPendingPayment bean, String msg) {
                List<ResultGetPendingPayment.InsureordersBean> list = new ArrayList<>();
                // Page 1 starts from a fresh list, so a null first response leaves the list empty.
                // Later pages extend the adapter's current rows.
                if (page != 1) {
                    list = mAdapter.getData();
                }
                if (bean != null && bean.insureorders != null) {
                    list.addAll(bean.insureorders);
                }
                mAdapter.setNewData(list);
                // The indicator is stopped on every response, including a null one.
                if (swipeloloadlayout != null) {
                    swipeloloadlayout.setRefreshing(false);
                }
            }
        });
    }


}
