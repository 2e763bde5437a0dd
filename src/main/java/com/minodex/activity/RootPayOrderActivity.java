/*
 * Payment-record screen with two tabs, online and offline payment, each backed by its own fragment
 * swapped into one FrameLayout. initView calls findViews, which finds the tab views, wires their
 * clicks and builds the fragment list; findViews must run before changeTab, which reads those
 * views and that list. initData sends a user who is not logged in to LoginActivity and closes this
 * screen, and listener opens tab 0. changeTab keeps the text colours, the underline views and the
 * shown fragment in step, and records the choice in a static field.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.fragment.Not_online_Fragment;
import com.minodex.fragment.One_line_Fragment;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RootPayOrderActivity extends BaseActivity {

    private ImageView tvLeft;
    private TextView tvTitle;
    /**
     * Last tab picked by changeTab, 0 for online and 1 for offline; being static and public, it is
     * shared by every instance and readable from other classes.
     */
    public static int mCurrentTab = 0;
    private TextView tv1, tv2;
    private View view1,view2;
    private FrameLayout flContent;
    private List<BaseFragment> mFragmens;
    private void findViews() {
        tv1 = (TextView) findViewById(R.id.tv_username);
        tv2 = (TextView) findViewById(R.id.tv_2);

        view1 = findViewById(R.id.view_1);
        view2 = findViewById(R.id.view_2);
        flContent = (FrameLayout) findViewById(R.id.fl_content);

        tv1.setText("线上买单");
        tv2.setText("线下买单");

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
        // A fragment's index in this list is the tab position changeTab passes to get, so the two
        // lists of tabs and fragments must stay in the same order; the same instances are reused
        // on every switch.
        mFragmens = new ArrayList<>();
        mFragmens.add(new One_line_Fragment());
        mFragmens.add(new Not_online_Fragment());
    }

    private void changeTab(int position) {

        mCurrentTab = position;

        // A position other than 0 or 1 still updates mCurrentTab but leaves the colours,
        // underlines and fragment unchanged.
        switch (position) {
            case 0://线上买单
                tv1.setTextColor(Color.RED);
                // parseColor reads eight hex digits as alpha first, so the unselected tab gets a
                // partly transparent grey.
                tv2.setTextColor(Color.parseColor("#aa949494"));

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                changeFragemtt(mFragmens.get(0));
                break;
            case 1://线下买单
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
        // A logged-in user stays; otherwise the login screen is opened and finish removes this
        // one, so returning from login does not land here.
        if (!BaseApplication.isLoging) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            finish();
        }
    }

    @Override
    protected void listener() {

        // Selecting tab 0 here is what puts the first fragment into flContent; the container is
        // empty until then.
        changeTab(0);
    }



    private void changeFragemtt(BaseFragment fragment) {
        // replace removes whatever fragment the container holds and adds the given one; commit
        // schedules the transaction instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(flContent.getId(), fragment).commit();
    }


}
