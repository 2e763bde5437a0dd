/*
 * Loads the current user's saved products into a swipe list, opens a product's detail screen when
 * a row is tapped, and deletes an entry after the user confirms. setInitData shows the shared
 * dialog, sends a RequestMycollect for page 1 with up to 50 items of type "0", switches between
 * the list and the placeholder, and builds a MyCollectionAdapter whose right-side action asks for
 * confirmation. delectCar sends a RequestDelcollect for the chosen entry, and on status 0 calls
 * setInitData again so the list and empty state are rebuilt from the server. myCollectionBeanTmp
 * holds the latest loaded result and gates deletion.
 */
package com.minodex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.SwipeListView;
import com.minodex.R;
import com.minodex.activity.ProductDetailActivity;
import com.minodex.adapter.MyCollectionAdapter;
import com.minodex.bean.requst.RequestDelcollect;
import com.minodex.bean.requst.RequestMycollect;
import com.minodex.bean.result.RequestDelcollectResult;
import com.minodex.bean.result.RequestMycollectResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;

/**
 * 收藏页面fragment实现内容
 */
public class CollectionShopFragment extends BaseFragment {

    private TextView emptyView;
    private SwipeListView listview;
    /**
     * Null until the first non-null load result arrives; delectCar refuses to delete while it is
     * null.
     */
    private RequestMycollectResult myCollectionBeanTmp;
    private MyCollectionAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_collection_shop;
    }

    @Override
    protected void setInitView(View mRootView) {
        emptyView = (TextView) mRootView.findViewById(R.id.emptyView);
        listview = (SwipeListView) mRootView.findViewById(R.id.listview);
        listview.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setInitData() {
        getlActivity();
        BaseActivity.getDialog().show();
        RequestMycollect bean = new RequestMycollect();
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.page = "1";
        bean.pagenum = "50";
        bean.type = "0";
        getModel().getRequestMycollectResult(bean, new ICallBack<RequestMycollectResult>() {
            @Override
            public void onResult(final RequestMycollectResult bean, String msg) {
                getlActivity();
                BaseActivity.getDialog().dismiss();
                // A null result means no usable response, so the placeholder is shown.
                if (bean == null) {
                    listview.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    if (bean.data.collect.size() >= 1) {
                        emptyView.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                    } else {
                        listview.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    myCollectionBeanTmp = bean;
                    // Passes the list's right-view width to the adapter along with the listener
                    // for a row's right-side action.
                    adapter = new MyCollectionAdapter(bean.data.collect, listview.getRightViewWidth(), new MyCollectionAdapter.IOnItemRightClickListener() {
                        @Override
                        public void onRightClick(View v, final int position) {
                            // Runs delectCar only from the confirm callback; no callback is given
                            // for the cancel button.
                            getlActivity().showMsgDialog("您要移除这条商品收藏吗?", "确定", "取消", new ICallBack<String>() {
                                @Override
                                public void onResult(String result, String msg) {
                                    // position indexes bean.data.collect from this load; after a
                                    // reload, a new adapter and new listeners capture the new
                                    // list.
                                    delectCar(bean.data.collect.get(position));
                                }
                            }, null);
                        }
                    });
                    listview.setAdapter(adapter);
                    // Clears any selection state the list still holds from before the adapter was
                    // replaced.
                    listview.clearChoices();
                    listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent(getlActivity(), ProductDetailActivity.class);
                            // Sends the tapped row's goods_id to ProductDetailActivity, with the
                            // type value "商品详情".
                            intent.putExtra("goods_id", bean.data.collect.get(position).goods_id);
                            intent.putExtra("type", "商品详情");
                            getlActivity().startActivity(intent);
                        }
                    });
                }

            }
        });

    }

    /**
     * Despite its name, the parameter is the entry to delete, and its goods_id is sent as the
     * item.
     */
    private void delectCar(RequestMycollectResult.CollectBean position) {
        if (myCollectionBeanTmp == null) {
            toastShow("暂时不能删除");
        } else if (BaseApplication.currentUser == null) {
            toastShow("请登录");
        } else {
            getlActivity();
            BaseActivity.getDialog().show();
            RequestDelcollect bean = new RequestDelcollect();
            bean.item = position.goods_id;
            bean.us_id = BaseApplication.currentUser.data.id;
            // Type "0" matches the type used when this list was loaded.
            bean.type = "0";
            getModel().getRequestDelcollectResult(bean, new ICallBack<RequestDelcollectResult>() {
                @Override
                public void onResult(RequestDelcollectResult bean, String msg) {
                    getlActivity();
                    BaseActivity.getDialog().dismiss();
                    if (bean == null) {
                        // A null result shows the message the callback supplied.
                        toastShow(msg);
                    } else if (bean.status == 0) {
                        toastShow("删除成功！");
                        // After a successful delete the list is fetched again instead of dropping
                        // the row locally.
                        setInitData();
                    } else {
                        toastShow(bean.msg);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {

    }

}
