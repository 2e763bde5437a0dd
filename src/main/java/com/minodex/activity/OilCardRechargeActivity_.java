/*
 * Drives a two-tab fuel-card recharge screen, where both tabs share one RecyclerView whose header
 * holds a selectable grid of options. changeTab swaps the list adapter, rebuilds the header and
 * loads that tab's options from the model. Tab 0 fills the list with an option's gift packages and
 * pays through a picker that starts either an Alipay order, finished on a background thread and
 * reported through mHandler, or a WeChat order, whose success arrives as an ACTION_YEPAY
 * broadcast. Tab 1 keeps the chosen plan and a quantity, and the header totals and list highlights
 * are recomputed from them. Selection state is held in shared fields that the click handlers,
 * request callbacks and adapters all read.
 */
package com.minodex.activity;

import alipay.PayResult;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velnorex.mobile.owner.util.DialogUtil;

import com.alipay.sdk.app.PayTask;
import com.minodex.R;
import com.minodex.adapter.OilAdapter;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.RequestGasamountlist;
import com.minodex.bean.requst.RequestGetgasorder;
import com.minodex.bean.requst.RequestGetgasorder_WX;
import com.minodex.bean.requst.Request_get_oil_list;
import com.minodex.bean.result.RequestGasamountlistResult;
import com.minodex.bean.result.RequestGetgasorderResult;
import com.minodex.bean.result.RequestGetgasorder_WXResult;
import com.minodex.bean.result.Result_get_oil_list;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.DialogEditPrice;
import com.minodex.view.SelectedDialog_1;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The setup hooks depend on each other's order: changeTab needs mRecyclerView and tvSubmit from
 * initView, and listener() needs both the header views that changeTab inflates and
 * selectedDialog1, which onShowMessage creates.
 */
public class OilCardRechargeActivity_ extends BaseActivity {

    private TextView tvSubmit;
    /**
     * Static, so the value belongs to the class and persists across instances of this activity in
     * the process, and every click handler branches on it; 0 is the amount tab and 1 is the plan
     * tab.
     */
    public static int mCurrentTab = 0;
    private RecyclerView mRecyclerView;
    private InnerAdapter mInnerAdapter;
    private InnerCardAdapter mInnerCardAdapter;
    private View mHeardView;
    private RecyclerView gv;
    private RelativeLayout rl;
    private TextView mTextView;
    private TextView tv1, tv2;
    private View view1, view2;
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private LinearLayout ll_select_number;
    private TextView tvOilCardNumber;
    private TextView tv_show_ji_you;
    private TextView tv_show_ji_you_num;
    private TextView tv_ji_you_sub, tv_ji_you_add;

    @Override
    protected void onDestroy() {
        // Nulling the field after unregistering keeps a later call from unregistering the same
        // receiver twice, which Android rejects with an exception.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onShowMessage(RelativeLayout mRlContent) {
        super.onShowMessage(mRlContent);
        // The payment picker is added to the base content layout but kept hidden, and only the
        // tab-0 submit click shows it.
        selectedDialog1 = new SelectedDialog_1(this);
        mRlContent.addView(selectedDialog1);
        selectedDialog1.setVisibility(View.GONE);
    }

    /**
     * Binds the tab strip and title bar; the back arrow just finishes the activity.
     */
    private void findViews() {
        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);
        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("油卡充值");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {
        // The WeChat API object must be registered with APP_ID before requestWXpay calls sendReq
        // on it.
        msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
        msgApi.registerApp(APP_ID);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_oilcard_recharge_new;
    }

