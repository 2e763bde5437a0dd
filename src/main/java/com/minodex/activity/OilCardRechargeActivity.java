/*
 * Shows a two-tab screen whose tabs are the text views labeled 油站充值 and 加油充值, each with an
 * underline view beneath it. Clicking a tab runs changeTab, which recolors the labels, swaps which
 * underline is visible and puts the fragment stored at that tab's index in mFragmens into the
 * content frame. listener() starts on tab 0. initData sends a user who is not logged in to
 * LoginActivity and closes this screen, and the back image also closes it.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

//油卡充值
public class OilCardRechargeActivity extends BaseActivity {



    /**
     * Fragments indexed by tab number, 0 and 1, which changeTab reads by that index; findViews
     * creates the list empty.
     */
    private List<BaseFragment> mFragmens;
    private TextView tv1;
    private TextView tv2;
    private View view1;
    private View view2;
    private FrameLayout flContent;

    private void findViews() {
        tv1=(TextView)findViewById(R.id.tv_username);
        tv2=(TextView)findViewById(R.id.tv_2);
        view1=findViewById(R.id.view_1);
        view2=findViewById(R.id.view_2);
        flContent=(FrameLayout)findViewById(R.id.fl_content);

        tv1.setText("油站充值");
        tv2.setText("加油充值");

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
        mFragmens = new ArrayList<>();
    }

    /**
     * Static, so the last chosen tab index is shared by every instance and outlives this activity.
     * changeTab stores it before the switch, so an index such as 5 is recorded even though no case
     * matches and nothing on screen changes.
     */
    public static int mCurrentTab = 0;

    private void changeTab(int index) {
        mCurrentTab = index;
        switch (index) {
            case 0:
                tv1.setTextColor(Color.RED);
                // The inactive tab gets the fixed #aa949494 color while the active one turns red,
                // and case 1 mirrors this.
                tv2.setTextColor(Color.parseColor("#aa949494"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);

                changeFragemtt(mFragmens.get(0));
                break;
            case 1:
                tv1.setTextColor(Color.parseColor("#aa949494"));
                tv2.setTextColor(Color.RED);
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                changeFragemtt(mFragmens.get(1));
                break;
            default:
                break;
        }
    }
    private TextView tvTitle;
    private ImageView tvLeft;

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        findViews();
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("买单记录");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        if(!BaseApplication.isLoging){
            goToActivityByClass(getActivity(),LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void listener() {
        changeTab(0);
    }

    /**
     * replace removes whatever fragment is in the content frame and adds the given one, so only
     * one tab's fragment is attached at a time.
     */
    private void changeFragemtt(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(flContent.getId(), fragment).commit();
    }

}
