/*
 * Lists the current user's orders as cards in a swipe list and lets the user pay, review, use,
 * track, cancel or delete them. setDataByRefresh requests one page of up to 50 orders and shows
 * the empty view until a non-empty result arrives. InnerAdapter fills each row and chooses the
 * action button's behavior from the status label that OrderStateUtil returns. Tapping a row's card
 * opens a confirm dialog that sends a delete or cancel request. On success, the fragment replaces
 * mOrders and mInnerAdapter and reloads page 1. The mOrders and mInnerAdapter fields are shared by
 * the first load, both reloads and the adapter's callbacks.
 */
package com.minodex.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.SwipeListView;
import com.minodex.R;
import com.minodex.activity.ConsumeActivity;
import com.minodex.activity.PayDetailActivity;
import com.minodex.activity.PayOrderEvaluateActivity;
import com.minodex.activity.PreViewActivity;
import com.minodex.activity.SubmitCartActivity;
import com.minodex.activity.UserOrderDetailsActivity;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.EvaVO;
import com.minodex.bean.requst.RequestCancelorder;
import com.minodex.bean.requst.RequestDelorder;
import com.minodex.bean.requst.RequsetMyorder;
import com.minodex.bean.result.RequestCancelorderResult;
import com.minodex.bean.result.RequestDelorderResult;
import com.minodex.bean.result.RequsetMyorderResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.OrderStateUtil;
import com.minodex.utils.SoleUtils;
import com.minodex.view.ConfirmDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment hosting the order list; setInitView must bind the list and empty view before
 * setInitData starts the first request, since the request code touches both views immediately.
 */
public class OrderFragment extends BaseFragment {
    private SwipeListView mLvDataShow;
    /**
     * Starts at 1 and nothing in this class changes it, so only the first page is ever requested;
     * the reloads after cancel or delete hard-code page "1" anyway.
     */
    private int mCurrentPage = 1;
    private InnerAdapter mInnerAdapter;
    /**
     * Backing list for the current adapter; it is replaced with a fresh list, never cleared,
     * whenever the adapter is rebuilt, and server callbacks append to whichever list the field
     * holds when they run.
     */
    private List<RequsetMyorderResult.DataBean.OrderBean> mOrders;
    private LinearLayout llEmpty;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void setInitView(View mRootView) {
        //指定展示的ListView
        mLvDataShow = (SwipeListView) mRootView.findViewById(R.id.listview);
        llEmpty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
    }

    @Override
    protected void setInitData() {
        setDataByRefresh();
    }

