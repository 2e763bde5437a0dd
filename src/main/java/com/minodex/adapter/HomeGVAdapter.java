/*
 * Fills the home-page grid cells with an icon and a title from HomeGVBean. A cell tap leads to a
 * screen chosen by the cell's position, not by its data. Positions 0, 1, 2, 4 and 5 open
 * HomeGoodsActivity with a category code and title; position 3 first asks the server whether the
 * insurance module is open and then requires login; 6 and 7 open their own screens. Positions with
 * no case do nothing, so the order of beans given to the adapter must match these cases.
 */
package com.minodex.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.minodex.R;
import com.minodex.activity.DaoLuActivity;
import com.minodex.activity.HomeGoodsActivity;
import com.minodex.activity.InsuranceActivity1;
import com.minodex.activity.LoginActivity;
import com.minodex.activity.MoreActivity_;
import com.minodex.bean.HomeGVBean;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.lib.lib.base.MyBaseAdapter;
import com.minodex.utils.SoleUtils;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class  HomeGVAdapter extends MyBaseAdapter<HomeGVBean> {


    public HomeGVAdapter(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.item_home_gv;
    }

    @Override
    public void onInitView(View view, final HomeGVBean homeGVBean, final int position) {
        // getViewById and setText come from MyBaseAdapter and act on the cell being bound.
        ImageView iv = (ImageView) getViewById(R.id.iv_1);
        iv.setImageResource(homeGVBean.drawable);
        setText(homeGVBean.title, R.id.tv_username);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = null;
                // The captured position picks the screen, so reordering the grid's beans changes
                // where each tile leads.
                switch (position) {
                    case 0:
                        intent = new Intent(context, HomeGoodsActivity.class);
                        // Each goods tile passes a category code under "CurrentIntent" and the
                        // page title under "CurrentTitle".
                        intent.putExtra("CurrentIntent", "3");
                        intent.putExtra("CurrentTitle", "洗车美容");
                        break;
                    case 1:
                        intent = new Intent(context, HomeGoodsActivity.class);
                        intent.putExtra("CurrentIntent", "4");
                        intent.putExtra("CurrentTitle", "维修保养");
                        break;
                    case 2:
                        intent = new Intent(context, HomeGoodsActivity.class);
                        intent.putExtra("CurrentIntent", "5");
                        intent.putExtra("CurrentTitle", "加油");
                        break;
                    case 3:

                        // The adapter's context must be a BaseActivity; any other context makes
                        // this cast throw when this tile is tapped.
                        final BaseActivity activity  = (BaseActivity)context;
                        x.http().post(new RequestParams("http://203.0.113.10:8080/insurance/is_show.do"),new SoleUtils.OnStringLodeOk() {
                            @Override
                            public void on_ok(String result) {
                                // A response containing "true" anywhere counts as open; a null or
                                // any other response shows the notice dialog instead.
                                if (result != null && result.contains("true")) {
                                    // Users who are not logged in go to LoginActivity rather than
                                    // to the insurance page.
                                    if (!BaseApplication.isLoging) {
                                        goToActivityByClass(LoginActivity.class);
                                        return;
                                    }
                                    goToActivityByClass(InsuranceActivity1.class);
                                }else {
                                    activity.showMsgDialog("保险模块近期登陆!","","知道了",null,null);
                                }
                            }
                        } );

                        // intent stays null on this path, so nothing is started below; navigation
                        // happens later in the asynchronous callback.
                        break;
                    case 4:
                        intent = new Intent(context, HomeGoodsActivity.class);
                        intent.putExtra("CurrentIntent", "7");
                        intent.putExtra("CurrentTitle", "美食");
                        break;
                    case 5:
                        intent = new Intent(context, HomeGoodsActivity.class);
                        intent.putExtra("CurrentIntent", "11");
                        intent.putExtra("CurrentTitle", "娱乐");
                        break;
                    case 6:
                        intent = new Intent(context, DaoLuActivity.class);
                        break;
                    case 7:
                        // This branch also leaves intent null, so the check below starts nothing
                        // more.
                        goToActivityByClass(MoreActivity_.class);
                        break;
                    default:
                        break;
                }
                // Only the branches that built an intent reach startActivity here.
                if (intent != null) context.startActivity(intent);
            }
        });
    }

    /**
     * Shows a message dialog with a single dismiss button.
     */
    private void showMsg() {
        new AlertDialog.Builder(context).setMessage("暂未接入").setNegativeButton("知道了", null).create().show();

    }
}
