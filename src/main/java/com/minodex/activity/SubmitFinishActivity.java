/*
 * Shows the confirmation screen reached after an order is submitted. onLCreate stores the entity,
 * order and goodsname extras, findViews binds the header and the links, and onClick routes taps by
 * view id. The order-detail link forwards the three stored strings to UserOrderDetailsActivity
 * only when each passes the LoLUtils.isEmpty check; otherwise it shows a short toast. The home
 * link opens MainActivity, and every branch that navigates away also calls finish() so this screen
 * leaves the back stack.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.utils.LoLUtils;

public class SubmitFinishActivity extends BaseActivity implements View.OnClickListener {


    /**
     * These three strings come from the launching intent and are read again only in onClick, so
     * they stay null if an extra was missing.
     */
    private String entity;
    private String order;
    private String goodsname;

    @Override
    protected void onLCreate() {

        Intent intent = getIntent();
        entity = intent.getStringExtra("entity");
        order = intent.getStringExtra("order");
        goodsname = intent.getStringExtra("goodsname");

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_submit_finish;
    }

    @Override
    protected void initView() {
        findViews();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void listener() {
        tvDetail.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvHome.setOnClickListener(this);
        tvResult.setOnClickListener(this);
    }


    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;

    private void findViews() {

        tvLeft  = (ImageView) findViewById(R.id. tv_left);
        tvTitle = (TextView) findViewById(R.id. tv_title);
        tvRight = (TextView) findViewById(R.id. tv_right);

        tvTitle.setText("提交成功");

        // Field names and ids cross here: tvDetail holds the tv_result view and tvResult holds
        // tv_orderdetal. onClick matches on ids, not on fields.
        tvDetail = (TextView) findViewById(R.id.tv_result);
        tvResult = (TextView) findViewById(R.id.tv_orderdetal);
        tvHome = (TextView) findViewById(R.id.tv_backhome);
        llOutLine = (LinearLayout) findViewById(R.id.ll_address);
        tvConsignee = (TextView) findViewById(R.id.tv_consignee);
        tvAddress = (TextView) findViewById(R.id.tv_address);


    }

    private TextView tvDetail;
    private TextView tvResult;
    private TextView tvHome;
    private LinearLayout llOutLine;
    private TextView tvConsignee;
    private TextView tvAddress;

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.tv_left:
                finish();
                break;
            case R.id.tv_orderdetal:
                // All three extras must pass the check. If any fails, nothing is launched and the
                // screen stays open behind the toast.
                if(!LoLUtils.isEmpty(entity) && !LoLUtils.isEmpty(order) && !LoLUtils.isEmpty(goodsname)){
                    Intent intent = new Intent(getActivity(),UserOrderDetailsActivity.class);
                    intent.putExtra("entity",entity);
                    intent.putExtra("order",order);
                    // The goods name is written under the key goodname, not goodsname as it was
                    // received.
                    intent.putExtra("goodname",goodsname);
                    intent.putExtra("btnState","立即支付");
                    startActivity(intent);
                    finish();
                }else {
                    Toast.makeText(getActivity(), "数据不全", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_backhome:
                goToActivityByClass(getActivity(), MainActivity.class);
                finish();
                break;
        }
    }
}
