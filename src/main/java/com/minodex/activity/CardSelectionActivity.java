/*
 * Lets the user choose an oil package and a wash option for one order, adjust their quantities,
 * and submit the result. initData reads the request from the intent, fetches the discount data and
 * keeps it in car_detail, the one model every handler edits in place. Each branch of
 * on_change_price, or the dialog choice it opens, ends by calling notify_car_detail, which clamps
 * counts and redraws the chosen entries. Submitting sends car_detail as JSON with the user id and
 * order number, then calls the static iCallBack and closes. Items and wash entries count as chosen
 * when their is_defult flag is true.
 */
package com.minodex.activity;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.velnorex.mobile.owner.util.DialogUtil;

import com.alibaba.fastjson.JSON;
import com.minodex.R;
import com.minodex.bean.requst.RequestSetDiscount;
import com.minodex.bean.requst.Request_get_discount;
import com.minodex.bean.result.ResultSetDiscount;
import com.minodex.bean.result.Result_get_discount;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.SoleUtils;

public class CardSelectionActivity extends BaseActivity {
    @InjectView(R.id.tv_left)
    ImageView tvLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_right)
    ImageView ivRight;
    @InjectView(R.id.rl_title_mainActivity)
    RelativeLayout rlTitleMainActivity;
    @InjectView(R.id.textView2)
    TextView textView2;
    @InjectView(R.id.item_gift_card)
    LinearLayout itemGiftCard;
    @InjectView(R.id.tv_show_ji_you)
    TextView tvShowJiYou;
    @InjectView(R.id.tv_ji_you_sub)
    TextView tvJiYouSub;
    @InjectView(R.id.tv_show_ji_you_num)
    TextView tvShowJiYouNum;
    @InjectView(R.id.tv_ji_you_add)
    TextView tvJiYouAdd;
    @InjectView(R.id.tv_show_xi_che)
    TextView tvShowXiChe;
    @InjectView(R.id.tv_xi_che_sub)
    TextView tvXiCheSub;
    @InjectView(R.id.tv_show_xi_che_num)
    TextView tvShowXiCheNum;
    @InjectView(R.id.tv_xi_che_add)
    TextView tvXiCheAdd;
    @InjectView(R.id.tv_show_obd)
    TextView tvShowObd;
    @InjectView(R.id.tv_show_car_title)
    TextView tvShowCarTitle;
    @InjectView(R.id.iv_show_car_detail)
    ImageView ivShowCarDetail;
    @InjectView(R.id.ll_gift_card)
    LinearLayout llGiftCard;
    @InjectView(R.id.tv_ok)
    TextView tvOk;

    /**
     * Filled once by initData, mutated in place by on_change_price, read by notify_car_detail and
     * serialized whole on submit. It stays null until the request returns a bean, and every
     * handler returns early while it is null.
     */
    Result_get_discount car_detail;
    /**
     * Static, so it outlives any one screen instance; it is invoked with two empty strings after
     * each submit response and is not cleared here.
     */
    public static ICallBack<String> iCallBack;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_card_selection;
    }

    @Override
    protected void initView() {
        tvTitle.setText("卡券选择");
    }

    /**
     * Order number taken from the incoming request; it is copied into car_detail.platformId and
     * sent as order_sn on submit.
     */
    String ordersn;
    /**
     * Intent extra key under which a caller puts a Serializable Request_get_discount before
     * starting this screen.
     */
    public static String Discount ="discount";
    @Override
    protected void initData() {
        // The same request object read from the intent is sent unchanged to the server.
        Request_get_discount getDiscount = (Request_get_discount) getIntent().getSerializableExtra(Discount);
        ordersn = getDiscount.ordersn;
        getModel().getRequest_get_discount(getDiscount, new ICallBack<Result_get_discount>() {
            @Override
            public void onResult(Result_get_discount bean, String msg) {
                // platformId is overwritten with the order number before any rendering, so the
                // submitted JSON carries it. A null bean leaves car_detail null, and
                // notify_car_detail then draws nothing.
                car_detail = bean;
                if (car_detail != null)
                    car_detail.platformId = ordersn;
                notify_car_detail();
            }
        });
    }

    @Override
    protected void listener() {

    }

    @OnClick({R.id.tv_ok, R.id.tv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                if (car_detail == null)
                    break;
                RequestSetDiscount setDiscount = new RequestSetDiscount();
                setDiscount.us_id = BaseApplication.currentUser.data.id;
                setDiscount.order_sn = ordersn;
                // The whole model, including the user's selections and counts, goes to the server
                // as one JSON string rather than as separate fields.
                setDiscount.discount = JSON.toJSONString(car_detail);
                // The progress dialog is dismissed in the callback whatever the response.
                getDialog().show();
                getModel().getRequest_set_discount(setDiscount, new ICallBack<ResultSetDiscount>() {
                    @Override
                    public void onResult(ResultSetDiscount bean, String msg) {
                        // After any response the screen shows the server message, or the fallback
                        // msg when bean is null, then notifies iCallBack and closes, so the caller
                        // is signalled even on failure.
                        getDialog().dismiss();
                        if (bean != null)
                            showToast(bean.msg);
                        else
                            showToast(msg);
                        if (iCallBack != null)
                            iCallBack.onResult("", "");
                        finish();
                    }
                });
                break;
            case R.id.tv_left:
                finish();
                break;
        }
    }

    @OnClick({R.id.tv_show_ji_you, R.id.tv_ji_you_sub, R.id.tv_show_xi_che, R.id.tv_xi_che_sub,
            R.id.tv_xi_che_add, R.id.tv_ji_you_add})
    public void on_change_price(View view) {
        // Without a model there is nothing to edit, so the click is ignored.
        if (car_detail == null)
            return;
        String msg_title;
        switch (view.getId()) {
            //机油套餐选择
            case R.id.tv_show_ji_you:
                msg_title = "机油套餐";
                // Names are listed in converts order, so the dialog index which maps back into
                // msg_arr; the handler then matches items by name.
                final String[] msg_arr = new String[car_detail.converts.size()];
                for (int i = 0; i < car_detail.converts.size(); i++) {
                    msg_arr[i] = car_detail.converts.get(i).ca_name;
                }
                DialogUtil.showDialogList(this, msg_arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String key = msg_arr[which];
                        for (int i = 0; i < car_detail.converts.size(); i++) {
                            Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                            // Every item is cleared and each one whose ca_name equals the chosen
                            // name is set, so exactly one item ends up selected unless two items
                            // share a name.
                            item.is_defult = false;
                            if (item.ca_name.equals(key)) {
                                item.is_defult = true;
                            }
                        }
                        notify_car_detail();
                    }
                }, msg_title, "").show();
                break;
            //机油加减
            case R.id.tv_ji_you_sub:
                for (int i = 0; i < car_detail.converts.size(); i++) {
                    Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                    if (item.is_defult) {
                        // The count must be above both zero and num_min. For example, num_defult 2
                        // with num_min 1 drops to 1, and a second press shows the minimum toast.
                        if (item.num_defult > 0 && item.num_defult > item.num_min) {
                            item.num_defult--;
                            // Lowering the oil count gives each wash entry back its ratio: with
                            // ca_proportion_ordinary 2, entry 0 goes from 4 to 6. Indexes 0 and 1
                            // must exist in proprortion.
                            item.proprortion.get(0).num_defult += item.ca_proportion_ordinary;
                            item.proprortion.get(1).num_defult += item.ca_proportion_especially;
                        } else {
                            showToast("已达最少 ^_^ ");
                        }
                    }
                }
                notify_car_detail();
                break;
            case R.id.tv_ji_you_add:
                for (int i = 0; i < car_detail.converts.size(); i++) {
                    Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                    if (item.is_defult) {
                        // Raising needs a count below num_max.
                        if (item.num_defult<item.num_max) {
                            // After the count rises, an entry left above its count is cut by its
                            // ratio. For example, count 6, num_defult 8 and ca_proportion_ordinary
                            // 2 give 6; entries at or below count are untouched.
                            item.num_defult++;
                            if (item.proprortion.get(0).num_defult > item.proprortion.get(0).count)
                                item.proprortion.get(0).num_defult -= item.ca_proportion_ordinary;
                            if (item.proprortion.get(1).num_defult > item.proprortion.get(1).count)
                                item.proprortion.get(1).num_defult -= item.ca_proportion_especially;
                        }else {
                            showToast("已达最多 ^_^ ");
                        }
                    }
                }
                notify_car_detail();
                break;
            //洗车套餐选择
            case R.id.tv_show_xi_che:
                msg_title = "洗车套餐";
                // Sized for two names. Each selected item's proprortion entries are written into
                // it by index, so the dialog shows the names of the last selected item.
                final String[] msg_arr2 = new String[2];
                for (int i = 0; i < car_detail.converts.size(); i++) {
                    Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                    if (item.is_defult) {
                        for (int i1 = 0; i1 < item.proprortion.size(); i1++) {
                            Result_get_discount.ConvertsBean.ProprortionBean bean = item.proprortion.get(i1);
                            msg_arr2[i1] = bean.ca_name;
                        }
                    }
                }
                DialogUtil.showDialogList(this, msg_arr2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String key = msg_arr2[which];
                        for (int i = 0; i < car_detail.converts.size(); i++) {
                            Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                            if (item.is_defult) {
                                for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                                    bean.is_defult = false;
                                    if (bean.ca_name.equals(key)){
                                        bean.is_defult = true;
                                        // Choosing a wash type also resets the item's oil count to
                                        // num_max.
                                        item.num_defult = item.num_max;
                                    }
                                }
                            }
                        }
                        notify_car_detail();
                    }
                }, msg_title, "").show();
                break;
            //洗车加减
            case R.id.tv_xi_che_sub:
                for (int i = 0; i < car_detail.converts.size(); i++) {
                    Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                    if (item.is_defult) {
                        for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                            if (bean.is_defult){
                                // Lowers the selected wash count by one, down to zero, without
                                // touching the item's oil count.
                                if (bean.num_defult>0)
                                    bean.num_defult--;
                                else
                                    showToast("已达最少 ^_^ ");
                            }
                        }
                    }
                }
                notify_car_detail();
                break;
            case R.id.tv_xi_che_add:
                for (int i = 0; i < car_detail.converts.size(); i++) {
                    Result_get_discount.ConvertsBean item = car_detail.converts.get(i);
                    if (item.is_defult) {
                        for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                            // Raising the wash count moves one unit off the item count in exchange
                            // for count more washes. For example, num_max 3, count 2, wash 2, item
                            // 3 and num_min 1 give wash 4 and item 2. It stops once wash reaches
                            // num_max times count or the item reaches num_min.
                            if (bean.is_defult&&bean.num_defult<item.num_max*bean.count&&item.num_defult>item.num_min) {
                                bean.num_defult += bean.count;
                                item.num_defult--;
                            }
                        }
                    }
                }
                notify_car_detail();
                break;
        }
    }

    /**
     * Redraws from car_detail and also clamps each item's count into the range num_min to num_max,
     * with a toast when it had to. The clamp runs for every item, selected or not, so each edit
     * path has its range enforced here. Only selected items and selected wash entries reach the
     * views; if several are selected, the last one drawn wins.
     */
    private void notify_car_detail() {
        if (car_detail != null) {

            // The OBD label shows only when the model's is_OBD flag is set.
            tvShowObd.setVisibility(car_detail.is_OBD ? View.VISIBLE : View.GONE);
            for (int i = 0; i < car_detail.converts.size(); i++) {
                Result_get_discount.ConvertsBean item = car_detail.converts.get(i);

                // For example, with num_min 1 and num_max 5, a count of 0 becomes 1 and a count of
                // 7 becomes 5.
                if (item.num_defult<item.num_min){
                    item.num_defult = item.num_min;
                    showToast("已达套餐限额");
                }
                if (item.num_defult>item.num_max){
                    item.num_defult = item.num_max;
                    showToast("已达套餐限额");
                }

                if (item.is_defult) {
                    //机油数
                    SoleUtils.bind(ivShowCarDetail, item.image, true);
                    tvShowCarTitle.setText("简介：" + item.name);
                    tvShowJiYou.setText(item.ca_name);
                    tvShowJiYouNum.setText("" + item.num_defult);


                    for (Result_get_discount.ConvertsBean.ProprortionBean bean : item.proprortion) {
                        if (bean.is_defult) {
                            tvShowXiChe.setText(bean.ca_name);
                            tvShowXiCheNum.setText("" + bean.num_defult);
                        }
                    }
                }

            }

        }
    }

    /**
     * Replaces any earlier callback for all instances; it has to be set before a submit for the
     * caller to hear of it.
     */
    public static void setCallBack(ICallBack<String> iCallBack){
        CardSelectionActivity.iCallBack = iCallBack;
    }
}
