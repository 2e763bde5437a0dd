/*
 * Lists the user's vouchers for one state as a paged list with pull-to-refresh and load-more.
 * requestVolData sends the page number, a page size of 20, the current user id and a state of "0",
 * "1" or "2". It then appends the reply to the adapter and switches between the empty text and the
 * list. The chosen state also drives how each row is styled, and both swipe gestures reuse the tab
 * last requested. A row tap reports the voucher name to the static listener and closes the
 * activity.
 */
package com.minodex.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.MyCardsActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestVol;
import com.minodex.bean.result.RequestVolResult;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;

import java.util.List;

public class CardFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener{

    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView emptyView;
    private RecyclerView mRecyclerView;
    /**
     * Copied from MyCardsActivity.mCurrentTab when the fragment is created; after that only
     * requestVolData changes it, and convert reads it for every row.
     */
    private int mCurrentState = MyCardsActivity.mCurrentTab;
    private InnerAdapter mInnerAdapter;
    /**
     * 1-based page number sent with each request; load-more raises it, and a failed reply lowers
     * it again but never below 1.
     */
    private int mCurrentPage = 1;
    private int mCurrentTabe = 0;
    /**
     * Static, so one listener is shared by every instance of this fragment and outlives any single
     * one.
     */
    private static OnKaJuanSelectedListener listener;
    @Override
    protected int bindLayout() {
        return R.layout.fragment_card;
    }

    @Override
    protected void setInitView(View mRootView) {
        emptyView = (TextView)mRootView.findViewById(R.id.emptyView);
        swipeToLoadLayout = (SwipeToLoadLayout)mRootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        mRecyclerView = (RecyclerView)mRootView.findViewById(R.id.swipe_target);
        mInnerAdapter = new InnerAdapter(R.layout.item_ka_juan_1,null);
        mInnerAdapter.isFirstOnly(false);
        mInnerAdapter.setEmptyView(true,getlActivity().getEmptyView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mInnerAdapter);
    }

    @Override
    protected void setInitData() {
        requestVolData(mCurrentState);
    }

    private void requestVolData(int i) {
        mCurrentTabe=i;
        RequestVol bean=new RequestVol();
        bean.page=""+mCurrentPage;
        bean.pagenum="20";
        bean.us_id= BaseApplication.currentUser.data.id;
        // Any value other than 0, 1 or 2 falls back to state 0, so requestVolData(5) both sends
        // "0" and styles rows as state 0.
        switch (i) {
            case 0:
                mCurrentState = 0;
                bean.state="0";
                break;
            case 1:
                mCurrentState = 1;
                bean.state="1";
                break;
            case 2:
                mCurrentState = 2;
                bean.state="2";
                break;
            default:
                mCurrentState = 0;
                bean.state="0";
                break;
        }
        getModel().getRequestVolResult(bean,new ICallBack<RequestVolResult>() {
            @Override
            public void onResult(RequestVolResult bean, String error) {
                // Both indicators are stopped first, whichever gesture started the request and
                // whatever the reply holds.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try{
                    // addData appends, so pages stack up until onRefresh clears the list.
                    mInnerAdapter.addData(bean.data.vol);
                    //刷新数据以后对视图控件显示进行控制
                    if (mInnerAdapter.getData()!=null && mInnerAdapter.getData().size() >= 1){
                        emptyView.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // A null reply or missing data throws here. Stepping the page back means the
                    // next load-more asks for the same page again: for example, 3 drops back to 2,
                    // so the retry sends 3.
                    if (mCurrentPage > 1) mCurrentPage--;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore() {
        // Raises the page before requesting, on the same state as the last request.
        mCurrentPage++;
        requestVolData(mCurrentTabe);
    }

    /**
     * Clears the rows and restarts from page 1 before asking again, so the fresh reply is not
     * appended to old rows.
     */
    @Override
    public void onRefresh() {
        //处理空视图状态和动画效果
        mInnerAdapter.setNewData(null);
        //重置页数
        mCurrentPage=1;
        if (mInnerAdapter.getData()!=null && mInnerAdapter.getData().size() > 0){
            //将数据清除
            mInnerAdapter.setNewData(null);
        }
        requestVolData(mCurrentTabe);
    }

    private class InnerAdapter extends BaseQuickAdapter<RequestVolResult.DataBean.VolBean,BaseViewHolder>{

        public InnerAdapter(int layoutResId, List<RequestVolResult.DataBean.VolBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RequestVolResult.DataBean.VolBean item) {
            // State 0 shows the gift background with no stamp image; state 1 shows has_failure and
            // state 2 has_been_used, both on the plain background.
            helper.getView(R.id.layout_bg).setBackgroundResource(mCurrentState == 0 ? R.drawable.gift_certificate : R.drawable.nor);
            helper.setVisible(R.id.image,mCurrentState != 0);
            helper.setImageResource(R.id.image,mCurrentState == 1 ? R.drawable.has_failure : R.drawable.has_been_used);
            helper.setText(R.id.tv_username,item.vo_money + "\n抵用劵");
            helper.setText(R.id.tv_2,item.vo_name);
            helper.setText(R.id.tv_3,item.vo_sdate + " 至 " + item.vo_edate);
            // Tapping does nothing unless a listener was set with setOnKaJuanSelectedListener.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onOnKaJuanSelected(item.vo_name);
                        getlActivity().finish();
                    }
                }
            });

        }
    }
    public static void setOnKaJuanSelectedListener(OnKaJuanSelectedListener listeners){
        listener=listeners;
    }

    public interface OnKaJuanSelectedListener {
        void onOnKaJuanSelected(String name);
    }

}