    @Override
    protected void initView() {
        findViews();
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        // Only the list's layout manager is set here; its adapter and header are installed later
        // by changeTab.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Called on every tab switch, so each switch inflates a new header and re-points all header
     * fields at the new views, leaving earlier click handlers attached to the discarded ones.
     */
    private void initHeard() {
        mHeardView = View.inflate(getActivity(), R.layout.heard_oilcard_layout, null);
        gv = (RecyclerView) mHeardView.findViewById(R.id.gv);
        rl = (RelativeLayout) mHeardView.findViewById(R.id.rl);
        mTextView = (TextView) mHeardView.findViewById(R.id.mTextView);
        tvUsername = (TextView) mHeardView.findViewById(R.id.tv_username);

        ll_select_number = (LinearLayout) mHeardView.findViewById(R.id.ll_select_number);
        tvOilCardNumber = (TextView) mHeardView.findViewById(R.id.tv_oil_card_number);
        tv_show_ji_you = (TextView) mHeardView.findViewById(R.id.tv_show_ji_you);
        tv_ji_you_sub = (TextView) mHeardView.findViewById(R.id.tv_ji_you_sub);
        tv_show_ji_you_num = (TextView) mHeardView.findViewById(R.id.tv_show_ji_you_num);
        tv_ji_you_add = (TextView) mHeardView.findViewById(R.id.tv_ji_you_add);

        // Starts with four columns; requestMyOil and requestNewOil reset this to four or three for
        // their own option grids.
        gv.setLayoutManager(new GridLayoutManager(this, 4));
    }


    @Override
    public void initData() {
        // Opens on the amount tab, which also performs the first inflate of the header that
        // listener() binds to.
        changeTab(0);
    }

    @Override
    protected void listener() {

        // Attaches handlers to the views bound by the most recent initHeard; changeTab calls this
        // again for tab 1 so the new header's views get handlers.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(0);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTab(1);
            }
        });
        selectedDialog1.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pay type is stored before the request because requestAlipay and requestWXpay
                // read it from the field rather than taking a parameter.
                mCurrentPayType = "20";
                requestAlipay();
                selectedDialog1.setVisibility(View.GONE);

            }
        });
        selectedDialog1.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPayType = "10";
                requestWXpay();
                selectedDialog1.setVisibility(View.GONE);

            }
        });

        // The button text doubles as state: it stays at its placeholder until an option is picked,
        // and clicks do nothing while it is unchanged.
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = tvSubmit.getText().toString();
                if (!"选择油卡".equals(s)) {
                    if (mCurrentTab == 0) {
                        selectedDialog1.setVisibility(View.VISIBLE);
                    } else if (mCurrentTab == 1) {
                        // The plan tab only requires a card number of at least five characters;
                        // with one, it shows the progress dialog and, 1500 ms later, dismisses it
                        // with a timeout message.
                        if (tvOilCardNumber.getText().toString().length() < 5) {
                            showToast("请正确填写油卡卡号!");
                        } else {
                            getDialog().show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getDialog().dismiss();
                                    showToast("连接超时,请重试!");
                                }
                            }, 1500);
                        }
                    }
                }
            }
        });

        // listener() runs again on every tab switch, so drop the previous receiver first
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        // Each ACTION_YEPAY broadcast is taken as a completed payment, opening OilcardActivity_
        // and closing this screen, just like an Alipay "9000" result.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showToast("支付成功");
                goToActivityByClass(getActivity(), OilcardActivity_.class);
                finish();
            }
        };
        IntentFilter filter = new IntentFilter("ACTION_YEPAY");
        registerReceiver(receiver, filter);

        tv_ji_you_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity controls act only on tab 1 with a plan chosen; each change
                // recomputes the header totals through notifyOilSelectdData.
                if (mCurrentTab == 0 || mCurrentSelectItem == null) {
                    return;
                }
                mCurrentSelectNumber++;
                notifyOilSelectdData();

            }
        });

        tv_ji_you_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra check keeps the quantity at 1 or above, so decrementing from 1 is
                // ignored.
                if (mCurrentTab == 0 || mCurrentSelectNumber <= 1 || mCurrentSelectItem == null) {
                    return;
                }
                mCurrentSelectNumber--;
                notifyOilSelectdData();
            }
        });

        tvOilCardNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card number is edited only on tab 1 after a plan is picked, and the dialog's
                // callback writes the entered text straight into the field.
                if (mCurrentTab == 0 || mCurrentSelectItem == null) {
                    return;
                }
                new DialogEditPrice(getActivity(), DialogEditPrice.input_type_number, "填写加油卡号", "在此输入", new ICallBack<String>() {
                    @Override
                    public void onResult(String bean, String msg) {
                        tvOilCardNumber.setText(bean);
                    }
                }).showDialog();
            }
        });

        tv_show_ji_you.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen name is only written into the label; no field stores which card type
                // was picked.
                final String[] msg_arr = {
                        "中石油", "中石化"
                };
                DialogUtil.showDialogList(OilCardRechargeActivity_.this, msg_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_show_ji_you.setText("" + msg_arr[which]);
                    }
                }, "选择油卡类型", "").show();
            }
        });
    }

    /**
     * Shows the progress dialog, asks the server to create a WeChat order and passes the returned
     * signing fields to the WeChat app; a null result or null data just closes the dialog.
     */
    private void requestWXpay() {
        getDialog().show();
        RequestGetgasorder_WX bean = new RequestGetgasorder_WX();
        // The card number and user id come from the logged-in user rather than the on-screen
        // field, and gl_id and moneyid both carry the selected option's id.
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.gas_no = BaseApplication.currentUser.data.gas.us_card;
        bean.moneyid = mCurrentSelected_id;
        bean.gl_id = mCurrentSelected_id;
        bean.paytype = mCurrentPayType;

        getModel().getRequestExchange_WX(bean, new ICallBack<RequestGetgasorder_WXResult>() {
            @Override
            public void onResult(RequestGetgasorder_WXResult bean, String msg) {
                getDialog().dismiss();
                if (bean != null && bean.data != null) {
                    PayReq req = new PayReq();
                    req.appId = APP_ID;
                    req.partnerId = bean.data.partnerid;
                    req.prepayId = bean.data.prepayid;
                    req.nonceStr = bean.data.noncestr;
                    req.timeStamp = bean.data.timestamp;
                    // This package value is a fixed literal the WeChat SDK expects for app
                    // payments; every other PayReq field is copied from the server's response.
                    req.packageValue = "Sign=WXPay";
                    req.sign = bean.data.sign;
                    msgApi.sendReq(req);
                }
            }
        });

    }

    /**
     * Unlike the WeChat path, no progress dialog is shown; status 0 hands the order string to
     * startPay, any other status shows the server's message, and a null result is silently
     * dropped.
     */
    private void requestAlipay() {
        RequestGetgasorder bean = new RequestGetgasorder();
        bean.gl_id = mCurrentSelected_id;
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.gas_no = BaseApplication.currentUser.data.gas.us_card;
        bean.moneyid = mCurrentSelected_id;
        bean.paytype = mCurrentPayType;
        getModel().getRequestGetgasorder(bean, new ICallBack<RequestGetgasorderResult>() {
            @Override
            public void onResult(RequestGetgasorderResult bean, String msg) {
                if (bean != null) {
                    if (bean.status == 0) {
                        startPay(bean);
                    } else {
                        showToast(bean.msg);
                    }
                }
            }
        });
    }

    /**
     * PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread and its raw
     * result string is handed back to mHandler with what = 1.
     */
    private void startPay(final RequestGetgasorderResult bean) {
        LoLUtils.L.e(bean.data);

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(getActivity());
                // 调用支付接口，获取支付结果
                String result = alipay.pay(bean.data, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created while the activity is constructed, so it processes messages on the main thread and
     * may safely update views and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // getResult is called for its side effects and its return value is ignored;
                    // only the status code decides the branch.
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // The code treats "9000" as success and, like the broadcast receiver, moves on
                    // to OilcardActivity_.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("付款成功!");
                        goToActivityByClass(getActivity(), OilcardActivity_.class);
                        finish();
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            showToast("支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            showToast("支付失败");
                        }
                    }
                    break;
                }
            }
        }
    };
    private SelectedDialog_1 selectedDialog1;
    /**
     * The id of the option picked on tab 0; it stays null until a selection is made.
     */
    private String mCurrentSelected_id;
    private TextView tvUsername;
    private BroadcastReceiver receiver;
    /**
     * AppId
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    private IWXAPI msgApi;
    /**
     * Defaults to the Alipay code, and each picker button overwrites it before its request is
     * sent.
     */
    private String mCurrentPayType = "20";
    private String mSelling_price;

    /**
     * Both branches rebuild the header and install a fresh adapter before loading data, so the
     * previous tab's list contents and header state are dropped on every switch.
     */
    private void changeTab(int i) {
        mCurrentTab = i;
        switch (i) {
            case 0:
                initHeard();
                mInnerAdapter = new InnerAdapter(null);
                mInnerAdapter.addHeaderView(mHeardView);
                mRecyclerView.setAdapter(mInnerAdapter);

                mTextView.setText("套餐详情:");
                tv1.setTextColor(Color.RED);
                tv2.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);

                // Tab 0 resets the submit text to the placeholder the submit handler checks for
                // and fills the card number from the logged-in user.
                mInnerAdapter.setEmptyView(true, getEmptyView());
                ll_select_number.setVisibility(View.GONE);
                tvSubmit.setText("选择油卡");
                tvOilCardNumber.setText(BaseApplication.currentUser.data.gas.us_card);
                requestMyOil();
                break;
            case 1:
                initHeard();
                mInnerCardAdapter = new InnerCardAdapter(null);
                mInnerCardAdapter.addHeaderView(mHeardView);
                mRecyclerView.setAdapter(mInnerCardAdapter);
                // Re-running listener() attaches handlers to the header views just inflated by
                // initHeard and also replaces the broadcast receiver.
                listener();
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.RED);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);

                mInnerAdapter.setEmptyView(null);
                ll_select_number.setVisibility(View.VISIBLE);
                tvOilCardNumber.setText("");
                requestNewOil();
                break;
        }
    }

    /**
     * Loads the plan options into a three-column grid; the adapter is installed only when the
     * response arrives, and a null response leaves the previous grid in place.
     */
    private void requestNewOil() {
        mInnerAdapter.setNewData(null);
        gv.setLayoutManager(new GridLayoutManager(OilCardRechargeActivity_.this, 3));
        final InnerOilAdapter oilAdapter = new InnerOilAdapter(new ArrayList<Result_get_oil_list.DatasBean>());
        getDialog().show();
        Request_get_oil_list bean = new Request_get_oil_list();
        getModel().get_Request_get_oil_list(bean, new ICallBack<Result_get_oil_list>() {
            @Override
            public void onResult(Result_get_oil_list bean, String msg) {
                getDialog().dismiss();
                if (bean != null) {
                    oilAdapter.setNewData(bean.datas);
                    gv.setAdapter(oilAdapter);
                }
            }
        });

        // Selection works through the activity-level callback rather than a listener on the
        // adapter: InnerOilAdapter invokes iCallBack when a row is clicked.
        setCallBack(new ICallBack<Result_get_oil_list.DatasBean>() {
            @Override
            public void onResult(Result_get_oil_list.DatasBean bean, String msg) {
                List<Result_get_oil_list.DatasBean> datas = oilAdapter.getData();
                for (int i = 0; i <datas.size() ; i++) {
                    datas.get(i).isSelectd = false;
                    // The comparison is by reference, so only the clicked object from the current
                    // list gets selected and every other row is cleared.
                    if (datas.get(i) == bean) {
                        datas.get(i).isSelectd = true;
                    }
                }
                // The plan's converts fill the list and the plan becomes the current item before
                // totals are recomputed, because notifyOilSelectdData reads mCurrentSelectItem.
                mInnerCardAdapter.setNewData(bean.converts);
                mCurrentSelectItem = bean;
                oilAdapter.notifyDataSetChanged();
                notifyOilSelectdData();
            }
        });

    }

    /**
     * Scales the plan's figures by the chosen quantity, e.g. with c = 100, d = 1000, e = 1200 and
     * a quantity of 3 the header shows 300, the button shows 3000 yuan and the total credited is
     * 3600.
     */
    private void notifyOilSelectdData() {
        if (mCurrentSelectItem == null) {
            showToast("请先选择对应套餐!");
        } else {
            // The monthly amount is written to this view first because the HTML below reads it
            // back from the view text instead of recomputing it.
            tv_show_ji_you_num.setText("" + (mCurrentSelectItem.c * mCurrentSelectNumber));
            tvSubmit.setText("立即支付 " + (mCurrentSelectItem.d * mCurrentSelectNumber) + " 元");
            mTextView.setText(Html.fromHtml("<div><h3>" +
                    "<b> 到账说明:</b>" +
                    "</h3>" +
                    "<div>" +
                    "总到账 <font color=\"red\">" + (mCurrentSelectItem.e * mCurrentSelectNumber) + "</font> 元," +
                    "每月1号到账 <font color=\"red\">" + tv_show_ji_you_num.getText().toString() + "</font> 元," +
                    "共 <font color=\"blue\">" + mCurrentSelectItem.g + "</font> 次" +
                    "</div>" +
                    "</div>"));

            // Refreshing the card list re-runs InnerCardAdapter.convert, whose highlight depends
            // on the new quantity.
            if (mInnerCardAdapter != null) {
                mInnerCardAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Loads the amount options into a four-column grid; as in requestNewOil, a null response
     * leaves the grid as it was.
     */
    private void requestMyOil() {
        mInnerAdapter.setNewData(null);
        gv.setLayoutManager(new GridLayoutManager(OilCardRechargeActivity_.this, 4));
        final OilAdapter oilAdapter = new OilAdapter(new ArrayList<RequestGasamountlistResult.DataBean>());
        getDialog().show();
        RequestGasamountlist bean = new RequestGasamountlist();
        getModel().getRequestGasamountlist(bean, new ICallBack<RequestGasamountlistResult>() {
            @Override
            public void onResult(RequestGasamountlistResult bean, String msg) {
                getDialog().dismiss();
                if (bean != null) {
                    oilAdapter.setNewData(bean.data);
                    gv.setAdapter(oilAdapter);
                }
            }
        });

        //设置所有加油卡规则
        OilAdapter.setOnOilSelectideListener(new OilAdapter.OnOilSelectideListener() {
            // Registered through a static method on OilAdapter instead of on the adapter instance
            // created above; on each pick it updates the button text and remembered id, price and
            // image URL.
            @Override
            public void onSelectd(List<RequestGasamountlistResult.DataBean.GiftPackageBean> gift_package, String selling_price, String gl_id,
                                  int position, String imageUrl) {
                tvSubmit.setText("立即支付 " + selling_price + " 元");
                mCurrentSelected_id = gl_id;
                mSelling_price = selling_price;
                mImageUrlRoot = imageUrl;
                // A null gift list leaves the previous option's packages on screen.
                if (gift_package != null) {
                    mInnerAdapter.setNewData(gift_package);
                }

                List<RequestGasamountlistResult.DataBean> datas = oilAdapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).isSelectd = false;
                }
                // The position comes from the adapter and is assumed to be inside the current
                // data, since get throws for an index out of range.
                datas.get(position).isSelectd = true;
                oilAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows tab 0's gift packages using the same row layout as InnerCardAdapter.
     */
    private class InnerAdapter extends BaseQuickAdapter<RequestGasamountlistResult.DataBean.GiftPackageBean, BaseViewHolder> {

        public InnerAdapter(List<RequestGasamountlistResult.DataBean.GiftPackageBean> data) {
            super(R.layout.item_oil_card_detail_, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RequestGasamountlistResult.DataBean.GiftPackageBean item) {
            helper.setText(R.id.tv_card_name, "" + item.name);
            // This adapter has no amount to show, so it hides the money field that
            // InnerCardAdapter fills.
            helper.setVisible(R.id.tv_card_money, false);
            TextView tvMark = helper.getView(R.id.tv_card_mark);
            tvMark.setText("" + item.mark);
            tvMark.setTextColor(getResources().getColor(R.color.bg_color));
            ImageView iv_card_detail = helper.getView(R.id.iv_card_detail);
            SoleUtils.bind(iv_card_detail, "" + item.image, true);

        }
    }


    /**
     * Set by requestNewOil; until then plan-row clicks are ignored.
     */
    private ICallBack<Result_get_oil_list.DatasBean> iCallBack;
    /**
     * Starts at 1 and is never decreased below 1; it scales the totals and the card-row highlight.
     */
    private int mCurrentSelectNumber = 1;
    private String mImageUrlRoot;
    /**
     * Null until a plan row is clicked, which keeps the quantity and card-number handlers inert.
     */
    private Result_get_oil_list.DatasBean mCurrentSelectItem;

    public void setCallBack(ICallBack<Result_get_oil_list.DatasBean> iCallBack) {
        this.iCallBack = iCallBack;
    }

    /**
     * Renders the tab-1 plan grid; both colour branches set every view because rows are recycled
     * and would otherwise keep a previous item's colours.
     */
    public class InnerOilAdapter extends BaseQuickAdapter<Result_get_oil_list.DatasBean, BaseViewHolder> {

        public InnerOilAdapter(List<Result_get_oil_list.DatasBean> data) {
            super(R.layout.item_oil, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final Result_get_oil_list.DatasBean item) {
            TextView tv1 = helper.getView(R.id.tv_username);
            TextView tv2 = helper.getView(R.id.tv_2);
            RelativeLayout rl_content = helper.getView(R.id.rl_content);
            if (item.isSelectd) {
                rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
                tv1.setTextColor(mContext.getResources().getColor(R.color.white));
                tv2.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                rl_content.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tv1.setTextColor(mContext.getResources().getColor(R.color.bg_color));
                tv2.setTextColor(mContext.getResources().getColor(R.color.bg_color));
            }
            tv1.setText("" + item.a);
            tv2.setText("" + item.b);

            rl_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click only reports the item; the callback then updates selection flags
                    // and refreshes this adapter.
                    if (iCallBack != null) {
                        iCallBack.onResult(item, "");
                    }
                }
            });

        }
    }

    /**
     * Lists the selected plan's converts and marks the ones the current quantity qualifies for.
     */
    private class InnerCardAdapter extends BaseQuickAdapter<Result_get_oil_list.DatasBean.ConvertsBean, BaseViewHolder> {

        public InnerCardAdapter(List<Result_get_oil_list.DatasBean.ConvertsBean> data) {
            super(R.layout.item_oil_card_detail_, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Result_get_oil_list.DatasBean.ConvertsBean item) {
            helper.setText(R.id.tv_card_name, "" + item.name);
            TextView tv_card_money = helper.getView(R.id.tv_card_money);
            tv_card_money.setText("月到账 " + item.send_price + " 以上赠送!");
            tv_card_money.setVisibility(View.VISIBLE);
            TextView tvMark = helper.getView(R.id.tv_card_mark);
            tvMark.setText("" + item.mark);
            tvMark.setTextColor(getResources().getColor(R.color.bg_color));
            ImageView iv_card_detail = helper.getView(R.id.iv_card_detail);

            SoleUtils.bind(iv_card_detail, "" + item.image, true);

            LinearLayout ll_title_layout = helper.getView(R.id.ll_title_layout);
            // The quantity is scaled by 100 against the item's threshold, e.g. a quantity of 3
            // gives 300, so a send_price of 300 gets the yellow background while 500 gets the
            // default one.
            if (mCurrentSelectNumber * 100 >= item.send_price) {
                ll_title_layout.setBackgroundResource(R.drawable.chart_rectangle_yellow);
            } else {
                ll_title_layout.setBackgroundResource(R.drawable.nor);
            }
        }
    }
}
