/*
 * Shows a paged list of nearby companies for one category, with a grid of sub-category chips above
 * it. getHeardData fetches the chips for the fixed parent category and puts this fragment's chip
 * callback into a static slot. A chip tap goes through that slot: the callback marks the chip
 * selected, stores its id as the list filter and sets the layout refreshing. onRefresh resets to
 * page 1 and empties the list, and onLoadMore advances the page. Both then call setDataByRefresh,
 * which builds the request from the location in BaseApplication and appends each returned page to
 * InnerAdapter.
 */
package com.minodex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.PreViewActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.ReqeustCompanycate_new;
import com.minodex.bean.requst.Request_companyg_et_type_v2;
import com.minodex.bean.result.ReqeustCompanycate_newResult;
import com.minodex.bean.result.Resultt_companyg_et_type_v2;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;

import java.util.List;

public class DaoLuLeftFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    private InnerAdapter mAdapter;
    private RecyclerView mRecyclerView;


    private IconsAdapter iconsAdapter;
    /**
     * Page sent with each request. onRefresh sets it to 1 and onLoadMore raises it;
     * setDataByRefresh lowers it again when no request can be sent.
     */
    private int mCurrentPage = 1;

    private SwipeToLoadLayout swipeToLoadLayout;


    @Override
    protected int bindLayout() {
        return R.layout.fragment_dao_lu;
    }


    private TextView tv_address;
    private RecyclerView mRvIcons;


    @Override
    protected void setInitView(View mRootView) {

        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.swipe_target);
        tv_address = mRootView.findViewById(R.id.tv_address);
        mRvIcons = mRootView.findViewById(R.id.rv_icons);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getlActivity()));
        // Chips are laid out three per row.
        mRvIcons.setLayoutManager(new GridLayoutManager(getlActivity(), 3));
        swipeToLoadLayout = (SwipeToLoadLayout) mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Starts with no rows, so the empty view shows until addData in setDataByRefresh supplies
        // some.
        mAdapter = new InnerAdapter(R.layout.item_home_, null);
        mAdapter.setEmptyView(true, getlActivity().getEmptyView());
        mRecyclerView.setAdapter(mAdapter);


    }


    @Override
    protected void setInitData() {
        // Nothing here calls setDataByRefresh directly, so the first page is requested only
        // through the refresh listener registered in setInitView.
        swipeToLoadLayout.setRefreshing(true);
        getHeardData();
    }


    @Override
    public void onLoadMore() {
        // Incremented before the request; if no location is available, setDataByRefresh steps it
        // back so the same page is asked for next time.
        mCurrentPage += 1;
        setDataByRefresh();
    }


    @Override
    public void onRefresh() {
        try {
            // The page resets and the old rows are cleared before the request, so first-page
            // results never land after stale rows. Any exception is swallowed, and nothing here
            // then stops the refresh indicator.
            mCurrentPage = 1;
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            setDataByRefresh();
        } catch (Exception e) {

        }
    }

    private void setDataByRefresh() {
        try {
            // A request goes out only when both a location and its city are known; otherwise the
            // else branch just stops the indicators.
            if (BaseApplication.bdLocation != null && BaseApplication.bdLocation.city != null) {

                ReqeustCompanycate_new bean = new ReqeustCompanycate_new();

                bean.city = "" + BaseApplication.bdLocation.city;
                bean.town = "0";
                bean.km = "5000";
                bean.lat = "" + BaseApplication.bdLocation.x;
                bean.lng = "" + BaseApplication.bdLocation.y;
                bean.page = "" + mCurrentPage;
                // This page size is also the threshold in the callback, where a page with fewer
                // than 10 rows is treated as the last one.
                bean.pagenum = "10";
                // Holds the id of the tapped chip, or the parent category until a chip is tapped.
                bean.catgory = catgory_type_id;
                bean.sort = "0";
                getModel().getReqeustCompanyCompanycate(bean, new ICallBack<ReqeustCompanycate_newResult>() {
                    @Override
                    public void onResult(ReqeustCompanycate_newResult bean, String msg) {
                        // Both indicators are stopped on every result, whether the request came
                        // from a refresh or a load-more.
                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A null result, a nonzero status or an empty company list all disable
                        // load-more. Only status 0 with rows appends data.
                        if (bean == null) {
                            swipeToLoadLayout.setLoadMoreEnabled(false);
                        } else {
                            if (bean.status != 0) {
                                swipeToLoadLayout.setLoadMoreEnabled(false);
                            } else {
                                if (bean.data.company.size() == 0) {
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                } else {
                                    mAdapter.addData(bean.data.company);
                                    // Example: 10 rows keep load-more enabled, while 7 rows mark
                                    // this as the last page and disable it.
                                    swipeToLoadLayout.setLoadMoreEnabled(bean.data.company.size() < 10 ? false : true);
                                }
                            }
                        }
                    }

                });


            } else {
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                // Undoes the increment from onLoadMore so the skipped page is requested again.
                // Page 1 is never lowered to 0.
                if (mCurrentPage > 1) {
                    mCurrentPage -= 1;
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Parent category used for the chip request; it also seeds each instance's catgory_type_id.
     */
    private static String catgory_id = "272";


    /**
     * Per-instance list filter, replaced by the ct_id of each tapped chip.
     */
    private String catgory_type_id = catgory_id;

    /**
     * Fills the address line and the chip grid, and installs this fragment's chip callback in the
     * static slot shared by all instances of the class.
     */
    public void getHeardData() {


        // Without a location, the address text keeps whatever the layout gives it.
        if (BaseApplication.bdLocation != null) {
            tv_address.setText("当前：" + BaseApplication.bdLocation.addrStr);
        }

        Request_companyg_et_type_v2 bean = new Request_companyg_et_type_v2();

        bean.catgory = catgory_id;

        getModel().getRequest_companyg_et_type_v2(bean, new ICallBack<Resultt_companyg_et_type_v2>() {
            @Override
            public void onResult(Resultt_companyg_et_type_v2 bean, String msg) {
                // The chip adapter is created only for a non-empty result. Otherwise iconsAdapter
                // stays null and the chip callback below does nothing.
                if (bean != null && bean.data != null && bean.data.size() > 0) {

                    iconsAdapter = new IconsAdapter(bean);
                    mRvIcons.setAdapter(iconsAdapter);

                }
            }
        });


        // Also stored in chipCallBack so that onDestroy can tell whether the static slot still
        // holds this instance's callback.
        setCallBack(chipCallBack = new ICallBack<Resultt_companyg_et_type_v2.DataBean>() {
            @Override
            public void onResult(Resultt_companyg_et_type_v2.DataBean bean1, String msg) {
                if (iconsAdapter != null) {
                    // Single selection: every chip is cleared and only the one with a matching
                    // ct_id is set. This overrides the toggle in the click handler, so a tapped
                    // chip always ends up selected.
                    List<Resultt_companyg_et_type_v2.DataBean> icons = iconsAdapter.getData();
                    for (int i = 0; i < icons.size(); i++) {
                        icons.get(i).is_selectd = false;
                        if (bean1.ct_id.equals(icons.get(i).ct_id)) {
                            icons.get(i).is_selectd = true;
                        }
                    }
                    iconsAdapter.setNewData(icons);
                    catgory_type_id = bean1.ct_id;
                    // No request is made here directly; reloading the list with the new filter
                    // relies on this refresh state reaching onRefresh.
                    swipeToLoadLayout.setRefreshing(true);

                }
            }
        });


    }


    /**
     * Static, so it is shared by every instance of this class, and the latest getHeardData call
     * decides which fragment handles chip taps.
     */
    public static ICallBack<Resultt_companyg_et_type_v2.DataBean> iCallBack;


    public static void setCallBack(ICallBack<Resultt_companyg_et_type_v2.DataBean> callBack) {
        iCallBack = callBack;
    }

    private ICallBack<Resultt_companyg_et_type_v2.DataBean> chipCallBack;

    @Override
    public void onDestroy() {
        // Clears the static slot only if it still holds this instance's callback, so a newer
        // instance that has registered its own is not cut off.
        if (iCallBack == chipCallBack) {
            setCallBack(null);
        }
        chipCallBack = null;
        super.onDestroy();
    }


    /**
     * Binds the chip grid from the result's data list. chipCallBack edits the adapter's own items
     * through getData.
     */
    private class IconsAdapter extends BaseQuickAdapter<Resultt_companyg_et_type_v2.DataBean, BaseViewHolder> {


        public IconsAdapter(Resultt_companyg_et_type_v2 data) {
            super(R.layout.item_image, data.data);

        }

        @Override
        protected void convert(BaseViewHolder helper, Resultt_companyg_et_type_v2.DataBean item) {
            TextView tv_show_item = helper.getView(R.id.tv_show_item);


            tv_show_item.setText(item.ct_name);
            // Unselected chips get grey text and the selected chip white text. The style is
            // redrawn from is_selectd on every bind.
            if (!item.is_selectd) {
                tv_show_item.setBackgroundResource(R.drawable.bg_grey_stroke_yes);
                tv_show_item.setTextColor(Color.GRAY);
            } else {
                tv_show_item.setBackgroundResource(R.drawable.bg_grey_stroke);
                tv_show_item.setTextColor(Color.WHITE);
            }
            tv_show_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggled here, but when iCallBack is set its handler resets every flag and
                    // selects this chip. Without a callback only the flag changes and nothing is
                    // redrawn.
                    item.is_selectd = !item.is_selectd;
                    if (iCallBack != null) {
                        iCallBack.onResult(item, "");
                    }


                }
            });
        }


    }


    /**
     * Binds one company row: name, area, distance, rating and image. A row tap opens
     * PreViewActivity, and the call button either dials or opens the same screen.
     */
    public class InnerAdapter extends BaseQuickAdapter<ReqeustCompanycate_newResult.DataBean.CompanyBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<ReqeustCompanycate_newResult.DataBean.CompanyBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, final ReqeustCompanycate_newResult.DataBean.CompanyBean item) {

            // Distance is shown only when null_latlng is nonzero.
            helper.setVisible(R.id.tv_oil_moeny, item.null_latlng != 0);
            helper.setText(R.id.tv_username, item.co_name);
            helper.setText(R.id.tv_2, item.area);
            helper.setText(R.id.tv_oil_moeny, item.distance);
            // A row tap opens PreViewActivity, passing the company id as goods_id along with its
            // name.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InnerAdapter.this.mContext, PreViewActivity.class);
                    intent.putExtra("goods_id", item.co_id);
                    intent.putExtra("co_name", item.co_name);
                    InnerAdapter.this.mContext.startActivity(intent);
                }
            });


            TextView call_phone = helper.getView(R.id.tv_3);
            call_phone.setVisibility(View.VISIBLE);
            call_phone.setText("  呼叫  ");

            call_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no phone number, the call button opens the same PreViewActivity
                        // screen as a row tap. Otherwise a confirmation dialog appears and the
                        // call starts only from its confirm callback.
                        if (LoLUtils.isEmpty(item.co_call)) {
                            Intent intent = new Intent(InnerAdapter.this.mContext, PreViewActivity.class);
                            intent.putExtra("goods_id", item.co_id);
                            intent.putExtra("co_name", item.co_name);
                            startActivity(intent);

                        } else {

                            showMsgDialog("即将拨打: " + item.co_call, "立即呼叫", "取消", new ICallBack<String>() {
                                @Override
                                public void onResult(String bean, String msg) {
                                    Intent intent = new Intent();
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, so the dialog is the only confirmation step. On
                                    // Android it needs the CALL_PHONE permission.
                                    intent.setAction("android.intent.action.CALL");
                                    intent.setData(Uri.parse("tel:" + item.co_call));

                                    startActivity(intent);
                                }
                            }, null);

                        }
                    } catch (Exception e) {

                    }
                }
            });


            // Reset on every bind because rows are recycled; this adapter never shows these two
            // sections.
            helper.setVisible(R.id.ll_1, false);
            helper.setVisible(R.id.ll_2, false);

            ImageView tv_rating = helper.getView(R.id.tv_rating);

            try {
                // Only the first character of the score counts: "4.5" gives 4, "10" gives 1. A
                // non-digit first character throws NumberFormatException, and the rating image is
                // hidden.
                String str = item.co_score.substring(0, 1);
                int mark = Integer.parseInt(str);
                tv_rating.setImageResource(ProjectUtil.getStarImg(mark));
                tv_rating.setVisibility(View.VISIBLE);

            } catch (Exception e) {
                e.printStackTrace();
                // Also reached when co_score is null or empty, because substring then throws.
                tv_rating.setVisibility(View.GONE);
            }

            ImageView iv_1 = helper.getView(R.id.iv_1);

            SoleUtils.bind(iv_1, item.co_img, false);


        }


    }

}
