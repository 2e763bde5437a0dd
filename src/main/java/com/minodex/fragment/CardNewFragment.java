/*
 * Lists the user's general-use vouchers for one state as a paged list with pull-to-refresh and
 * load-more. It uses the same request, paging and empty-view flow as CardFragment, but sends the
 * convert-list request. Here the state lives in the static MyCardsActivity.mCurrentTab:
 * setInitData reads it, requestVolData writes it, and convert reads it again for every row. Any
 * other code that changes that field therefore also changes how rows draw. In tab 1, rows not yet
 * rated get an evaluate button that opens PayOrderEvaluateActivity. A row tap reports the card id
 * to the static listener and opens CardDetailActivity.
 */
package com.minodex.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.activity.CardDetailActivity;
import com.minodex.activity.MyCardsActivity;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.EvaVO;
import com.minodex.bean.requst.RequestConvertlist;
import com.minodex.bean.result.RequestConvertlistResult;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;

import java.util.List;

public class CardNewFragment extends BaseFragment implements OnRefreshListener,OnLoadMoreListener{

    private SwipeToLoadLayout swipeToLoadLayout;
    private TextView emptyView;
    private RecyclerView mRecyclerView;

    private InnerAdapter mInnerAdapter;
    private int mCurrentPage = 1;
    /**
     * Starts at 1, but the first request from setInitData overwrites it with
     * MyCardsActivity.mCurrentTab.
     */
    private int mCurrentTabe = 1;
    /**
     * Static, so one listener is shared by every instance of this fragment and stays set after any
     * one of them goes away.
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mInnerAdapter = new InnerAdapter(R.layout.item_ka_juan_3,null);
        mInnerAdapter.setEmptyView(true,getlActivity().getEmptyView());
        mRecyclerView.setAdapter(mInnerAdapter);
    }

    @Override
    protected void setInitData() {

        requestVolData(MyCardsActivity.mCurrentTab);
    }

    private void requestVolData(int i) {
        mCurrentTabe=i;
        RequestConvertlist bean=new RequestConvertlist();
        bean.page=""+mCurrentPage;
        bean.pagenum="20";
        bean.us_id= BaseApplication.currentUser.data.id;
        // Writes the static tab value as well as the request state; an unknown value such as 7
        // resets both to 0.
        switch (i) {
            case 0:
                MyCardsActivity.mCurrentTab = 0;
                bean.state="0";
                break;
            case 1:
                MyCardsActivity.mCurrentTab = 1;
                bean.state="1";
                break;
            case 2:
                MyCardsActivity.mCurrentTab = 2;
                bean.state="2";
                break;
            default:
                MyCardsActivity.mCurrentTab = 0;
                bean.state="0";
                break;
        }
        getModel().getRequestConvertlist(bean,new ICallBack<RequestConvertlistResult>() {
            @Override
            public void onResult(RequestConvertlistResult bean, String error) {
                // Both indicators stop first, whichever gesture started the request.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                try{
                    // Appends this page to the rows already shown; onRefresh empties them first.
                    mInnerAdapter.addData(bean.data.list);
                    //刷新数据以后对视图控件显示进行控制
                    if (mInnerAdapter.getData()!=null && mInnerAdapter.getData().size() >= 1){
                        emptyView.setVisibility(View.GONE);
                        swipeToLoadLayout.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.VISIBLE);
                        swipeToLoadLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    // A failure reading the reply, such as a null result, steps the page back so
                    // the next load-more requests the same page again.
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
        // Page 1 becomes 2 here; if that reply fails, the catch in requestVolData returns it to 1.
        mCurrentPage++;
        requestVolData(mCurrentTabe);
    }

    /**
     * Empties the rows and resets the page to 1, so the new first page replaces the list instead
     * of extending it.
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

    private class InnerAdapter extends BaseQuickAdapter<RequestConvertlistResult.DataBean.ListBean,BaseViewHolder>{

        public InnerAdapter(int layoutResId, List<RequestConvertlistResult.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RequestConvertlistResult.DataBean.ListBean item) {

            // The evaluate button appears only for rows whose evastatus is "0" while the tab is 1;
            // a null evastatus hides it.
            if(item.evastatus!=null && item.evastatus.equals("0") && MyCardsActivity.mCurrentTab==1){
                TextView eva=helper.getView(R.id.tv_type);
                eva.setVisibility(View.VISIBLE);
                eva.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The evaluation form gets the card id, dates, shop id, shop name and
                        // image from the row; the remaining fields are fixed strings.
                        EvaVO evaVO = new EvaVO();
                        evaVO.md_id =item.id;//订单编号
                        evaVO.md_order_state = item.adddate;
                        evaVO.md_money ="0" ;
                        evaVO.md_order_time = item.adddate;
                        evaVO.md_finnshed_time = item.endtime;//完成服务
                        evaVO.md_order_sn ="0" ;
                        evaVO.md_evostate = "0";//状态0待评价；1已评价
                        evaVO.co_id = item.company;//商家id
                        evaVO.co_name = item.co_name;//商家名称
                        evaVO.co_img = item.co_img;//商家图片
                        evaVO.ev_goodsid = "0";
                        evaVO.state = "0";
                        evaVO.type = "1";
                        evaVO.ev_service_type = "1";
                        Intent intent = new Intent(mContext, PayOrderEvaluateActivity.class);
                        intent.putExtra("EvaVO", evaVO);
                        mContext.startActivity(intent);
                    }
                });
            }else{
                // Rows are recycled, so the button must be hidden explicitly here, or a row reused
                // from an evaluable item would keep showing it.
                helper.setVisible(R.id.tv_type,false);
            }

            // Tab 0 gets the yellow background and no stamp; tab 2 is stamped has_failure and tab
            // 1 has_been_used.
            helper.getView(R.id.layout_bg).setBackgroundResource(MyCardsActivity.mCurrentTab == 0 ? R.drawable.chart_rectangle_yellow : R.drawable.nor);
            helper.setVisible(R.id.image,MyCardsActivity.mCurrentTab != 0);
            helper.setImageResource(R.id.image,MyCardsActivity.mCurrentTab == 2 ? R.drawable.has_failure : R.drawable.has_been_used);
            helper.setText(R.id.tv_username,"通用劵");
            helper.setText(R.id.tv_2,item.name);
            helper.setText(R.id.tv_3,item.adddate + " 至 " + item.endtime);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a listener set, the id is reported and the activity finished, yet the
                    // detail page below still opens; without one, only the detail page opens.
                    if(listener!=null){
                        listener.onOnKaJuanSelected(item.id);
                        getlActivity().finish();
                    }

                    // 打开新页面
                    Intent intent=new Intent(mContext, CardDetailActivity.class);
                    intent.putExtra("card_id",item.id);
                    intent.putExtra("card_name",item.name);
                    mContext.startActivity(intent);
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
