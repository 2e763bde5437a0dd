/*
 * The list is built from the location in `BaseApplication.bdLocation`. A nearby request fills
 * `InnerAdapter`. A tap then runs two chained requests: a voucher info lookup, then a receive for
 * the logged-in user. Each request goes through `getModel()` with an `ICallBack` whose bean is
 * null on failure, with `msg` holding the text to show. `initView` must run before `initData` and
 * `listener`, because both use `mAdapter` and `listView`.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.bean.requst.RequestVoinfo;
import com.minodex.bean.requst.RequestVolreceive;
import com.minodex.bean.requst.RequestVolreceiveResult;
import com.minodex.bean.requst.RequestVonearby;
import com.minodex.bean.result.RequestVoinfoResult;
import com.minodex.bean.result.RequestVonearbyResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.MyBaseAdapter;
import com.minodex.model.ICallBack;

/**
 * 附近代金券：当前位置附近商家的代金券，点击一行领取。
 */
public class NearCardActivity extends BaseActivity {

    private ImageView tvLeft;
    private TextView tvTitle;
    private ListView listView;
    private InnerAdapter mAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_near_card;
    }

    @Override
    protected void initView() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        listView = (ListView) findViewById(R.id.listview);
        tvTitle.setText("附近代金券");
        // The empty view shows while the adapter has no rows: before the first response arrives
        // and after a failed request.
        listView.setEmptyView(findViewById(R.id.emptyView));
        mAdapter = new InnerAdapter();
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Without a stored location there are no coordinates to send. The city picker is opened
        // and this screen closes instead of waiting for it.
        if (BaseApplication.bdLocation == null) {
            goToActivityByClass(getActivity(), CityPickerActivity.class);
            showToast("请选择城市");
            finish();
            return;
        }
        RequestVonearby bean = new RequestVonearby();
        // The x coordinate is sent as `lat` and y as `lng`, each turned into a string by
        // concatenation.
        bean.lat = BaseApplication.bdLocation.x + "";
        bean.lng = BaseApplication.bdLocation.y + "";
        // The search radius is the fixed string "1000" for every request.
        bean.km = "1000";
        getModel().getRequestVonearby(bean, new ICallBack<RequestVonearbyResult>() {
            @Override
            public void onResult(RequestVonearbyResult bean, String msg) {
                // On failure only a toast is shown. The adapter keeps whatever rows it had, which
                // is none on the first load.
                if (bean == null) {
                    showToast(msg);
                } else {
                    mAdapter.setData(bean.data);
                }
            }
        });
    }

    @Override
    protected void listener() {
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login is checked at tap time, so the list can be browsed without an account.
                // After logging in, the user must tap again.
                if (BaseApplication.currentUser == null) {
                    goToActivityByClass(getActivity(), LoginActivity.class);
                    return;
                }
                // The list has no header views, so `position` is the adapter index.
                receive(mAdapter.getItem(position).vo_id);
            }
        });
    }

    private void receive(final String vo_id) {
        RequestVoinfo info = new RequestVoinfo();
        info.vo_id = vo_id;
        // The info response is only checked for null and its content is not used. It decides
        // whether the receive request is sent at all.
        getModel().getRequestVoinfo(info, new ICallBack<RequestVoinfoResult>() {
            @Override
            public void onResult(RequestVoinfoResult bean, String msg) {
                if (bean == null) {
                    showToast(msg);
                    return;
                }
                RequestVolreceive receive = new RequestVolreceive();
                // `currentUser` is read again inside the callback. It was non-null when the row
                // was tapped.
                receive.us_id = BaseApplication.currentUser.data.id;
                receive.vo_id = vo_id;
                getModel().getRequestVolreceive(receive, new ICallBack<RequestVolreceiveResult>() {
                    @Override
                    public void onResult(RequestVolreceiveResult bean, String msg) {
                        // Both outcomes end in a toast; the list is not reloaded after a voucher
                        // is taken.
                        showToast(bean == null ? msg : "领取成功");
                    }
                });
            }
        });
    }

    /**
     * Reuses the `item_ka_juan_1` card layout, with a voucher background, no image and fixed
     * "点击领取" text.
     */
    private class InnerAdapter extends MyBaseAdapter<RequestVonearbyResult.DataBean> {

        InnerAdapter() {
            super(NearCardActivity.this);
        }

        @Override
        public int getContentView() {
            return R.layout.item_ka_juan_1;
        }

        @Override
        public void onInitView(View view, RequestVonearbyResult.DataBean item, int position) {
            getViewById(R.id.layout_bg).setBackgroundResource(R.drawable.gift_certificate);
            getViewById(R.id.image).setVisibility(View.GONE);
            // For example, `vo_money` "50" shows as "50元" above "代金券", split by the newline.
            setText(item.vo_money + "元\n代金券", R.id.tv_username);
            setText(item.vo_company, R.id.tv_2);
            setText("点击领取", R.id.tv_3);
        }
    }
}
