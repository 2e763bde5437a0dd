/*
 * Shows the user's points log as a paged list under a header that holds the current points balance
 * and a button to the points shop. initData builds the adapter and the header, and listener starts
 * the first fetch. setDataByRefresh requests page mCurrentPage with 20 rows, appends them and
 * decides whether load-more stays enabled. Refresh clears the list and reloads page 1, while
 * load-more moves to the next page and fetches again. mCurrentPage, the adapter and the header's
 * tv2 are shared across these calls.
 */
package com.minodex.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnLoadMoreListener;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestUser_shoplog;
import com.minodex.bean.result.RequestUser_shoplogResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class MyjiFenActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    private RecyclerView        mRecyclerView;
    private InnerAdapter        mInnerAdapter;
    private LinearLayout        rlTitleMainActivity;
    private ImageButton         imageLeftTitilAll;
    private TextView            textTitilAll;
    private ImageButton         imageRigthTitilAll;
    private TextView            tvRightTitle,tv1,tv2,tv3;
    private  TextView          tv_jifenshop;
    private SwipeToLoadLayout   swipeToLoadLayout;
    /**
     * Page for the next request; onLoadMore adds one and onRefresh resets it to 1.
     */
    private int                 mCurrentPage=1;
    private ImageView           tvLeft;
    private TextView            tvTitle;
    private TextView            tvRight;

    private void findViews() {

        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText("我的积分");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {

    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_jifen_helen;
    }

    @Override
    protected void initView() {
        findViews();
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The adapter must exist before addHeadView runs, because addHeadView adds the header to
        // it.
        mInnerAdapter = new InnerAdapter(R.layout.item_my_jifen, null);
        addHeadView();
        mInnerAdapter.isFirstOnly(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mInnerAdapter);
    }

    @Override
    protected void listener() {
      // First fetch; it uses the adapter and tv2 created in initData, so initData must have run
      // before this.
      setDataByRefresh();
    }

    private void setDataByRefresh() {
        RequestUser_shoplog bean = new RequestUser_shoplog();
        bean.page=mCurrentPage+"";
        bean.pagenum="20";
        // Reads currentUser with no null check, so this screen needs a signed-in user.
        bean.id=BaseApplication.currentUser.data.id;

        getModel().getRequestUser_shoplog(bean, new ICallBack<RequestUser_shoplogResult>() {
            @Override
            public void onResult(RequestUser_shoplogResult bean, String msg) {
                // Spinners are stopped before the branch, so both a failure and a success end the
                // loading state.
                swipeToLoadLayout.setRefreshing(false);
                swipeToLoadLayout.setLoadingMore(false);
                if (bean==null){
                    // With no result, load-more is switched off; a later refresh that returns a
                    // full page can switch it back on.
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }else {
                    // Rows are appended, so each page extends the list; onRefresh clears it first.
                    mInnerAdapter.addData(bean.data.upoint);
                    // When the list is still empty after appending, the load-more setting is left
                    // as it was.
                    if (mInnerAdapter.getData().size()>=1){
                        // Load-more stays on only when this page came back full (pagenum is 20). For
                        // example, 20 rows keeps it on and 19 rows turns it off.
                        swipeToLoadLayout.setLoadMoreEnabled(bean.data.upoint.size() >= 20);
                        }
                    mInnerAdapter.notifyDataSetChanged();
                    // The balance comes from the cached user, not from this reply, so it shows
                    // whatever points value currentUser held.
                    tv2.setText(BaseApplication.currentUser.data.points);
                }
            }
        });
    }

    private void addHeadView() {
        // Inflated with no parent so the adapter can place it as the first row.
        View head=getLayoutInflater().inflate(R.layout.activity_my_jifen,null,false);
        rlTitleMainActivity = (LinearLayout) head.findViewById(R.id.rl_title_mainActivity);
        imageLeftTitilAll = (ImageButton) head.findViewById(R.id.imageLeft_titil_all);
        textTitilAll = (TextView) head.findViewById(R.id.text_titil_all);
        imageRigthTitilAll = (ImageButton) head.findViewById(R.id.imageRigth_titil_all);
        tvRightTitle = (TextView) head.findViewById(R.id.tv_right_title);
        tv1=(TextView) head.findViewById(R.id.tv_username);
        tv2=(TextView) head.findViewById(R.id.tv_2);
        tv3=(TextView) head.findViewById(R.id.tv_3);
        mInnerAdapter.addHeaderView(head);
        tv_jifenshop = (TextView) head.findViewById(R.id.btn_commit);
        // The shop button opens MainJiFenActivity and closes this screen.
        tv_jifenshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToActivityByClass(MyjiFenActivity.this, MainJiFenActivity.class);
                finish();
            }
        });
    }
    @Override
    public void onLoadMore() {
       // The page is raised before the request, so the reply is appended after the rows already
       // shown.
       mCurrentPage++;
       setDataByRefresh();
    }

    @Override
    public void onRefresh() {
        // Clearing first stops the new page 1 rows from being appended after the old rows.
        mInnerAdapter.getData().clear();
        mInnerAdapter.notifyDataSetChanged();
        mCurrentPage=1;
        setDataByRefresh();
    }

    /**
     * Binds one log entry: the item text, the date, and the point change coloured by its sign.
     */
    private class InnerAdapter extends BaseQuickAdapter<RequestUser_shoplogResult.DataBean.UpointBean, BaseViewHolder> {
        public InnerAdapter(int layoutResId, List<RequestUser_shoplogResult.DataBean.UpointBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RequestUser_shoplogResult.DataBean.UpointBean item) {
            helper.setText(R.id.tv_username, item.up_itme);
            helper.setText(R.id.tv_2, item.up_date);//日期
            try {
                // "5" parses to 5 and shows in green, while "0" or "-3" take bg_color; both cases
                // show the raw string. A null or non-numeric up_int throws NumberFormatException,
                // which is caught, and tv_3 is not set for that row.
                int isInt=Integer.parseInt(item.up_int);
                if (isInt>0){
                    TextView  tv=(TextView) helper.getView(R.id.tv_3);//积分加减符号
                    tv.setTextColor(getResources().getColor(R.color.green));
                    tv.setText(item.up_int);
                }else {
                    TextView  tv=(TextView) helper.getView(R.id.tv_3);
                    tv.setTextColor(getResources().getColor(R.color.bg_color));
                    tv.setText(item.up_int);
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }

    }

}
