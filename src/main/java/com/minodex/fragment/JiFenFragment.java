/*
 * Shows a two-column, paginated grid of points-mall goods for the logged-in user's chosen city,
 * filtered by a category picked from a popup grid. setInitData builds the adapter over mShopLists,
 * registers a login-success callback, then requests the first page and the category list.
 * requestData stops early if there is no user or no location. Otherwise it posts page
 * mCurrentPager for category mCurrentGtId and appends the results to mShopLists. Refresh and
 * category selection clear the list and reset the page first, and load-more moves to the next
 * page. The empty view and the list swap visibility depending on whether any goods are held.
 */
package com.minodex.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minodex.R;
import com.minodex.activity.CityPickerActivity;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.ShoppingCartActivity;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.adapter.current.RootJiFenAdapter;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.GtBean;
import com.minodex.bean.requst.RequestUpoint;
import com.minodex.bean.result.RequestUpointResult;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class JiFenFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {


    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_empty;
    private RootJiFenAdapter mItemAdapter;
    private ArrayList<RequestUpointResult.DataBean.PointsmallBean> mShopLists;
    private ImageView tvLeft;
    private TextView tvTitle;
    private ImageView ivRight;


    /**
     * Filled by requestFenLei's callback; null until that request answers, and set to an empty
     * list on a non-zero status, a parse exception or a network error.
     */
    private List<GtBean.DataBean> mGtList;
    /**
     * Category id sent as "cate"; "0" until the user picks a category in the popup.
     */
    private String mCurrentGtId = "0";
    private RelativeLayout ll;
    private TextView mTv_Fu_Jing;
    private int mCurrentNumber;
    private int mCurrentMony;

    @Override
    protected int bindLayout() {
        return R.layout.activity_jifenshopping_;
    }

    @Override
    protected void setInitView(View mRootView) {
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        tvLeft = (ImageView) mRootView.findViewById(R.id.tv_left);
        ll_empty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
        tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        ivRight = (ImageView) mRootView.findViewById(R.id.iv_right);
        ll = (RelativeLayout) mRootView.findViewById(R.id.ll);
        mTv_Fu_Jing = (TextView) mRootView.findViewById(R.id.tv_username);

        tvShopCartNum = (TextView) mRootView.findViewById(R.id.tv_shopcar_number);


        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        // Two items per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        tvTitle.setText("积分商城");

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getmActivity().finish();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(getContext(), ShoppingCartActivity.class);
            }
        });


        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupWindow(view);
            }
        });


        // The fragment itself handles pull-to-refresh and load-more, through onRefresh and
        // onLoadMore below.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setInitData() {
        mShopLists = new ArrayList<>();
        mItemAdapter = new RootJiFenAdapter(R.layout.item_jifne, mShopLists, getlActivity());
        mRecyclerView.setAdapter(mItemAdapter);
        // The listener is held statically by LoginActivity, so a login reported after the redirect
        // in requestData reloads this list; onDestroy sets it back to null.
        LoginActivity.setOnLogingOkListener(new LoginActivity.OnLogingOkListener() {

            @Override
            public void LodingOk() {
                //登录成功回调
                requestData();
            }
        });
        requestData();
        // Starts with the empty view visible and the list hidden; requestData's callback swaps
        // them once a page arrives with items.
        ll_empty.setVisibility(View.VISIBLE);
        swipeToLoadLayout.setVisibility(View.GONE);

        requestFenLei();
    }

    private void requestFenLei() {
        RequestParams body = new RequestParams("http://203.0.113.10/api.php/home/upointmall/goodscate");
        // Status 0 marks success, and the whole JSON object is then mapped onto GtBean with Gson.
        x.http().post(body, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // getInt throws if "status" is missing or not numeric, which the catch below
                    // turns into an empty category list.
                    if (result.getInt("status") == 0) {
                        GtBean json = new Gson().fromJson(result.toString(), GtBean.class);
                        mGtList = json.getData();
                    } else {
                        mGtList = new ArrayList<>();
                    }
                } catch (Exception e) {
                    mGtList = new ArrayList<>();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mGtList = new ArrayList<>();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }

        });
    }

    /**
     * One-based page index: refresh and category choice reset it to 1, load-more increments it.
     */
    private int mCurrentPager = 1;

    private void requestData() {
        //登录
        if (BaseApplication.currentUser == null) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            toastShow("请先登陆");
        } else {

            RequestUpoint bean = new RequestUpoint();

            // Without a location there is no city id or coordinates to send, so the city picker
            // opens and nothing is requested.
            if (BaseApplication.bdLocation == null) {
                goToActivityByClass(getActivity(), CityPickerActivity.class);
                toastShow("请选择城市");

            } else {
                bean.us_id = BaseApplication.currentUser.data.id;
                bean.city = BaseApplication.bdLocation.city_id;
                // Concatenating with "" turns the numeric coordinates into the strings the request
                // bean holds; x goes to lat and y to lng.
                bean.lat = "" + BaseApplication.bdLocation.x;
                bean.lng = "" + BaseApplication.bdLocation.y;
                // Fixed radius of "1000" and page size of "50" on every request.
                bean.km = "1000";
                bean.cate = mCurrentGtId;
                bean.page = mCurrentPager + "";
                bean.pagenum = "50";
                getModel().getRequestUpoint(bean, new ICallBack<RequestUpointResult>() {
                    @Override
                    public void onResult(RequestUpointResult bean, String msg) {
                        // Both indicators are stopped whatever the outcome, so a failed request
                        // never leaves the spinner running.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A null result means the request failed; msg carries the text to show.
                        if (bean == null) {
                            toastShow(msg);
                        } else {
                            //数据添加
                            if (mItemAdapter != null) {
                                // Items are always appended, never replacing the list; callers
                                // that want a fresh list clear mShopLists before calling
                                // requestData.
                                if (bean.getData().getPointsmall().size() > 0) {
                                    ll_empty.setVisibility(View.GONE);
                                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                                    mShopLists.addAll(bean.getData().getPointsmall());
                                    // Load-more stays on only if this page had more than 9 items,
                                    // e.g. 10 items enable it and 9 disable it.
                                    swipeToLoadLayout.setLoadMoreEnabled(bean.getData().getPointsmall().size() > 9 ? true : false);
                                } else if (mShopLists.isEmpty()) {
                                    ll_empty.setVisibility(View.VISIBLE);
                                    swipeToLoadLayout.setVisibility(View.GONE);
                                }
                                mItemAdapter.notifyDataSetChanged();

                            }
                        }
                    }
                });
            }
        }


    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Builds a new category popup on every click of the header area.
     */
    private void showPopupWindow(View v) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_popwindow_view, null);
        ImageView iv_1 = (ImageView) view.findViewById(R.id.iv_1);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        // Sized to the full width and height of the default display.
        final PopupWindow popupWindow = new PopupWindow(view, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_down);
        // A background drawable, together with focusable and outside-touchable, lets a touch
        // outside the content or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(v, 0, 0);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        GridView listview = (GridView) view.findViewById(R.id.listview_1);

        // Binds whatever mGtList holds when the popup opens, so categories load only after
        // requestFenLei has answered.
        InnerAdapter adapter = new InnerAdapter(mGtList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a category stores its id, restarts at page 1 and shows the category
                // name in the header label.
                mCurrentGtId = mGtList.get(position).getGt_id();
                mCurrentPager = 1;
                mTv_Fu_Jing.setText(mGtList.get(position).getGt_name());
                // After 200 ms the popup closes, the held items are cleared and the first page of
                // the new category is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();

                        mShopLists.clear();
                        //请求接口
                        requestData();

                    }
                }, 200);
            }
        });
    }

    /**
     * Renders each category's name into the tv_username text of an item_car_city cell.
     */
    private class InnerAdapter extends LBaseAdapter<GtBean.DataBean> {

        public InnerAdapter(List<GtBean.DataBean> objects) {
            super(getlActivity(), R.layout.item_car_city, objects);
        }

        @Override
        protected ViewHolder<GtBean.DataBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.tv_username = (TextView) v.findViewById(R.id.tv_username);
            return holder;
        }

        @Override
        protected void bindHolder(ViewHolder<GtBean.DataBean> h) {

            InnerHolder holder = (InnerHolder) h;
            holder.tv_username.setText(holder.data.getGt_name());

        }

        private class InnerHolder extends ViewHolder<GtBean.DataBean> {

            private TextView tv_username;
        }
    }


    @Override
    public void onRefresh() {
        // Page 1 plus a cleared list means the response replaces what was shown instead of adding
        // to it.
        mCurrentPager = 1;
        mShopLists.clear();

        requestData();
    }

    @Override
    public void onLoadMore() {
        // The next page is appended by requestData's callback; the indicator is also stopped here
        // right after the call is made.
        mCurrentPager++;
        requestData();

        swipeToLoadLayout.setLoadingMore(false);

    }

    private TextView tvShopCartNum;

    @Override
    public void onDestroy() {
        // Drops the static login callback so LoginActivity no longer calls requestData on this
        // fragment.
        LoginActivity.setOnLogingOkListener(null);
        super.onDestroy();
    }

}
