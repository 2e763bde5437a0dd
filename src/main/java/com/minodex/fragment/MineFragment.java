/*
 * Shows the signed-in user's name, phone, points and avatar, and opens the matching screen when an
 * entry view is tapped. ENTRY_IDS and ENTRY_SCREENS are parallel arrays: the view at index i in
 * the first opens the activity at index i in the second. setInitView wires every entry and the
 * back button to onClick. onResume refreshes the header from BaseApplication each time the
 * fragment comes back to the front. While no user is signed in, every tap except the back button
 * goes to LoginActivity.
 */
package com.minodex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velnorex.mobile.owner.activity.CarMainActivity;

import com.minodex.R;
import com.minodex.activity.AddPartnerActivity;
import com.minodex.activity.AllAddressActivity;
import com.minodex.activity.AllCarActivity;
import com.minodex.activity.ApplyinsActivity;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.MineActivity;
import com.minodex.activity.MyCardsActivity;
import com.minodex.activity.MyCollectionsActivity_;
import com.minodex.activity.MyCommentActivity_;
import com.minodex.activity.MyKaJuanActivity;
import com.minodex.activity.MyPartnerActivity;
import com.minodex.activity.MyjiFenActivity;
import com.minodex.activity.OrderActivity;
import com.minodex.activity.PayRecordsActivity;
import com.minodex.activity.RootPayOrderActivity;
import com.minodex.activity.SecurityCenterActivity;
import com.minodex.activity.SystemMessageActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;
import com.minodex.utils.SoleUtils;

/**
 * 个人中心（MainMineActivity 的内容）：当前用户信息和各个"我的"页面的入口。
 */
public class MineFragment extends BaseFragment {

    /**
     * Must keep the same length and order as ENTRY_SCREENS. Both hold 17 items now. An id added
     * here without a screen at the same index makes onClick throw ArrayIndexOutOfBoundsException,
     * and a shifted order opens the wrong screen.
     */
    private static final int[] ENTRY_IDS = {R.id.tv_mine, R.id.tv_order, R.id.tv_address, R.id.tv_car,
            R.id.tv_kajuan, R.id.tv_jifen, R.id.tv_collection, R.id.tv_comment, R.id.tv_partner,
            R.id.tv_add_partner, R.id.tv_message, R.id.tv_security, R.id.tv_pay_order, R.id.tv_cards,
            R.id.tv_applyins, R.id.tv_pay_records, R.id.tv_car_main};
    private static final Class<?>[] ENTRY_SCREENS = {MineActivity.class, OrderActivity.class, AllAddressActivity.class, AllCarActivity.class,
            MyKaJuanActivity.class, MyjiFenActivity.class, MyCollectionsActivity_.class, MyCommentActivity_.class, MyPartnerActivity.class,
            AddPartnerActivity.class, SystemMessageActivity.class, SecurityCenterActivity.class, RootPayOrderActivity.class, MyCardsActivity.class,
            ApplyinsActivity.class, PayRecordsActivity.class, CarMainActivity.class};

    private ImageView tvLeft;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvPoints;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void setInitView(View mRootView) {
        // The casts assume these ids are an ImageView and TextViews in fragment_mine; a different
        // view type throws ClassCastException here.
        tvLeft = (ImageView) mRootView.findViewById(R.id.tv_left);
        ivHead = (ImageView) mRootView.findViewById(R.id.iv_head);
        tvName = (TextView) mRootView.findViewById(R.id.tv_name);
        tvPhone = (TextView) mRootView.findViewById(R.id.tv_phone);
        tvPoints = (TextView) mRootView.findViewById(R.id.tv_points);
        tvLeft.setOnClickListener(this);
        for (int id : ENTRY_IDS) {
            // Every entry id must exist in the layout. Otherwise findViewById returns null and
            // this call throws NullPointerException.
            mRootView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void setInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume, not once in setInitData, picks up a login, logout or avatar
        // change made on another screen.
        setInfo();
    }

    private void setInfo() {
        // Signed-out state. It clears phone and points and restores the default avatar, so nothing
        // from an earlier user stays on screen.
        if (BaseApplication.currentUser == null) {
            tvName.setText("未登录");
            tvPhone.setText("");
            tvPoints.setText("");
            ivHead.setImageResource(R.drawable.img_person);
            return;
        }
        tvName.setText(BaseApplication.currentUser.data.username);
        tvPhone.setText(BaseApplication.phone);
        // Plain string concatenation: a points value of 120 shows as "积分：120".
        tvPoints.setText("积分：" + BaseApplication.currentUser.data.points);
        // A null or empty headerimg falls back to the bundled img_person picture; otherwise
        // SoleUtils.bind loads that address into ivHead.
        if (BaseApplication.currentUser.data.headerimg != null && BaseApplication.currentUser.data.headerimg.length() > 0)
            SoleUtils.bind(ivHead, BaseApplication.currentUser.data.headerimg, false);
        else
            ivHead.setImageResource(R.drawable.img_person);
    }

    @Override
    public void onClick(View v) {
        // The back button is checked before the login test, so it still closes the host activity
        // while signed out.
        if (v == tvLeft) {
            getmActivity().finish();
            return;
        }
        // Every other entry needs a user; without one, the tap opens LoginActivity instead.
        if (BaseApplication.currentUser == null) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            return;
        }
        // A linear scan over the parallel arrays, where the matching index picks the screen. An
        // unlisted id opens nothing. There is no break, so an id listed twice would start two
        // activities.
        for (int i = 0; i < ENTRY_IDS.length; i++) {
            if (v.getId() == ENTRY_IDS[i]) {
                Intent intent = new Intent(getActivity(), ENTRY_SCREENS[i]);
                // Only these two screens get a card_type extra, "代金券" and "通用卡券" respectively;
                // every other screen starts with no extras.
                if (ENTRY_SCREENS[i] == MyKaJuanActivity.class) {
                    intent.putExtra("card_type", "代金券");
                } else if (ENTRY_SCREENS[i] == MyCardsActivity.class) {
                    intent.putExtra("card_type", "通用卡券");
                }
                startActivity(intent);
            }
        }
    }
}
