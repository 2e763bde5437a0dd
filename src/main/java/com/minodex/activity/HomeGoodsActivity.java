/*
 * Shows a paged list of companies for one category, passed in the launching intent, near the
 * device's located city. The list header has three filter bars: a town picker, a category grid and
 * a sort menu. Choosing a town or a sort order resets the page to 1, clears the list and reloads
 * after a short delay. setDataByRefresh builds each request from the shared fields mCurrentCityId,
 * mCurrentSort, mCurrentPage and mCurrentModel, then appends the results to InnerAdapter.
 * Pull-to-refresh starts again from page 1 and load-more asks for the next page. initData and
 * listener use views found in initView, so initView has to run before them.
 */
package com.minodex.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.CityCarAdapter;
import com.minodex.adapter.ClassificationAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.ReqeustCompanycate_new;
import com.minodex.bean.requst.RequestFindtown_new;
import com.minodex.bean.requst.Request_company_get_type_v2;
import com.minodex.bean.result.ReqeustCompanycate_newResult;
import com.minodex.bean.result.RequestFindtown_newResult;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the three header bars and as the refresh and load-more listener
 * for the SwipeToLoadLayout that wraps the list.
 */
public class HomeGoodsActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    private RecyclerView mRecyclerView;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private View mHeardView;
    private TextView mTv_Fu_Jing;
    private SwipeToLoadLayout swipeToLoadLayout;
    private String mCurrentCityId = "0";//城市id 全部
    /**
     * Category string read from the "CurrentIntent" extra; it is sent as catgory in both the
     * company request and the category-type request.
     */
    private String mCurrentModel;
    /**
     * Towns for the town popup; index 0 is always the placeholder with id "0" that
     * setCityByRefresh adds, followed by the server's towns.
     */
    private List<RequestFindtown_newResult.DataBean> mCurrentCity;
    private TextView mTv_Pai_Xu;
    /**
     * Sort code sent with each request; the three rows of the sort popup set it to "0", "1" or
     * "2".
     */
    private String mCurrentSort = "0";
    private TextView mTv_Fen_lei;
    /**
     * Category adapter cached after the first successful type request, so the category list is
     * fetched at most once per activity instance.
     */
    private ClassificationAdapter mAdapterType;
    /**
     * Reset to 1 by every filter change and refresh, and raised by one for each load-more.
     */
    private int mCurrentPage = 1;//第几页
    private String mCurrentTitle;
    /**
     * Header bars: ll opens the town popup and rl2 opens the sort popup, and rl_center (below)
     * opens the category popup.
     */
    RelativeLayout ll, rl2;
    private RelativeLayout rl_center;

    /**
     * The title comes from the "CurrentTitle" extra and is set only when non-empty, otherwise the
     * layout's own text stays; the left icon closes the activity.
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        if (!LoLUtils.isEmpty(mCurrentTitle)) {
            tvTitle.setText(mCurrentTitle);
        }

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a new full-screen dropdown under parent on every call and lists mCurrentCity in a
     * grid; picking a town filters the company list by it.
     */
    private void showPopupWindow(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_popwindow_view, null);
        // 设置按钮的点击事件
        ImageView iv_1 = (ImageView) contentView.findViewById(R.id.iv_1);
        // The popup is given the whole display's width and height, so it covers the screen below
        // the anchor.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();//获取屏幕宽
        int height = wm.getDefaultDisplay().getHeight();//获取屏幕高
        final PopupWindow popupWindow = new PopupWindow(contentView,
                width, height);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        // Focusable, outside-touchable and given a background drawable, so a tap outside the
        // content or the back key closes it.
        popupWindow.setOutsideTouchable(true);
        //设置动画的样式
        popupWindow.setAnimationStyle(R.style.popwindow_anim_down);
        //设置背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.showAsDropDown(parent, 0, 0);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        final GridView listview = (GridView) contentView.findViewById(R.id.listview_1);
        // The adapter reads the live mCurrentCity list, so if the town request has not returned
        // yet only the placeholder entry is listed.
        CityCarAdapter adapter = new CityCarAdapter(mCurrentCity);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //城市id
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking entry 0 sends town "0", the placeholder; any other entry sends that
                // town's ci_id with the next request.
                mCurrentCityId = mCurrentCity.get(position).ci_id;
                mTv_Fu_Jing.setText(mCurrentCity.get(position).ci_name);
                mTv_Fu_Jing.setTextColor(getResources().getColor(R.color.bg_color));

                // Page 1 and an empty list, so the next response replaces the old rows and is not
                // added after them.
                mCurrentPage = 1;
                carBeautifulAdapter.getData().clear();
                carBeautifulAdapter.notifyDataSetChanged();
                // After 200 ms the popup closes and the loading dialog opens; setDataByRefresh
                // closes that dialog in its callback or on its early return.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        getDialog().show();
                        setDataByRefresh();
                    }
                }, 200L);
            }
        });
    }

    /**
     * Same popup layout as the town picker, but a three-column grid of the categories under
     * mCurrentModel.
     */
    private void showPopupWindow_center(RelativeLayout rl_center) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_popwindow_view, null);
        // 设置按钮的点击事件
        ImageView iv_1 = (ImageView) contentView.findViewById(R.id.iv_1);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();//获取屏幕宽
        int height = wm.getDefaultDisplay().getHeight();//获取屏幕高
        final PopupWindow popupWindow = new PopupWindow(contentView,
                width, height);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置动画的样式
        popupWindow.setAnimationStyle(R.style.popwindow_anim_down);
        //设置背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.showAsDropDown(rl_center, 0, 0);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        final GridView listview = (GridView) contentView.findViewById(R.id.listview_1);
        listview.setNumColumns(3);


        // The first open requests the types; later opens reuse mAdapterType. On a failed request
        // (null result) the message is shown and mAdapterType stays null, so the next open asks
        // again.
        if (mAdapterType == null) {

            Request_company_get_type_v2 bean = new Request_company_get_type_v2();
            bean.catgory = mCurrentModel;
            getModel().getRequest_company_get_type_v2(bean, new ICallBack<Result_order_getTwoclass>() {

                @Override
                public void onResult(Result_order_getTwoclass bean, String msg) {
                    if (bean == null) {
                        showToast(msg);
                        return;
                    }
                    // The adapter is attached inside the callback, so the grid is empty until the
                    // response arrives.
                    mAdapterType = new ClassificationAdapter(BaseActivity.getActivity(), bean.data);
                    listview.setAdapter(mAdapterType);


                }
            });
        } else {
            listview.setAdapter(mAdapterType);
        }


    }


    @Override
    protected void onLCreate() {
        // A missing extra leaves the field null; in setDataByRefresh the "" + concatenation then
        // sends it as the text "null".
        mCurrentModel = getIntent().getStringExtra("CurrentIntent");
        mCurrentTitle = getIntent().getStringExtra("CurrentTitle");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_goods;
    }

    @Override
    protected void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);

        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        // The header is inflated without a parent because initData hands it to the adapter as a
        // header row, so it scrolls with the list.
        mHeardView = LayoutInflater.from(BaseActivity.getActivity()).inflate(R.layout.activity_car_beautiful, null, false);
        initHeardView(mHeardView);
        findViews();
    }


    private void initHeardView(View mHeardView) {
        ll = (RelativeLayout) mHeardView.findViewById(R.id.ll);
        rl2 = (RelativeLayout) mHeardView.findViewById(R.id.rl2);
        rl_center = (RelativeLayout) mHeardView.findViewById(R.id.rl_center);
        mTv_Fu_Jing = (TextView) mHeardView.findViewById(R.id.tv_username);
        mTv_Pai_Xu = (TextView) mHeardView.findViewById(R.id.tv_2);
        mTv_Fen_lei = (TextView) mHeardView.findViewById(R.id.tv_center);
    }

    @Override
    protected void initData() {
        // Must run after initView, because the header added here is mHeardView, which initView
        // inflates.
        carBeautifulAdapter = new InnerAdapter(R.layout.item_home_, null);
        carBeautifulAdapter.addHeaderView(mHeardView);
        carBeautifulAdapter.isFirstOnly(false);
        // The empty layout is passed to the adapter's setEmptyView together with a true flag.
        carBeautifulAdapter.setEmptyView(true, View.inflate(BaseActivity.getActivity(), R.layout.empty_layout, null));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(BaseActivity.getActivity()));
        mRecyclerView.setAdapter(carBeautifulAdapter);
    }

    @Override
    protected void listener() {

        ll.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl_center.setOnClickListener(this);

        // Starts the first company load and then the town list; both are asynchronous, so the
        // towns may arrive after the first companies.
        try {
            setDataByRefresh();
            setCityByRefresh();

        } catch (Exception e) {

        }

    }

    /**
     * Rebuilds mCurrentCity from scratch, so an open town popup's adapter keeps the old list. The
     * placeholder goes in first and the server's towns are added after it only when status is 0;
     * any other status shows the server message, and a null result is ignored.
     */
    private void setCityByRefresh() {
        mCurrentCity = new ArrayList<>();

        RequestFindtown_newResult.DataBean object = new RequestFindtown_newResult.DataBean();
        mCurrentCity.add(0, object);
        object.ci_id = "0";
        object.ci_name = "附近全部";

        RequestFindtown_new bean = new RequestFindtown_new();
        // With no location object this line throws before any request; the catch in listener stops
        // it, and mCurrentCity holds only the placeholder.
        bean.city = BaseApplication.bdLocation.city;
        getModel().getRequestFindtown_new(bean, new ICallBack<RequestFindtown_newResult>() {
            @Override
            public void onResult(RequestFindtown_newResult bean, String msg) {
                if (bean != null) {
                    if (bean.status == 0) {
                        mCurrentCity.addAll(bean.data);
                    } else {
                        showToast(bean.msg);
                    }
                }
            }
        });
    }

    /**
     * Created in initData; the popups, refresh and the request callback all clear or fill its
     * data.
     */
    private InnerAdapter carBeautifulAdapter;

    private void setDataByRefresh() {
        try {
            // With no located city the method returns before any request, so the callback below
            // never runs; the refresh, load-more and dialog states are reset here instead.
            if (BaseApplication.bdLocation == null || BaseApplication.bdLocation.city == null) {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                getDialog().dismiss();
                return;
            }

            // The request uses a radius of "1000", the location's x as lat and y as lng, and the
            // shared filter fields.
            ReqeustCompanycate_new bean = new ReqeustCompanycate_new();
            bean.city = "" + BaseApplication.bdLocation.city;
            bean.town = mCurrentCityId;
            bean.km = "1000";
            bean.lat = "" + BaseApplication.bdLocation.x;
            bean.lng = "" + BaseApplication.bdLocation.y;
            bean.page = "" + mCurrentPage;
            // Page size 10; the callback compares the returned count with this same 10 to decide
            // whether more pages may exist.
            bean.pagenum = "10";
            bean.catgory = "" + mCurrentModel;
            bean.sort = mCurrentSort;
            getModel().getReqeustCompanyCompanycate(bean, new ICallBack<ReqeustCompanycate_newResult>() {
                @Override
                public void onResult(ReqeustCompanycate_newResult bean, String msg) {
                    // Every response, success or failure, first stops both spinners and closes the
                    // dialog opened by the popups.
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    getDialog().dismiss();
                    if (bean == null) {//请求失败
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    } else if (bean.status != 0) {//数据查询失败
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    } else if (bean.data.company.size() == 0) {//所有数据加载完毕
                        swipeToLoadLayout.setLoadMoreEnabled(false);
                    } else {
                        // Rows are appended; for page 1 the caller has already cleared the list,
                        // so only later pages pile up.
                        carBeautifulAdapter.addData(bean.data.company);
                        // Load-more stays on only after a full page: 10 rows keep it on, 7 rows
                        // turn it off. Each failure branch above also turns it off, and a later
                        // refresh that returns a full page turns it back on.
                        swipeToLoadLayout.setLoadMoreEnabled(bean.data.company.size() >= 10 ? true : false);
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View v) {
        // Routes header taps by view id; other ids do nothing.
        switch (v.getId()) {
            case R.id.ll:
                showPopupWindow(ll);
                break;
            case R.id.rl_center:
                showPopupWindow_center(rl_center);
                break;
            /**排序*/
            case R.id.rl2:
                // The sort popup is anchored under ll, the same bar as the town popup.
                showPopupWindow2(ll);
                break;
            default:
                break;
        }
    }

    /**
     * Three-row sort menu. A tapped row shows its marker, colours its own label, copies that label
     * into the header's sort text, sets mCurrentSort and reloads from page 1.
     */
    private void showPopupWindow2(View parent) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.view_popwindow_view2, null);
        // 设置按钮的点击事件
        ImageView iv_1 = (ImageView) contentView.findViewById(R.id.iv_1);
        // Markers for the three rows; at most one is made visible by each tap, the other two
        // become invisible.
        final View iv_111 = contentView.findViewById(R.id.iv_111);
        final View iv_222 = contentView.findViewById(R.id.iv_222);
        final View iv_333 = contentView.findViewById(R.id.iv_333);
        final TextView tv_111 = (TextView) contentView.findViewById(R.id.tv_111);
        final TextView tv_222 = (TextView) contentView.findViewById(R.id.tv_222);
        final TextView tv_333 = (TextView) contentView.findViewById(R.id.tv_333);

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();//获取屏幕宽
        int height = wm.getDefaultDisplay().getHeight();//获取屏幕高
        final PopupWindow popupWindow = new PopupWindow(contentView,
                width, height);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置动画的样式
        popupWindow.setAnimationStyle(R.style.popwindow_anim_down);
        //设置背景色
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置好参数之后再show
        popupWindow.showAsDropDown(parent, 0, 0);
        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.ll_111).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_111.setVisibility(View.VISIBLE);
                iv_222.setVisibility(View.INVISIBLE);
                iv_333.setVisibility(View.INVISIBLE);
                tv_111.setTextColor(getResources().getColor(R.color.bg_color));
                tv_222.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_333.setTextColor(getResources().getColor(R.color.text_color_black));
                mTv_Pai_Xu.setText(tv_111.getText().toString());
                mTv_Pai_Xu.setTextColor(getResources().getColor(R.color.bg_color));
                // Row ll_111 maps to sort "0", ll_222 to "1" and ll_333 to "2"; the code string is
                // what the server receives.
                mCurrentSort = "0";
                mCurrentPage = 1;
                carBeautifulAdapter.getData().clear();
                carBeautifulAdapter.notifyDataSetChanged();
                // The first row waits 200 ms before reloading; the other two rows wait 100 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        getDialog().show();
                        setDataByRefresh();
                    }
                }, 200L);
            }
        });

        contentView.findViewById(R.id.ll_222).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_111.setVisibility(View.INVISIBLE);
                iv_222.setVisibility(View.VISIBLE);
                iv_333.setVisibility(View.INVISIBLE);
                tv_111.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_222.setTextColor(getResources().getColor(R.color.bg_color));
                tv_333.setTextColor(getResources().getColor(R.color.text_color_black));
                mTv_Pai_Xu.setText(tv_222.getText().toString());
                mTv_Pai_Xu.setTextColor(getResources().getColor(R.color.bg_color));
                mCurrentSort = "1";

                mCurrentPage = 1;
                carBeautifulAdapter.getData().clear();
                carBeautifulAdapter.notifyDataSetChanged();
                // Same close, show-dialog and reload steps as the first row, but after 100 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                        getDialog().show();
                        setDataByRefresh();
                    }
                }, 100L);

            }
        });
        contentView.findViewById(R.id.ll_333).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_111.setVisibility(View.INVISIBLE);
                iv_222.setVisibility(View.INVISIBLE);
                iv_333.setVisibility(View.VISIBLE);
                tv_111.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_222.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_333.setTextColor(getResources().getColor(R.color.bg_color));
                mTv_Pai_Xu.setText(tv_333.getText().toString());
                mTv_Pai_Xu.setTextColor(getResources().getColor(R.color.bg_color));
                mCurrentSort = "2";

                mCurrentPage = 1;
                carBeautifulAdapter.getData().clear();
                carBeautifulAdapter.notifyDataSetChanged();
                // The popup is closed inside the delayed run, after the list has already been
                // cleared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();

                        getDialog().show();
                        setDataByRefresh();
                    }
                }, 100L);
            }
        });
    }

    /**
     * The page is raised before the request and stays raised if the request fails; the failure
     * branch then turns load-more off, so no further page is asked for until a refresh.
     */
    @Override
    public void onLoadMore() {

        mCurrentPage++;
        setDataByRefresh();
    }

    /**
     * Clears the rows first so the page-1 response is appended to an empty list; town, sort and
     * category choices stay as they are.
     */
    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        carBeautifulAdapter.getData().clear();
        carBeautifulAdapter.notifyDataSetChanged();
        setDataByRefresh();
    }


    /**
     * Looks up a resource id by reflection in the generated R inner class under the context's
     * package name; for example typeName "layout" and fieldName "item_home_" read
     * R$layout.item_home_. Any failure, such as a missing class or field, returns -1.
     */
    public int getFieldValue(String typeName, String fieldName, Context context) {
        int i = -1;
        try {
            Class<?> clazz = Class.forName(context.getPackageName() + ".R$" + typeName);
            Field myType = clazz.getField(fieldName);
            i = myType.getInt(null);
        } catch (Exception ignored) {
        }
        return i;
    }


    /**
     * Binds one company row per CompanyBean; it is a non-static inner class, so it keeps a
     * reference to this activity.
     */
    public class InnerAdapter extends BaseQuickAdapter<ReqeustCompanycate_newResult.DataBean.CompanyBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<ReqeustCompanycate_newResult.DataBean.CompanyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReqeustCompanycate_newResult.DataBean.CompanyBean item) {
            // The distance text is shown only when null_latlng is non-zero; when it is 0 the row
            // hides it.
            helper.setVisible(R.id.tv_oil_moeny, item.null_latlng != 0);
            helper.setText(R.id.tv_username, item.co_name);
            helper.setText(R.id.tv_2, item.area);
            helper.setText(R.id.tv_oil_moeny, item.distance);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens PreViewActivity with the company's co_id under the key
                    // "goods_id" and its name under "co_name".
                    Intent intent = new Intent(mContext, PreViewActivity.class);
                    intent.putExtra("goods_id", item.co_id);
                    intent.putExtra("co_name", item.co_name);
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.tv_3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tv_3 button opens PayActivity with co_id sent twice, as "goods_id" and
                    // as "co_id", together with the name.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("goods_id", item.co_id);
                    intent.putExtra("co_name", item.co_name);
                    intent.putExtra("co_id", item.co_id);
                    mContext.startActivity(intent);
                }
            });
            // Both blocks are hidden on every bind, so a recycled row never shows them.
            helper.setVisible(R.id.ll_1, false);
            helper.setVisible(R.id.ll_2, false);
            ImageView tv_rating = helper.getView(R.id.tv_rating);
            try {
                // Only the first character of the score counts: "4.5" gives mark 4. A first
                // character that is not a digit hides the rating image.
                String str = item.co_score.substring(0, 1);
                // A null or empty co_score also throws here, and the catch hides the rating image.
                int mark = Integer.parseInt(str);
                // The one-digit mark is passed to ProjectUtil.getStarImg, which returns the
                // drawable shown.
                tv_rating.setImageResource(ProjectUtil.getStarImg(mark));
                tv_rating.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                tv_rating.setVisibility(View.GONE);
            }


            ImageView view = helper.getView(R.id.iv_1);
            // Loads the company image from co_img into the row's iv_1 view through SoleUtils.bind,
            // with its flag set to false.
            SoleUtils.bind(view, item.co_img, false);
        }

    }
}
