/*
 * Shows the signed-in user's orders in a swipe list and lets each row pay, use, review, view
 * shipping, delete or cancel its order. setDataByRefresh replaces the backing list and adapter,
 * shows the loading dialog and the empty view, then asks the model for up to 50 orders and fills
 * the list in the callback. bindHolder works out each row's total and picks the button's behaviour
 * from the state text that OrderStateUtil returns. Delete and cancel go through a confirm dialog
 * and then a request; on success they call setDataByRefresh again, which rebuilds the list from
 * page 1.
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

public class OrderFragment_ extends BaseFragment {

    private LinearLayout llEmpty;
    private SwipeListView mLvDataShow;
    /**
     * Page number sent as the request's page string; nothing in this class changes it, so every
     * load asks for page 1.
     */
    private int mCurrentPage = 1;
    private InnerAdapter mInnerAdapter;
    /**
     * Backing list shared with mInnerAdapter; each refresh replaces both, so the two always point
     * at the same list.
     */
    private List<RequsetMyorderResult.DataBean.OrderBean> mOrders;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void setInitView(View mRootView) {
        mLvDataShow = (SwipeListView) mRootView.findViewById(R.id.listview);
        llEmpty = (LinearLayout) mRootView.findViewById(R.id.ll_empty);
    }

    @Override
    protected void setInitData() {
        // Any exception from the first load is swallowed, so the fragment keeps whatever views it
        // had and shows no error.
        try {
            setDataByRefresh();
        } catch (Exception ex) {
        }
    }


    /**
     * The loading dialog shown here is dismissed only in the request callback, so the model must
     * always call back for it to close.
     */
    private void setDataByRefresh() {
        getlActivity();
        BaseActivity.getDialog().show();
        // The empty placeholder stays visible until a result with at least one order arrives.
        llEmpty.setVisibility(View.VISIBLE);
        mLvDataShow.setVisibility(View.GONE);
        // A fresh list and adapter on every call means a reload after a delete or cancel replaces
        // the old rows rather than adding to them.
        mOrders = new ArrayList<>();
        mInnerAdapter = new InnerAdapter(mOrders);
        mLvDataShow.setAdapter(mInnerAdapter);

        RequsetMyorder bean = new RequsetMyorder();
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.entity = "1";
        bean.page = mCurrentPage + "";
        bean.pagenum = "50";
        getModel().getRequsetMyorder(bean, new ICallBack<RequsetMyorderResult>() {
            @Override
            public void onResult(RequsetMyorderResult bean, String msg) {
                getlActivity();
                BaseActivity.getDialog().dismiss();
                // A null result or an empty order list leaves the empty view showing and the list
                // hidden.
                if (null != bean && bean.data.order.size() != 0) {
                    if (bean.data.order.size() > 0) {
                        mOrders.addAll(bean.data.order);
                        mInnerAdapter.notifyDataSetChanged();
                        llEmpty.setVisibility(View.GONE);
                        mLvDataShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    private class InnerAdapter extends LBaseAdapter<RequsetMyorderResult.DataBean.OrderBean> {

        public InnerAdapter(List<RequsetMyorderResult.DataBean.OrderBean> list) {
            // A null list is swapped for an empty one; setDataByRefresh always passes a non-null
            // list.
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
            //cardview
            holder.mCardView = (CardView) v.findViewById(R.id.mCardView);
            holder.ivAvatar = (ImageView) v.findViewById(R.id.iv_avatar);
            holder.tvGoodName = (TextView) v.findViewById(R.id.tv_good_name);
            holder.tvGoodPrice = (TextView) v.findViewById(R.id.tv_good_price);
            holder.tvGoodNumber = (TextView) v.findViewById(R.id.tv_good_number);

            holder.tvDealFinish = (TextView) v.findViewById(R.id.tv_deal_finish);
            return holder;
        }

        @Override
        protected void bindHolder(final ViewHolder<RequsetMyorderResult.DataBean.OrderBean> h) {
            // The cast holds because createHolder always builds an InnerHolder.
            final InnerHolder holder = (InnerHolder) h;
            //宽高比例尺寸
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LoLUtils.dip2px(70), LinearLayout.LayoutParams.MATCH_PARENT);
            lp2.setMargins(0, LoLUtils.dip2px(10), 0, LoLUtils.dip2px(10));
            holder.mCardView.setLayoutParams(lp2);

            holder.tvCompayName.setText(holder.data.co_name + "");

            // Overwrites entity with style on every bind, so every later entity check and every
            // entity extra uses the style value.
            holder.data.entity = holder.data.style;
            String pay = "";
            // Changes the shared order bean itself, so the new refund_state stays on the object
            // after this bind.
            if (holder.data.order_state.equals("20")) {
                holder.data.refund_state = "30";
            }

            // Entity "0" rows total cash × num with BigDecimal, e.g. cash "12.5" and num "3" give
            // 37.5 and show "共计 3 件商品 合计：¥37.5". Other rows multiply goodspoint × num as ints,
            // e.g. 20 × 2 shows "… 40 积分". An empty cash or goodspoint counts as "0". A num that
            // is not a number throws NumberFormatException.
            if ("0".equals(holder.data.entity)) {
                if (LoLUtils.isEmpty(holder.data.cash)) {
                    holder.data.cash = "0";
                }
                double sum = new BigDecimal(holder.data.cash.trim()).multiply(new BigDecimal(holder.data.num.trim())).doubleValue();
                holder.tvPayMoney.setText("共计 " + holder.data.num + " 件商品 合计：¥" + sum);
                // pay keeps the unit price (cash or points), not the total; it is later passed to
                // the payment and use screens.
                pay = holder.data.cash;
            } else {
                if (LoLUtils.isEmpty(holder.data.goodspoint)) {
                    holder.data.goodspoint = "0";
                }
                int sum = Integer.parseInt(holder.data.goodspoint) * Integer.parseInt(holder.data.num);
                holder.tvPayMoney.setText("共计" + holder.data.num + "件商品 合计： " + sum + " 积分");
                pay = holder.data.goodspoint;
            }

            // This text does three jobs. It is the button label, the key for the switch below, and
            // the btnState extra. A state text that no case below matches gets no button behaviour
            // from this method.
            holder.tvConfirm.setText(OrderStateUtil.getOrderDetailState(holder.data.order_state, holder.data.evostate, holder.data.code_state, holder.data.redeem_code));

            //需要type值
            if ("1".equals(holder.data.entity)) {
                holder.tvGoodPrice.setText("¥ " + holder.data.goodspoint + "（ 积分 )");
            } else {
                holder.tvGoodPrice.setText(holder.data.cash);
            }

            // The button text reads delete for status "0" and cancel for every other state.
            if (("0").equals(holder.data.order_state + "")) {
                holder.itemRiad.setText("删除订单");
            } else {
                holder.itemRiad.setText("取消订单");
            }


            // h and holder are the same object, so h.data is holder.data.
            holder.tvGoodName.setText(h.data.goodsname);
            holder.tvGoodNumber.setText("X " + h.data.num);
            SoleUtils.bind(holder.ivAvatar, holder.data.goodsimg, false);
            // The anonymous click listeners can capture only effectively final locals, so pay is
            // copied here.
            final String finalPay = pay;

            //跳转到订单详情页面
            holder.tvGoodName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mComtext, UserOrderDetailsActivity.class);
                    intent.putExtra("entity", "1");
                    intent.putExtra("order", holder.data.order_sn);
                    intent.putExtra("goodsimg", holder.data.goodsimg);
                    intent.putExtra("goodname", holder.data.goodsname);
                    intent.putExtra("btnState", holder.tvConfirm.getText().toString());
                    mComtext.startActivity(intent);
                }
            });

            // The thumbnail opens the same detail screen with the same extras as the goods name.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mComtext, UserOrderDetailsActivity.class);
                    intent.putExtra("entity", "1");
                    intent.putExtra("order", holder.data.order_sn);
                    intent.putExtra("goodsimg", holder.data.goodsimg);
                    intent.putExtra("goodname", holder.data.goodsname);
                    intent.putExtra("btnState", holder.tvConfirm.getText().toString());
                    mComtext.startActivity(intent);
                }
            });

            //跳转到商家详情页面
            holder.llHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mComtext, PreViewActivity.class);
                    intent.putExtra("goods_id", holder.data.co_id);
                    intent.putExtra("co_name", holder.data.co_name);
                    mComtext.startActivity(intent);
                }
            });

            //控制底部的按钮显示的问题
            switch (holder.tvConfirm.getText().toString()) {
                case "立即支付":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    //商品类，继续支付，跳转到商品详情的支付页面
                    if ("0".equals(holder.data.entity)) {
                        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent2 = new Intent(mComtext, PayDetailActivity.class);
                                intent2.putExtra("goodName", holder.data.goodsname);
                                intent2.putExtra("goodPrice", finalPay + "");
                                intent2.putExtra("goodNum", holder.data.num);
                                intent2.putExtra("goodDiscount", "无");
                                intent2.putExtra("goodsimg", holder.data.goodsimg);
                                intent2.putExtra("goodEntity", holder.data.entity);
                                intent2.putExtra("goodOrder", holder.data.order_sn);
                                intent2.putExtra("go_id", holder.data.goodsid);
                                intent2.putExtra("co_id", holder.data.co_id);
                                intent2.putExtra("isFirstSubmitOrder", false);
                                mComtext.startActivity(intent2);
                            }
                        });
                    }
                    //兑换类
                    else {
                        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mComtext, SubmitCartActivity.class);
                                intent.putExtra("order_number", holder.data.num + "");
                                intent.putExtra("order_money", holder.data.goodspoint + "");
                                intent.putExtra("order_title", holder.data.goodsname + "");
                                intent.putExtra("goodsid", holder.data.goodsid + "");
                                intent.putExtra("num", holder.data.num + "");
                                intent.putExtra("co_id", holder.data.co_id);
                                mComtext.startActivity(intent);
                            }
                        });
                    }
                    break;
                // Passes the unit price as order_price and the redeem code so ConsumeActivity can
                // present it.
                case "立即使用":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mComtext, ConsumeActivity.class);
                            intent.putExtra("entity", holder.data.entity);
                            intent.putExtra("order", holder.data.order_sn);
                            intent.putExtra("goodname", holder.data.goodsname);
                            intent.putExtra("order_price", finalPay);
                            intent.putExtra("order_num", holder.data.num);
                            intent.putExtra("code", holder.data.redeem_code);
                            intent.putExtra("goodsimg", holder.data.goodsimg);
                            mComtext.startActivity(intent);
                        }
                    });
                    break;
                // Builds the review request from this order. The order time fills both the order
                // and the finished time, ids and money are set to "0", the goods image serves as
                // co_img, and the service type is "2".
                case "现在评价":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到评价页
                            EvaVO evaVO = new EvaVO();
                            evaVO.md_id = "0";
                            evaVO.md_order_state = holder.data.order_state;
                            evaVO.md_money = "0";
                            evaVO.md_order_time = holder.data.time;
                            evaVO.md_finnshed_time = holder.data.time;
                            evaVO.md_order_sn = holder.data.order_sn;
                            evaVO.md_evostate = "0";
                            evaVO.co_id = holder.data.co_id;
                            evaVO.co_name = holder.data.co_name;
                            evaVO.co_img = holder.data.goodsimg;
                            evaVO.ev_goodsid = holder.data.goodsid;
                            evaVO.state = "0";
                            evaVO.type = "0";
                            evaVO.ev_service_type = "2";
                            Intent intent = new Intent(getActivity(), PayOrderEvaluateActivity.class);
                            // putExtra needs EvaVO to be Serializable or Parcelable, since it is
                            // passed whole.
                            intent.putExtra("EvaVO", evaVO);
                            getActivity().startActivity(intent);
                        }
                    });
                    break;
                // Finished and cancelled orders hide the action button and show fixed text in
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
                // The shipping button shows only a fixed "in delivery" message and makes no
                // request.
                case "查看物流":
                    holder.tvConfirm.setVisibility(View.VISIBLE);
                    holder.tvFinish.setVisibility(View.GONE);
                    holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AlertDialog dialog = new AlertDialog.Builder(
                                    mComtext).setMessage("物流配送中...").setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                            // Not cancelable, so back presses and outside touches do not close it;
                            // only the button does.
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    });
                    break;
                default:
                    break;
            }

            // Tapping the card starts delete or cancel and uses the button's current text as the
            // verb in the prompt.
            holder.mCardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteOrder(holder.data.order_sn, holder.data.order_state, holder.itemRiad.getText().toString());
                }
            });

        }

        /**
         * 删除或取消商品订单
         */
        private void deleteOrder(final String order_sn, final String orderState, String msg) {

            // The prompt reads "确定" + msg + " ？". The action itself is chosen from orderState, not
            // the text: state "0" deletes and any other state cancels, which matches the labels
            // set in bindHolder.
            final ConfirmDialog dialog = new ConfirmDialog(getlActivity(), "确定" + msg + " ？", "确定");
            dialog.show();

            dialog.setClicklistener(new ConfirmDialog.ClickListenerInterface() {
                @Override
                public void doConfirm() {
                    // Closes the prompt before showing the loading dialog; the request callback
                    // dismisses that dialog.
                    dialog.dismiss();
                    getlActivity();
                    BaseActivity.getDialog().show();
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
         * 取消订单
         */
        private void cancelOrder(String order_sn) {
            // Sends the order number and the signed-in user's id.
            RequestCancelorder bean = new RequestCancelorder();
            bean.order = order_sn;
            bean.us_id = BaseApplication.currentUser.data.id;
            // Status 0 means success and reloads page 1. Any other status shows the server
            // message. A null result dismisses the loading dialog and toasts msg.
            getModel().getReqeustOrdercancelorder(bean, new ICallBack<RequestCancelorderResult>() {
                @Override
                public void onResult(RequestCancelorderResult bean, String msg) {
                    getlActivity();
                    BaseActivity.getDialog().dismiss();
                    if (bean != null) {
                        if (bean.status == 0) {
                            toastShow("取消成功");
                            // On success the list reloads from scratch with a new adapter, so the
                            // cancelled order shows its updated state.
                            setDataByRefresh();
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
         * 删除订单
         */
        private void delOrder(String order_sn) {
            // Sends entity "1" with the order and user. Success reloads the list and a non-zero
            // status toasts the server message. A null result only dismisses the loading dialog,
            // with no toast.
            RequestDelorder bean = new RequestDelorder();
            bean.entity = "1";
            bean.order = order_sn;
            bean.us_id = BaseApplication.currentUser.data.id;
            getModel().getRequsetOrderDeleteorderdetail(bean, new ICallBack<RequestDelorderResult>() {
                @Override
                public void onResult(RequestDelorderResult bean, String msg) {
                    getlActivity();
                    BaseActivity.getDialog().dismiss();
                    if (bean != null) {
                        if (bean.status == 0) {
                            toastShow("删除成功");
                            setDataByRefresh();
                        } else {
                            toastShow(bean.msg);
                        }
                    }
                }
            });
        }


        /**
         * createHolder fills these view references once per row, so bindHolder can reach them
         * without looking them up again.
         */
        private class InnerHolder extends ViewHolder<RequsetMyorderResult.DataBean.OrderBean> {
            private LinearLayout llHead;
            private TextView tvCompayName;
            private LinearLayout ll_content;
            private TextView tvConfirm;
            private TextView tvPayMoney;
            private TextView tvFinish;
            private RelativeLayout aditemRight;
            private TextView itemRiad;
            //cardview
            private CardView mCardView;
            private ImageView ivAvatar;
            private TextView tvGoodName;
            private TextView tvGoodPrice;
            private TextView tvGoodNumber;
            private TextView tvDealFinish;
        }
    }

}
