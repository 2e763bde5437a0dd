/*
 * Shows the details of one card coupon named by intent extras. onLCreate reads the card's id and
 * name, initView binds the views, and initData shows the name and asks the model for the detail
 * using the card id and the current user's id. The callback passes the result to showStateByData.
 * It styles the card by its state, fills in the dates, description and image, and draws a QR code
 * from the code field. It then parses that same field as JSON for the redeem code and sets where
 * the company row leads when tapped.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minodex.R;
import com.minodex.bean.requst.RequestConvertlistdetail;
import com.minodex.bean.result.RequestConvertlistdetailResult;
import com.minodex.lib.lib.Utils.TwoCodeUtils;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;

public class CardDetailActivity extends BaseActivity {

    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private String mCardId;
    private String mCardName;
    private ImageView ivContent;
    private TextView tvCardName;
    private TextView tvCardTime;
    private TextView tvNumber;
    private ImageView ivImageTwo;
    /**
     * The QR image is square: the width is 220 dp converted to pixels and the height copies it,
     * which works because fields initialize in declaration order.
     */
    private int mImageWidth = LoLUtils.dip2px(220);
    private int mImageHeight = mImageWidth;
    private LinearLayout ll_title;
    private TextView iv1;
    private TextView tvContent;
    private TextView tv_company_use;
    private TextView tv_company_show;
    private RelativeLayout rlUseComplay;
    private RelativeLayout rl_1;

    /**
     * Gson fills this by field name from the JSON held in the card's code field; of its fields
     * only redeem_code is read.
     */
    private class CodeBean{
        private String type;
        private String time;
        private String redeem_code;
    }

    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("卡卷详情");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {
        // Both extras are read here before initData, which needs the name for its label and the id
        // for the request.
        mCardId = getIntent().getStringExtra("card_id");
        mCardName = getIntent().getStringExtra("card_name");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_card_detail;
    }

    @Override
    protected void initView() {
        findViews();
        iv1 = (TextView) findViewById(R.id.iv_1);
        ll_title = (LinearLayout) findViewById(R.id.ll_title);
        ivContent = (ImageView) findViewById(R.id.iv_content);
        tvCardName = (TextView) findViewById(R.id.tv_card_name);
        tvCardTime = (TextView) findViewById(R.id.tv_card_time);
        rlUseComplay = (RelativeLayout) findViewById(R.id.rl_use_complay);
        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        ivImageTwo = (ImageView) findViewById(R.id.iv_image_two);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tv_company_use = (TextView) findViewById(R.id.tv_company_use);
        tv_company_show = (TextView) findViewById(R.id.tv_company_show);
    }

    @Override
    protected void initData() {
        //设置类型名称
        tvCardName.setText(""+mCardName);
        requestCardDetails();
    }

    private void requestCardDetails() {
        // The progress dialog is dismissed first thing in the callback, whatever the outcome, so
        // it closes even when the result is null.
        getDialog().show();
        RequestConvertlistdetail bean=new RequestConvertlistdetail();
        bean.id=mCardId;
        // The request pairs the card id with the logged-in user's id, read from the application's
        // static current user.
        bean.us_id= BaseApplication.currentUser.data.id;
        getModel().getRequestConvertlistdetail(bean, new ICallBack<RequestConvertlistdetailResult>() {
            @Override
            public void onResult(RequestConvertlistdetailResult bean, String msg) {
                getDialog().dismiss();
                // A null result only closes the dialog; status 0 means success, and any other
                // status shows the server's message as a toast.
                if (bean!=null){
                    if (bean.status==0){
                        //卡券的状态 1已经使用 2已经过期
                        showStateByData(bean.data.state,bean.data);
                    }else{
                        showToast(bean.msg);
                    }
                }

            }
        });
    }

    @Override
    protected void listener() {

    }

    /**
     * bean is final so that the click listeners created below can capture it.
     */
    private void showStateByData(String state, final RequestConvertlistdetailResult.DataBean bean) {
        // States 1 and 2 are the used and expired states from the comment above. Both hide rl_1
        // and set a gray background and a label. Any other state shows rl_1 on a yellow background
        // and leaves the label text as the layout set it.
        switch (state){
            case "1":
                rl_1.setVisibility(View.GONE);
                ll_title.setBackgroundResource(R.drawable.chart_rectangle_gray_used);
                iv1.setText("已使用");
                break;
            case "2":
                rl_1.setVisibility(View.GONE);
                ll_title.setBackgroundResource(R.drawable.chart_rectangle_gray_expired);
                iv1.setText("已过期");
                break;
            default:
                rl_1.setVisibility(View.VISIBLE);
                ll_title.setBackgroundResource(R.drawable.chart_rectangle_yellow);
                break;
        }

        //设置卡卷日期
        String adddate = bean.adddate;
        String endtime = bean.endtime;
        tvCardTime.setText(adddate+" 至 "+endtime);
        //二维码
        final String code = bean.code;
        // The whole code string, JSON and all, is what the QR image encodes at the size set in the
        // fields; joining it to an empty string turns a null code into the text null.
        ivImageTwo.setImageBitmap(TwoCodeUtils.createQRImage(""+code,mImageWidth, mImageHeight));
        //设置说明
        tvContent.setText(""+bean.mark);

        //设置图片
        ivContent.setAdjustViewBounds(true);
        SoleUtils.bind(ivContent,bean.image, true);

        //兑换码
        Gson gson=new Gson();
        // The same code string is parsed as JSON here, so the QR image and the redeem number shown
        // below come from one value.
        CodeBean codeBean = gson.fromJson("" + code, CodeBean.class);
        tvNumber.setText(""+codeBean.redeem_code);
        // With a company name, the row shows the company in red and opens PreViewActivity, passing
        // the company's id under goods_id. Without one, it opens HomeGoodsActivity with the card's
        // type and a fixed title.
        if (!LoLUtils.isEmpty(bean.companyname)){
            tv_company_use.setText(bean.companyname);
            tv_company_use.setTextColor(Color.RED);
            tv_company_show.setText("请到 "+bean.companyname +" 使用此券!");
            rlUseComplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PreViewActivity.class);
                    intent.putExtra("goods_id",bean.company);
                    intent.putExtra("co_name",bean.companyname);
                    startActivity(intent);
                }
            });
        }else{
            rlUseComplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), HomeGoodsActivity.class);
                    intent.putExtra("CurrentIntent",""+bean.type);
                    intent.putExtra("CurrentTitle","相关商家");
                    startActivity(intent);
                }
            });
        }
    }
}
