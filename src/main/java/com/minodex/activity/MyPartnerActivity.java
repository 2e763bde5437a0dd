/*
 * Shows the signed-in user's partner list in a pull-to-refresh list, with a header that holds a
 * commission figure. initView wires up the title bar, the header and the swipe layout. initData
 * checks that a user and a location are set before it builds the adapter and sends the first
 * request. requestData sends the page, a page size of 50, the user id and the coordinates, then
 * appends the returned partners and writes the commission into the header. Refresh clears the list
 * and reloads page 1, while load-more only closes its spinner. Tapping a row opens a preview
 * screen for that partner.
 */
package com.minodex.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestAllpartner;
import com.minodex.bean.result.AllpartnerResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectUtil;
import com.minodex.utils.SoleUtils;

import java.lang.reflect.Field;
import java.util.List;

public class MyPartnerActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView    mRecyclerView;
    /**
     * Header inflated in initView and placed above the rows in initData; its tv_username view is
     * used for the commission, not a name.
     */
    private View            mHeardView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView tv_1;
    /**
     * Page number sent with each request; only onRefresh writes it, and always back to 1.
     */
    private int mCurrentPage =1;
    private InnerAdapter mInnerAdapter;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    private void findViews() {

        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvRight.setText("明细");
        tvTitle.setText("我的合伙人");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

tvRight.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        goToActivityByClass(MyPartnerActivity.this,DetailsActivity.class);
    }
});
    }

    @Override
    protected void onLCreate() {

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_partner_recycleview;
    }

    @Override
    protected void initView() {
        findViews();
        // Inflated with no parent so it can be handed to the adapter as a header instead of being
        // attached to the activity layout.
        mHeardView = LayoutInflater.from(this).inflate(R.layout.activity_my_partner, null, false);
        tv_1 = (TextView) mHeardView.findViewById(R.id.tv_username);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // Both listeners point to this activity, so swipe gestures end up in onRefresh and
        // onLoadMore below.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initData() {
        // requestData reads currentUser.data.id, so without a user the screen closes with a toast
        // before any adapter or request is made.
        if (BaseApplication.currentUser==null){
            showToast("请登录");
            finish();
            return;
        }
        // The request needs bdLocation for its coordinates; when it is missing the user is sent to
        // CityPickerActivity and this screen closes instead of waiting for the choice.
        if (BaseApplication.bdLocation==null){
            showToast("请选择城市");
            goToActivityByClass(getActivity(), CityPickerActivity.class);
            finish();
            return;
        }else {
            // The adapter starts with null data; rows arrive later through addData in requestData,
            // and the empty view covers the time before that.
            mInnerAdapter = new InnerAdapter(R.layout.item_my_collection, null);
            mInnerAdapter.setEmptyView(true,getEmptyView());
            mInnerAdapter.addHeaderView(mHeardView);
            mInnerAdapter.isFirstOnly(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mInnerAdapter);
            requestData();
        }

    }

    @Override
    protected void listener() {

    }

    /**
     * Builds the request from the current page and the global user and location, then merges the
     * reply into the adapter. Both spinners are stopped on either outcome, so a pull never stays
     * in the loading state.
     */
    private void requestData() {
        RequestAllpartner bean = new RequestAllpartner();
        bean.page=mCurrentPage+"";
        bean.pagenum="50";
        bean.us_id=BaseApplication.currentUser.data.id;
        // The x coordinate is sent as lat and y as lng.
        bean.lat=BaseApplication.bdLocation.x+"";
        bean.lng=BaseApplication.bdLocation.y+"";

        getModel().getRequestAllpartnerResult(bean, new ICallBack<AllpartnerResult>() {
            @Override
            public void onResult(AllpartnerResult bean, String msg) {
                // A null result means the call gave no data; msg is shown and the list is left as
                // it was.
                if (bean==null){
                    showToast(msg);
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    return;
                }else {
                    // addData appends, so earlier rows stay; onRefresh clears the list first so
                    // they are not shown twice.
                    mInnerAdapter.addData(bean.getData().getPartner());
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    tv_1.setText(bean.getData().getCommission()+"");
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // No further page is requested here; the footer spinner is only closed, so the list holds
        // just what page 1 returned.
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        mCurrentPage=1;
        // Cleared before requesting because requestData appends its result to whatever the adapter
        // already holds.
        mInnerAdapter.getData().clear();
        mInnerAdapter.notifyDataSetChanged();
       requestData();
    }

    /**
     * Binds one partner row: logo, name, area, distance, a star image taken from the score, and a
     * click that opens PreViewActivity.
     */
    private class InnerAdapter extends BaseQuickAdapter<AllpartnerResult.DataBean.PartnerBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<AllpartnerResult.DataBean.PartnerBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AllpartnerResult.DataBean.PartnerBean item) {
            SoleUtils.bind((ImageView) helper.getView(R.id.iv_1), item.getCo_img(), false);
            helper.setText(R.id.tv_username, item.getCo_name());
            helper.setText(R.id.tv_2,item.area+"");
            helper.setText(R.id.tv_3, item.distance);
            final ImageView iv2 = (ImageView) helper.getView(R.id.iv_2);
            try {
                // Only the first character of co_score is read, so "4.5" gives star level 4. If
                // the score is missing, empty or does not start with a digit, the exception is
                // caught and iv_2 is hidden.
                String str = item.co_score.substring(0,1);
                int mark=Integer.parseInt(str);
                iv2.setImageResource(ProjectUtil.getStarImg(mark));
                iv2.setVisibility(View.VISIBLE);
            } catch (RuntimeException e) {
                e.printStackTrace();
                iv2.setVisibility(View.GONE);
            }

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // co_id is passed under the key goods_id, and the name under co_name.
                    Intent intent=new Intent(mContext,PreViewActivity.class);
                    intent.putExtra("goods_id",item.co_id);
                    intent.putExtra("co_name",item.co_name);
                    mContext.startActivity(intent);
                }
            });

        }
    }

        // Looks up a generated R resource id by type and name via reflection; -1 if not found.
        public int getFieldValue(String typeName, String fieldName, Context context) {
            // Stays -1 when the R class or the field is missing, or when any other exception
            // occurs, since the catch discards it.
            int value = -1;
            try {
                // Builds a nested class name such as <package>.R$layout for typeName "layout";
                // getField then finds the public static field, and getInt(null) reads it with no
                // instance.
                Class<?> type = Class.forName(context.getPackageName() + ".R$" + typeName);
                Field field = type.getField(fieldName);
                value = field.getInt(null);
            } catch (Exception e) {
            }
            return value;
        }
}
