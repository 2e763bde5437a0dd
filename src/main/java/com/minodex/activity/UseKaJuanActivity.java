/*
 * Lets the user pick a voucher for one payment. onLCreate reads the amount pay_num and the company
 * co_id. initData sets up a list inside a SwipeToLoadLayout and calls changeTab(0), which
 * highlights a tab and requests the user's vouchers for that company. InnerAdapter treats a
 * voucher as usable when its vo_full threshold is at most pay_num. Tapping a usable voucher
 * reports its name, money and id to the static OnKaJuanSelectedListener and closes the screen.
 * Pull-to-refresh clears the list and requests again.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.base.swipetoloadlayout.OnRefreshListener;
import com.minodex.base.swipetoloadlayout.SwipeToLoadLayout;
import com.minodex.bean.requst.RequestGetcolcompanyuser;
import com.minodex.bean.result.RequestGetcolcompanyuserResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class UseKaJuanActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener {

    private LinearLayout ll_indicator_1;
    private LinearLayout ll_indicator_2;
    private TextView tv1, tv2, tv3;
    private View view1, view2, view3;

    private SwipeToLoadLayout swipeToLoadLayout;
    private InnerAdapter mInnerAdapter;
    private RecyclerView mRecyclerView;
    private int mCurrentPage = 1;

    /**
     * pay_num defaults to 0 when the extra is absent. That leaves only vouchers with a threshold
     * of 0 or less selectable, including those whose vo_full does not parse.
     */
    private double pay_num;
    private String co_id;


    @Override
    protected void onLCreate() {
        pay_num = getIntent().getDoubleExtra("pay_num", 0);
        co_id  = getIntent().getStringExtra("co_id");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_ka_juan;
    }

    @Override
    protected void initView() {
        ll_indicator_1 = (LinearLayout) findViewById(R.id.ll_indicator_1);
        ll_indicator_2 = (LinearLayout) findViewById(R.id.ll_indicator_2);
        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);
        tv3 = (TextView) findViewById(R.id.tv_3);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        view3 = findViewById(R.id.view_3);

        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);

        tvTitle.setText("可用卡劵");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_indicator_1.setVisibility(View.GONE);
        ll_indicator_2.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // When no user is logged in, the screen starts LoginActivity and finishes, but setup
        // continues. requestVolData then throws while reading currentUser.data.id, and its catch
        // calls finish() again.
        if (BaseApplication.currentUser == null) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
        }

        mInnerAdapter = new InnerAdapter(R.layout.item_ka_juan_1, null);
        mRecyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        mInnerAdapter.setEmptyView(true, getEmptyView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mInnerAdapter);
        // Selecting tab 0 here also sends the first request, so the list loads as soon as setup
        // finishes.
        changeTab(0);
    }

    private void requestVolData(int i) {
        // Any exception while building or sending the request, such as a missing current user,
        // closes the screen.
        try {
            RequestGetcolcompanyuser bean = new RequestGetcolcompanyuser();
            bean.company = co_id;
            bean.money = "99999";
            bean.us_id = BaseApplication.currentUser.data.id;

            getModel().getRequestGetcolcompanyuser(bean, new ICallBack<RequestGetcolcompanyuserResult>() {
                @Override
                public void onResult(RequestGetcolcompanyuserResult bean, String msg) {
                    // The refresh spinner is stopped on every response. Only a non-null result
                    // replaces the list, and the old rows are cleared before the new ones are
                    // added so that refreshes and tab switches don't duplicate entries.
                    swipeToLoadLayout.setRefreshing(false);
                    if (bean != null) {
                        mInnerAdapter.getData().clear();
                        mInnerAdapter.addData(bean.data);
                    }
                }
            });
        } catch (Exception e) {
            finish();
        }
    }

    private void changeTab(int position) {
        // Each case sets the selected label to #aa000000 and the others to #aa949494, shows only
        // its own underline view, then reloads the data. Positions outside 0 to 2 do nothing.
        switch (position) {
            case 0:
                tv1.setTextColor(Color.parseColor("#aa000000"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                tv3.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                requestVolData(0);
                break;
            case 1:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa000000"));
                tv3.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                requestVolData(1);
                break;
            case 2:

                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.parseColor("#aa949494"));
                tv3.setTextColor(Color.parseColor("#aa000000"));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                requestVolData(2);
                break;
        }
    }

    @Override
    protected void listener() {
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Taps are matched by view identity against the three tab labels, which are the only views
        // that register this listener.
        if (v == tv1) {
            changeTab(0);
        } else if (v == tv2) {
            changeTab(1);
        } else if (v == tv3) {
            changeTab(2);
        }
    }



    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    @Override
    public void onRefresh() {
        // The list is reset before the request, and the callback fills it only on a non-null
        // result. Refresh always requests with 0 and leaves the tab highlight unchanged.
        mInnerAdapter.setNewData(null);
        requestVolData(0);
    }


    public interface OnKaJuanSelectedListener {
        void onOnKaJuanSelected(String ka_name, String ka_money, String ka_id);
    }

    /**
     * Because this field is static, one listener is shared by every instance, and it stays set
     * after the screen closes until setOnKaJuanSelectedListener replaces it. It must be set before
     * a voucher is tapped, or the tap does nothing.
     */
    private static OnKaJuanSelectedListener listener;

    public static void setOnKaJuanSelectedListener(OnKaJuanSelectedListener lis) {
        listener = lis;
    }

    private class InnerAdapter extends BaseQuickAdapter<RequestGetcolcompanyuserResult.DataBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, List<RequestGetcolcompanyuserResult.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RequestGetcolcompanyuserResult.DataBean item) {

            // A vo_full that is null, empty or not a number is treated as 0, as the server does.
            // Decimal thresholds (e.g. "50.5") are kept as they are.
            double full = 0;
            try {
                full =  Double.parseDouble(item.vo_full);
            } catch (NumberFormatException | NullPointerException e) {
            }

            // 判断背景代价券or普通
            helper.getView(R.id.layout_bg).setBackgroundResource(full <= pay_num ? R.drawable.gift_certificate : R.drawable.nor);
            helper.setVisible(R.id.image, false);
            // The \n puts vo_money and the label on separate lines.
            helper.setText(R.id.tv_username, item.vo_money + "元\n抵用劵");
            helper.setText(R.id.tv_2, item.vo_name);
            helper.setText(R.id.tv_3, "买单金额达到 " + item.vo_full + " 方可使用！");

            // The threshold is compared with the double amount. With pay_num 80, full 100
            // only shows a toast, while full 50 or 80 is selectable. With pay_num 79.5, full 80 is
            // blocked.
            if (full > pay_num){
                // A click listener is set in both branches because rows are recycled. Binding must
                // replace any listener left over from the item the view showed before.
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("未达到使用条件!");
                    }
                });
            }else {
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no registered listener, a tap on a usable voucher does nothing and
                        // the screen stays open.
                        if (listener != null) {
                            listener.onOnKaJuanSelected(item.vo_name, item.vo_money , item.vol_id);
                            finish();
                        }
                    }
                });
            }
        }
    }

}
