/*
 * Shows and submits a points-exchange order covering several cart items. The cart request arrives
 * as a serialized extra; initData sends it to the server again, and updateUI fills the address,
 * lists each returned item through InnerAdapter, sums their prices into allPresss and only then
 * wires the confirm button. Confirming with a non-empty address id runs saveToService, which
 * submits that total with the first item's parent order id and opens OrderFinishActivity on
 * success. Tapping the address opens AllAddressActivity, whose callbacks replace the shown address
 * and mId.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.LBaseAdapter;
import com.minodex.bean.requst.RequestExchange;
import com.minodex.bean.requst.RequestShopcarorder;
import com.minodex.bean.result.RequestExchangeResult;
import com.minodex.bean.result.RequestShopcarorderResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class SubmitCartsActivity extends BaseActivity {

    private ImageView tvLeft;
    private TextView tvTitle, tvRight;
    private TextView mTv_name;
    private TextView mTv_phone;
    private TextView mTv_address;
    private ListView mLv_content;
    private TextView mTv_show_order_number;
    private Button mBtn_confirm;
    /**
     * Address id sent with the exchange; set from the reply or an address selection and checked
     * for non-empty before confirming.
     */
    private String mId = null;

    private InnerAdapter mInnerAdapter;//购物车adapter
    private View mFoterView;//尾部View
    /**
     * Filled by updateUI; saveToService sends this client-side sum as the price.
     */
    private int allPresss;//所有的钱数
    private LinearLayout ll_address;
    private RequestShopcarorder mRequest;

    @Override
    protected void onLCreate() {
        try {
            // The cast throws if the extra is not a RequestShopcarorder; the exception is printed
            // and mRequest stays null, which makes initData close the screen.
            mRequest = (RequestShopcarorder) getIntent().getSerializableExtra("result");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_submit_order_by_ji_fen2;
    }

    @Override
    protected void initView() {
        // Inflated with no parent here; updateUI adds it to the list.
        mFoterView = View.inflate(getActivity(), R.layout.foote_order_submit_result, null);
        findViews();
        bindViews();
    }

    @Override
    protected void initData() {
        //再次请求，是已更新的服务器的数据
        if (mRequest == null) {
            finish();
            return;
        }
        getModel().getRequestShopcarorder(mRequest, new ICallBack<RequestShopcarorderResult>() {
            @Override
            public void onResult(RequestShopcarorderResult bean, String msg) {
                // Dismisses the loading dialog for every reply; a null bean shows msg, a non-zero
                // status shows bean.msg, and neither wires the confirm button.
                getDialog().dismiss();
                if (bean == null) showToast(msg);
                else if (bean.status == 0) {
                    updateUI(bean);
                } else showToast(bean.msg);
            }
        });
    }

    //刷新数据
    private void updateUI(final RequestShopcarorderResult bean) {
        // Only the mobile number is null-checked; the "" + concatenation turns a null name or
        // address into the text "null".
        if (bean.data.address.ar_mobile != null) {
            mTv_name.setText("" + bean.data.address.ar_realname);
            mTv_phone.setText("" + bean.data.address.ar_mobile);
            mTv_address.setText("" + bean.data.address.ar_address);
        }
        mInnerAdapter = new InnerAdapter(bean.data.goods);
        // The footer is added before setAdapter because older ListView versions accept footers
        // only before an adapter is set.
        mLv_content.addFooterView(mFoterView);
        mLv_content.setAdapter(mInnerAdapter);
        mId = bean.data.address.ar_id;

        // Reset to 0 before summing so a repeated reply starts a fresh total; e.g. items priced 30
        // and 50 give 80, shown as "80 积分".
        allPresss = 0;
        for (RequestShopcarorderResult.DataBean.GoodsBean item : bean.data.goods) {
            allPresss += item.price;
        }
        mTv_show_order_number.setText(allPresss + " 积分");
        // The listener is attached only after a successful reply, so the button does nothing until
        // then.
        mBtn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mId != null && mId.length() > 0) {
                    showMsgDialog("将要扣除 " + mTv_show_order_number.getText().toString() +
                                    ",是否继续？",
                            "确定", "取消", new ICallBack<String>() {
                                @Override
                                public void onResult(String bean2, String msg) {
                                    // The reply captured by updateUI supplies the order id.
                                    saveToService(bean);//存进服务器
                                }
                            }, null);
                } else {
                    showToast("请添加收货地址");
                }
            }
        });
    }

    @Override
    protected void listener() {
        mTv_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AllAddressActivity.class));
                AllAddressActivity.setOnAddressSelected(addressListener = new AllAddressActivity.
                        OnAddressSelectedListener() {
                    @Override
                    public void selectName(String name) {
                        mTv_name.setText(name);
                    }

                    @Override
                    public void selectAddress(String address) {
                        mTv_address.setText(address);
                    }

                    @Override
                    public void selectPhone(String phone) {
                        mTv_phone.setText(phone);
                    }

                    @Override
                    public void select_ar_id(String ar_id) {
                        mId = ar_id;
                    }
                });
            }
        });
    }


    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("提交订单");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void bindViews() {
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_phone = (TextView) findViewById(R.id.tv_phone);
        mTv_address = (TextView) findViewById(R.id.tv_address);
        mLv_content = (ListView) findViewById(R.id.lv_content);
        mTv_show_order_number = (TextView) findViewById(R.id.tv_show_order_number);
        mBtn_confirm = (Button) findViewById(R.id.btn_confirm);
        ll_address = (LinearLayout) findViewById(R.id.ll_address);
    }

    /**
     * Binds each returned goods item to an item_order_submit_result row; createHolder looks up the
     * row's TextViews once and bindHolder fills them from holder.data.
     */
    private class InnerAdapter extends LBaseAdapter<RequestShopcarorderResult.DataBean.GoodsBean> {
        public InnerAdapter(List<RequestShopcarorderResult.DataBean.GoodsBean> objects) {
            super(BaseActivity.getActivity(), R.layout.item_order_submit_result, objects);
        }

        @Override
        protected ViewHolder<RequestShopcarorderResult.DataBean.GoodsBean> createHolder(View v) {
            InnerHolder holder = new InnerHolder();
            holder.mTv_compay_name = (TextView) v.findViewById(R.id.tv_compay_name);
            holder.mTv_good_price = (TextView) v.findViewById(R.id.tv_good_price);
            holder.mTv_good_number = (TextView) v.findViewById(R.id.tv_good_number);
            holder.mTv_good_sumprice = (TextView) v.findViewById(R.id.tv_good_sumprice);
            return holder;
        }

        @Override
        protected void bindHolder(ViewHolder<RequestShopcarorderResult.DataBean.GoodsBean> h) {
            final InnerHolder holder = (InnerHolder) h;
            holder.mTv_compay_name.setText(holder.data.co_name);
            holder.mTv_good_number.setText(holder.data.nums);

            try {
                // The (int) cast drops any fraction, so the unit price shows a bare number and the
                // line total the same number with " 积分".
                int addNum = (int) holder.data.price;
                holder.mTv_good_sumprice.setText(addNum + " 积分");
                holder.mTv_good_price.setText(addNum + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private class InnerHolder extends ViewHolder<RequestShopcarorderResult.DataBean.GoodsBean> {
            private TextView mTv_compay_name;
            private TextView mTv_good_price;
            private TextView mTv_good_number;
            private TextView mTv_good_sumprice;
        }
    }

    private void saveToService(RequestShopcarorderResult out) {
        getDialog().show();
        RequestExchange bean = new RequestExchange();
        bean.us_id = BaseApplication.currentUser.data.id;
        bean.price = allPresss + "";
        bean.address = mId + "";
        // The order id comes from the first goods item's parent_order, so the reply needs at least
        // one item; get(0) on an empty list throws IndexOutOfBoundsException.
        bean.order_id = out.data.goods.get(0).parent_order;
        getModel().getRequestExchange(bean, new ICallBack<RequestExchangeResult>() {
            @Override
            public void onResult(RequestExchangeResult bean, String msg) {
                getDialog().dismiss();
                if (bean == null) showToast(msg);
                else if (bean.status == 0) {
                    showToast("兑换成功！");
                    Intent intent = new Intent(getActivity(), OrderFinishActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                    finish();
                } else showToast(bean.msg);
            }
        });
    }

    private AllAddressActivity.OnAddressSelectedListener addressListener;

    @Override
    protected void onDestroy() {
        // Hands the listener stored by the last address tap back to AllAddressActivity for
        // removal.
        AllAddressActivity.removeOnAddressSelected(addressListener);
        super.onDestroy();
    }
}