    /**
     * Rebuilds the adapter over a new empty list, then requests orders asynchronously and fills
     * the list in the callback.
     */
    private void setDataByRefresh() {
        getlActivity();
        // The shared loading dialog stays up until the callback dismisses it, which happens
        // whether the result is null, empty or full.
        BaseActivity.getDialog().show();
        // Empty view first, so an empty or null result needs no further view changes; only a
        // non-empty result swaps the list into view.
        llEmpty.setVisibility(View.VISIBLE);
        mLvDataShow.setVisibility(View.GONE);
        mOrders = new ArrayList<>();
        mInnerAdapter = new InnerAdapter(mOrders);
        mLvDataShow.setAdapter(mInnerAdapter);
        RequsetMyorder bean = new RequsetMyorder();
        // Requires a logged-in user: currentUser and its data must be non-null, or building the
        // request throws before anything is sent.
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.entity = "0";
        bean.page = "" + mCurrentPage;
        // Page number and page size travel as strings, so page 1 with 50 orders per page is sent
        // as "1" and "50".
        bean.pagenum = "50";


        getModel().getRequsetMyorder(bean, new ICallBack<RequsetMyorderResult>() {
            @Override
            public void onResult(RequsetMyorderResult bean, String msg) {
                getlActivity();
                BaseActivity.getDialog().dismiss();
                if (bean != null) {
                    // Nothing to do for an empty order list because the empty view was already
                    // shown and the list hidden before the request.
                    if (bean.data.order.size() == 0) {
                    } else {
                        if (bean.data.order.size() > 0) {
                            mOrders.addAll(bean.data.order);
                            mInnerAdapter.notifyDataSetChanged();
                            llEmpty.setVisibility(View.GONE);
                            mLvDataShow.setVisibility(View.VISIBLE);
                        }
                    }


                }
            }
        });


    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Binds order beans to item_order_fragment rows and owns the delete, cancel and reload
     * requests for them.
     */
    private class InnerAdapter extends LBaseAdapter<RequsetMyorderResult.DataBean.OrderBean> {
        public InnerAdapter(List<RequsetMyorderResult.DataBean.OrderBean> list) {
            // A null list is swapped for a new empty list so the base adapter always receives a
            // non-null list.
            super(getlActivity(), R.layout.item_order_fragment, list == null ? new ArrayList<RequsetMyorderResult.DataBean.OrderBean>() : list);
        }

        @Override
        protected ViewHolder<RequsetMyorderResult.DataBean.OrderBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.llHead = (LinearLayout) v.findViewById(R.id.ll_head);
            holder.tvCompayName = (TextView) v.findViewById(R.id.tv_compay_name);
            holder.ll_content = (LinearLayout) v.findViewById(R.id.lv);
            holder.tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
            holder.tvPayMoney = (TextView) v.findViewById(R.id.tv_pay_money);
            holder.tvFinish = (TextView) v.findViewById(R.id.tv_finish);
            holder.aditemRight = (RelativeLayout) v.findViewById(R.id.aditem_right);
            holder.itemRiad = (TextView) v.findViewById(R.id.item_riad);
            holder.mCardView = (CardView) v.findViewById(R.id.mCardView);
            holder.ivAvatar = (ImageView) v.findViewById(R.id.iv_avatar);
            holder.tvGoodName = (TextView) v.findViewById(R.id.tv_good_name);
            holder.tvGoodPrice = (TextView) v.findViewById(R.id.tv_good_price);
            holder.tvGoodNumber = (TextView) v.findViewById(R.id.tv_good_number);
            holder.tvDealFinish = (TextView) v.findViewById(R.id.tv_deal_finish);
            return holder;
        }

        @Override
        protected void bindHolder(ViewHolder<RequsetMyorderResult.DataBean.OrderBean> h) {

            final InnerHolder holder = (InnerHolder) h;
            // Card is fixed at 70dp wide, matches the parent's height (-1 is MATCH_PARENT) and
            // gets 10dp top and bottom margins, set anew on every bind.
            LinearLayout.LayoutParams lp2 =
                    new LinearLayout.LayoutParams(LoLUtils.dip2px(70), -1);
            lp2.setMargins(0, LoLUtils.dip2px(10), 0, LoLUtils.dip2px(10));
            holder.mCardView.setLayoutParams(lp2);
            // Concatenating with "" turns a null company name into the text "null" instead of
            // throwing.
            holder.tvCompayName.setText("" + holder.data.co_name);

            //总支付信息设置
            String money = null;
            // Entity "0" is priced in cash and any other entity in points; this choice drives both
            // the total text and the unit value later passed to payment or consume screens.
            if ("0".equals(holder.data.entity)) {
                if (LoLUtils.isEmpty(holder.data.cash)) {
                    // The default "0" is written back into the bean, so later binds and the pay or
                    // consume extras also see "0" instead of an empty value.
                    holder.data.cash = "0";
                }
                // Total is unit cash times quantity, computed in BigDecimal and shown as a double:
                // cash "12.5" and num "2" give 25.0, shown as "¥25.0". num is not defaulted here,
                // so it must already hold a number.
                double sum = new BigDecimal(holder.data.cash.trim()).multiply(new BigDecimal(holder.data.num.trim())).doubleValue();
                holder.tvPayMoney.setText("共计 " + holder.data.num + " 件商品 合计：\u00a5" + sum);
                money = holder.data.cash;
            } else {
                if (LoLUtils.isEmpty(holder.data.goodspoint)) {
                    holder.data.goodspoint = "0";
                }

                // Points total is an integer product: goodspoint "30" and num "3" give 90 points.
                // Both must be plain integer strings; goodspoint is not trimmed, unlike cash.
                int sum = Integer.parseInt(holder.data.goodspoint) * Integer.parseInt(holder.data.num);
                holder.tvPayMoney.setText("共计" + holder.data.num + "件商品 合计： " + sum + " 积分");
                // money holds the unit price or unit points, not the total just shown.
                money = holder.data.goodspoint;
            }

            // The label shown on tvConfirm is also the key for the switch below and is passed as
            // btnState to the detail screen, so the switch cases must match the exact strings
            // OrderStateUtil returns.
            String detailState = OrderStateUtil.getOrderDetailState(holder.data.order_state, holder.data.evostate, holder.data.code_state, holder.data.redeem_code);
            holder.tvConfirm.setText(detailState);

            // This check uses "1" while the total used "0", so an entity that is neither gets a
            // points total but a raw cash price text.
            if ("1".equals(holder.data.entity)) {
                holder.tvGoodPrice.setText( "\u00a5 "+holder.data.goodspoint+"（ 积分 )");
            } else {
                holder.tvGoodPrice.setText(holder.data.cash);
            }
            // itemRiad's text is quoted in the confirm dialog that mCardView opens. order_state
            // "0" reads as delete; every other state reads as cancel, matching deleteOrder.
            if ("0".equals("" + holder.data.order_state)) {
                holder.itemRiad.setText("删除订单");
            } else {
                holder.itemRiad.setText("取消订单");
            }


            // h and holder are the same object, so h.data is this row's order.
            holder.tvGoodName.setText(h.data.goodsname);
            holder.tvGoodNumber.setText("X " + h.data.num);
            SoleUtils.bind(holder.ivAvatar, holder.data.goodsimg, false);

            // Name and image both open the order detail screen with identical extras, including
            // the current button label as btnState.
            holder.tvGoodName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看订单详情
                    Intent intent = new Intent(mComtext, UserOrderDetailsActivity.class);
                    intent.putExtra("entity", holder.data.entity);
                    intent.putExtra("order", holder.data.order_sn);
                    intent.putExtra("goodsimg", holder.data.goodsimg);
                    intent.putExtra("goodname", holder.data.goodsname);
                    intent.putExtra("btnState", holder.tvConfirm.getText().toString());
                    mComtext.startActivity(intent);
                }
            });

            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mComtext, UserOrderDetailsActivity.class);
                    intent.putExtra("entity", holder.data.entity);
                    intent.putExtra("order", holder.data.order_sn);
                    intent.putExtra("goodsimg", holder.data.goodsimg);
                    intent.putExtra("goodname", holder.data.goodsname);
                    intent.putExtra("btnState", holder.tvConfirm.getText().toString());
                    mComtext.startActivity(intent);
                }
            });

            // Header tap opens the company preview; the company id travels under the key
            // "goods_id".
            holder.llHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 预览
                    Intent intent = new Intent(mComtext, PreViewActivity.class);
                    intent.putExtra("goods_id", holder.data.co_id);
                    intent.putExtra("co_name", holder.data.co_name);
                    mComtext.startActivity(intent);
                }
            });
            // Copies money into a final local so the anonymous listeners below can read it.
            final String finalMoney = money;
            // Only the listed labels set button visibility and listeners; a label matching no case
            // leaves tvConfirm and tvFinish as they already were on this row view.
            switch (holder.tvConfirm.getText().toString()) {
                case "立即支付":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    // Cash orders continue to PayDetailActivity for payment, and points orders go
                    // to SubmitCartActivity with quantity and unit points.
                    if ("0".equals(holder.data.entity)) {
                        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //立即支付
                                BaseApplication.mCurrent_order_sn = "" + holder.data.order_sn;
                                Intent intent02 = new Intent(mComtext, PayDetailActivity.class);
                                intent02.putExtra("goodName", holder.data.goodsname);
                                intent02.putExtra("goodPrice", "" + finalMoney);
                                intent02.putExtra("goodNum", holder.data.num);
                                intent02.putExtra("goodDiscount", "无");
                                intent02.putExtra("goodsimg", holder.data.goodsimg);
                                intent02.putExtra("goodEntity", holder.data.entity);
                                intent02.putExtra("goodOrder", holder.data.order_sn);
                                intent02.putExtra("go_id", holder.data.goodsid);
                                // false tells the payment screen this order already exists instead
                                // of being submitted for the first time.
                                intent02.putExtra("isFirstSubmitOrder", false);

                                // Each amount is concatenated with "", so a null field reaches the
                                // payment screen as the text "null".
                                intent02.putExtra("sh_amoney", ""+holder.data.sh_amoney);
                                intent02.putExtra("vol_money", ""+holder.data.vol_money);
                                intent02.putExtra("discount_amount", ""+holder.data.discount_amount);

                                mComtext.startActivity(intent02);

                            }
                        });
                    } else {
                        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mComtext, SubmitCartActivity.class);
                                intent.putExtra("order_number", "" + holder.data.num);
                                intent.putExtra("order_money", "" + holder.data.goodspoint);
                                intent.putExtra("order_title", "" + holder.data.goodsname);
                                intent.putExtra("goodsid", holder.data.goodsid);
                                intent.putExtra("num", "" + holder.data.num);
                                mComtext.startActivity(intent);

                            }
                        });
                    }
                    break;
                //                    待评价 --- 现在评价（对应一个按钮 ）
                case "现在评价":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds the evaluation payload from this order, with several fields
                            // fixed at "0" and the service type fixed at "2".
                            EvaVO evaVO = new EvaVO();
                            evaVO.md_id = holder.data.sh_id;
                            evaVO.md_order_state = holder.data.time;
                            evaVO.md_money = "0";
                            evaVO.md_order_time = holder.data.time;
                            evaVO.md_finnshed_time = holder.data.time;
                            evaVO.md_order_sn = "0";
                            evaVO.md_evostate = "0";
                            evaVO.co_id = holder.data.co_id;
                            evaVO.co_name = holder.data.co_name;
                            evaVO.co_img= holder.data.goodsimg;
                            evaVO.ev_goodsid=holder.data.goodsid;
                            evaVO.state="0";
                            evaVO.type="0";
                            evaVO.ev_service_type = "2";
                            Intent intent = new Intent(mComtext, PayOrderEvaluateActivity.class);
                            intent.putExtra("EvaVO", evaVO);
                            mComtext.startActivity(intent);
                            // Finishing the host activity right after starting the evaluation
                            // screen means the user does not come back to this list when the
                            // evaluation closes.
                            getlActivity().finish();
                        }
                    });
                    break;
                case "立即使用":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //立即使用
                            Intent intent = new Intent(mComtext, ConsumeActivity.class);
                            intent.putExtra("entity", holder.data.entity);
                            intent.putExtra("order", holder.data.order_sn);
                            intent.putExtra("goodname",holder.data.goodsname);
                            intent.putExtra("order_price", finalMoney);
                            intent.putExtra("order_num", holder.data.num);
                            // The redeem code travels with the order so the consume screen can
                            // show it.
                            intent.putExtra("code", holder.data.redeem_code);
                            intent.putExtra("goodsimg",holder.data.goodsimg);
                            mComtext.startActivity(intent);
                        }
                    });
                    break;
                case "查看物流":
                    //待发货,并做出备注 --》物流配送中
                    // 查看物流也展示为一个按钮点击提升物流配送中
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The notice can only be closed with its button because it is made
                            // non-cancelable below.
                            AlertDialog noticeDialog = new AlertDialog.Builder(mComtext).
                                    setMessage("物流配送中...").
                                    setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).create();
                            noticeDialog.setCancelable(false);
                            noticeDialog.show();
                        }
                    });
                    break;
                // Finished and cancelled orders get no action button; the status text moves to
                // tvFinish instead.
                case "订单完成":
                    holder.tvConfirm.setVisibility(View.GONE);
                    holder.tvFinish.setVisibility(View.VISIBLE);
                    holder.tvFinish.setText("订单完成");
                    break;
                case "订单取消":
                    holder.tvConfirm.setVisibility(View.GONE);
                    holder.tvFinish.setVisibility(View.VISIBLE);
                    holder.tvFinish.setText("订单取消");
                    break;
            }

            // The card triggers delete or cancel; the order state picks which request is sent, and
            // itemRiad's text only words the prompt.
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除或取消当前订单
                    deleteOrder(holder.data.order_sn, holder.data.order_state, holder.itemRiad.getText().toString());
                }
            });

        }

        private class InnerHolder extends ViewHolder<RequsetMyorderResult.DataBean.OrderBean> {
            private LinearLayout llHead;
            private TextView tvCompayName;
            private LinearLayout ll_content;
            private TextView tvPayMoney;
            private TextView tvConfirm;
            private TextView tvFinish;
            private RelativeLayout aditemRight;
            private TextView itemRiad;
            private CardView mCardView;
            private ImageView ivAvatar;
            private TextView tvGoodName;
            private TextView tvGoodPrice;
            private TextView tvGoodNumber;
            private TextView tvDealFinish;
        }

        /**
         * Asks the user to confirm, then on confirm shows the loading dialog and sends either a
         * delete or a cancel request; declining only closes the prompt.
         */
        private void deleteOrder(final String order_sn, final String orderState, String msg) {
            final ConfirmDialog dialog = new ConfirmDialog(getlActivity(),
                    "确定" + msg + " ？", "确定");
            dialog.show();

            dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    dialog.dismiss();

                    getlActivity();
                    BaseActivity.getDialog().show();
                    // Order state "0", the same state labelled for deletion, sends a delete; any
                    // other state, including null, sends a cancel.
                    if ("0".equals(orderState)) {
                        delOrder(order_sn);
                    } else {
                        cancelOrder(order_sn);
                    }
                }

                @Override
                public void doCancel() {
                    dialog.dismiss();
                }
            });

        }

        /**
         * Cancels the order for the current user. Status 0 is success; any other status toasts the
         * server message, and a null result toasts msg.
         */
        private void cancelOrder(String order_sn) {
            // The request carries only the order number and the current user's id.
            RequestCancelorder bean = new RequestCancelorder();
            bean.order = order_sn;
            bean.us_id = BaseApplication.currentUser.data.id;

            getModel().getReqeustOrdercancelorder(bean, new ICallBack<RequestCancelorderResult>() {
                @Override
                public void onResult(RequestCancelorderResult bean, String msg) {
                    getlActivity();
                    BaseActivity.getDialog().dismiss();
                    if (bean != null) {
                        // Status 0 means cancelled.
                        if (bean.status == 0) {
                            toastShow("取消成功");
                            // Replacing list and adapter before the reload clears the old rows at
                            // once; the reload callback then appends to this new mOrders through
                            // the field.
                            mOrders = new ArrayList<>();
                            mInnerAdapter = new InnerAdapter(mOrders);
                            mLvDataShow.setAdapter(mInnerAdapter);

                            // The reload always asks for page 1 with 50 orders and runs without
                            // the loading dialog, which was already dismissed above.
                            RequsetMyorder bean2 = new RequsetMyorder();
                            bean2.us_id = BaseApplication.currentUser.data.id;
                            bean2.entity = "0";
                            bean2.page = "1";
                            bean2.pagenum = "50";
                            getModel().getRequsetMyorder(bean2, new ICallBack<RequsetMyorderResult>() {
                                @Override
                                public void onResult(RequsetMyorderResult bean, String msg) {
                                    // An empty reload shows the empty view; a null reload leaves
                                    // the new empty adapter with the views as they were.
                                    if (bean != null) {
                                        if (bean.data.order.size() == 0) {
                                            llEmpty.setVisibility(View.VISIBLE);
                                            mLvDataShow.setVisibility(View.GONE);
                                        } else {
                                            if (bean.data.order.size() > 0) {
                                                mOrders.addAll(bean.data.order);
                                                mInnerAdapter.notifyDataSetChanged();
                                                llEmpty.setVisibility(View.GONE);
                                                mLvDataShow.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            toastShow(bean.msg);
                        }
                    } else {
                        toastShow(msg);
                    }
                }
            });

        }

        /**
         * 删除订单数据
         */
        private void delOrder(String order_sn) {
            // Delete requests always send entity "0", whatever the row's own entity is.
            RequestDelorder bean = new RequestDelorder();
            bean.entity = "0";
            bean.order = order_sn;
            bean.us_id = BaseApplication.currentUser.data.id;
            getModel().getRequsetOrderDeleteorderdetail(bean, new ICallBack<RequestDelorderResult>() {
                @Override
                public void onResult(RequestDelorderResult bean, String msg) {
                    getlActivity();
                    BaseActivity.getDialog().dismiss();
                    // A null result only dismisses the loading dialog and shows no toast, unlike
                    // cancelOrder.
                    if (bean != null) {
                        if (bean.status == 0) {
                            toastShow("删除成功");
                            // Same reset-and-reload as after a cancel: new empty list and adapter
                            // first, then page 1 is fetched and appended.
                            mOrders = new ArrayList<>();
                            mInnerAdapter = new InnerAdapter(mOrders);
                            mLvDataShow.setAdapter(mInnerAdapter);

                            RequsetMyorder bean2 = new RequsetMyorder();
                            bean2.us_id = BaseApplication.currentUser.data.id;
                            bean2.entity = "0";
                            bean2.page = "1";
                            bean2.pagenum = "50";
                            getModel().getRequsetMyorder(bean2, new ICallBack<RequsetMyorderResult>() {
                                @Override
                                public void onResult(RequsetMyorderResult bean, String msg) {
                                    // An empty reload shows the empty view; a null reload leaves
                                    // the new empty adapter with the views as they were.
                                    if (bean != null) {
                                        // An empty reload shows the empty view, and a non-empty
                                        // one fills the new list and shows it.
                                        if (bean.data.order.size() == 0) {
                                            llEmpty.setVisibility(View.VISIBLE);
                                            mLvDataShow.setVisibility(View.GONE);
                                        } else {
                                            if (bean.data.order.size() > 0) {
                                                mOrders.addAll(bean.data.order);
                                                mInnerAdapter.notifyDataSetChanged();
                                                llEmpty.setVisibility(View.GONE);
                                                mLvDataShow.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            toastShow(bean.msg);
                        }
                    }
                }
            });

        }

    }
}
