/*
 * Takes a payment amount for a gas-card purchase and posts it together with the signed-in user's
 * id and card number and the station details handed in by the calling Intent. initData copies
 * those extras into fields, and listener() wires tv_3 so that a non-empty amount triggers
 * getRequestOilData. A response with status 0 opens OilPayResultActivity with the amount and
 * station name and closes this screen. Any other status shows the server's msg, and a network
 * error shows a retry toast.
 */
package com.minodex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;

import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

//油卡付款
public class OilPayActivity extends BaseActivity {

    private EditText mEtInput;
    TextView tv_3;

    /**
     * These fields are filled from Intent extras in initData, and co_id comes from the "goods_id"
     * extra. Each is sent with a "" + prefix, so a missing extra is posted as the text "null".
     */
    private String co_id;
    private String type;
    private String time;
    private String co_type;
    private String co_name;
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("油卡付款");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onLCreate() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_oil_pay;
    }

    @Override
    protected void initView() {
        findViews();
        tv_3=(TextView)findViewById(R.id.tv_3);
        mEtInput=(EditText)findViewById(R.id.edittext);
    }

    @Override
    protected void initData() {
        co_id=getIntent().getStringExtra("goods_id");
        type=getIntent().getStringExtra("type");
        time=getIntent().getStringExtra("time");
        co_type=getIntent().getStringExtra("co_type");
        co_name=getIntent().getStringExtra("co_name");
    }

    @Override
    protected void listener() {
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked; the text is sent as typed, so its format and range
                // are left to the server.
                if(mEtInput.getText().toString().length()>0){
                    getRequestOilData();
                }
            }
        });
    }

    private void getRequestOilData() {
        // setCancelable(false) keeps the progress dialog from being dismissed by back or an
        // outside touch while the request runs. onSuccess and onError dismiss it.
        getDialog().getDialog().setCancelable(false);
        getDialog().show();
        RequestParams params =
                new RequestParams("http://203.0.113.10/api.php/home/gas/scan");
        // 设置连接超时时间
        params.setConnectTimeout(8000);
        // currentUser, its data and data.gas must be non-null here, because nothing in this method
        // checks them.
        params.addBodyParameter("us_id",""+BaseApplication.currentUser.data.id);
        params.addBodyParameter("money",""+mEtInput.getText().toString());
        params.addBodyParameter("us_card",""+BaseApplication.currentUser.data.gas.us_card);
        params.addBodyParameter("co_id",""+co_id);
        params.addBodyParameter("co_name",""+co_name);
        params.addBodyParameter("time",""+time);
        params.addBodyParameter("type",""+type);
        params.addBodyParameter("co_type",""+co_type);
        params.addBodyParameter("key","123");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                getDialog().dismiss();
                try {
                    int code=result.getInt("status");
                    if(code==0){
                        Intent intent=new Intent(getActivity(),OilPayResultActivity.class);
                        // Passes the amount and station name under the "money" and "co_name" keys
                        // that OilPayResultActivity reads in its initData.
                        intent.putExtra("money",""+mEtInput.getText().toString());
                        intent.putExtra("co_name",""+co_name);
                        startActivity(intent);
                        finish();
                    }else{
                        showToast(result.getString("msg"));
                    }
                }catch (Exception ex){

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                getDialog().dismiss();
                showToast("支付异常，请重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private TextView tvRight;
    private ImageView tvLeft;
    private TextView tvTitle;
}
