/*
 * Lets the user rate and review a company's order, then posts the review to the server. initView
 * reads the ids, type, image url and company name from the launching intent and binds the views.
 * initData loads the avatar; initHeard then blurs a copy of it into the background on a worker
 * thread and fills in the name. Review text comes from an edit dialog opened by tapping the
 * content view, which also recolours the send button and share icons and sets canShare. The send
 * button calls setEvaluate, which checks that flag, the ids and the text before sending one
 * request; a status of 0 closes the screen.
 */
package com.minodex.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.minodex.R;
import com.minodex.bean.requst.Request_order_setevaluate;
import com.minodex.bean.result.Result_order_setevaluate;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;
import com.minodex.utils.SoleUtils;
import com.minodex.view.DialogEditPrice;

import java.util.HashMap;

/**
 * 用途：用户评价界面
 */
public class SetEvaluateActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private String ca_id;
    private String co_id;//公司id,
    private String type;
    private String url;//商家头像
    /**
     * Holds the latest rating from the bar. It stays at 0.0 if the user never touches the bar, and
     * is sent as it stands.
     */
    private float star = 0.0f;
    private RatingBar rb_star;//商家评价条件
    private TextView et_content;//评价文字内容
    private ImageView iv_qq;//qq图片
    private ImageView iv_weixin;//微信图片
    private ImageView iv_weixinquan;//微信朋友圈图片
    private Button bt_send;
    private ImageView iv_background;
    private ImageView iv_icon;
    private TextView tv_name;
    private String co_name;
    /**
     * Gate for setEvaluate: it stays false until non-empty text has been entered, and setEvaluate
     * returns silently while it is false.
     */
    private boolean canShare;

    /**
     * 内容页面输入框的监听器
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Performs the same visual switch and flag set as the dialog callback in findViews.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            bt_send.setBackgroundColor(Color.RED);
            iv_qq.setImageResource(R.drawable.sns_qqfriends_icon);
            iv_weixin.setImageResource(R.drawable.sns_weixin_timeline_icon);
            iv_weixinquan.setImageResource(R.drawable.sns_weixin_icon);
            canShare = true;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_set_evaluate;
    }

    @Override
    protected void initView() {
        Intent mIntent = getIntent();
        ca_id = mIntent.getStringExtra("ca_id");
        co_id = mIntent.getStringExtra("company");
        type = mIntent.getStringExtra("type");
        url = mIntent.getStringExtra("co_img");
        co_name = mIntent.getStringExtra("co_name");
        // The extras are read before the views are bound. initData and listener use the fields set
        // here and in findViews, so the views must be bound before either of them runs.
        findViews();
    }

    @Override
    protected void initData() {
        // initHeard is called only from this callback, so the blurred header appears only after
        // the avatar has loaded.
        SoleUtils.loadBitmap(url, true, new SoleUtils.OnBitMapLodeOk() {
            @Override
            public void on_ok(Bitmap bitmap) {
                iv_icon.setImageBitmap(bitmap);
                initHeard();
            }
        });
    }

    private void initHeard() {
        // Captured on the calling thread right after the avatar is set, so it reflects the loaded
        // image. It is final so the AsyncTask can read it.
        final Bitmap bitmap = LoLUtils.ToolPicture.gainViewBitmap(iv_icon);
        AsyncTask<String, String, Bitmap> task = new AsyncTask<String, String, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {
                // Runs on a background thread; the blurred result is delivered to onPostExecute on
                // the main thread.
                return LoLUtils.ToolPicture.doBlur(bitmap, 88, true);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                iv_background.setImageBitmap(bitmap);
                // Closes the base activity's dialog. The name is shown only once the blur has
                // finished.
                getDialog().dismiss();
                tv_name.setText(co_name);
            }
        };
        task.execute();
    }


    @Override
    protected void listener() {
        rb_star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Records every change, whether or not it came from the user.
                star = rating;
            }
        });
        iv_qq.setOnClickListener(this);
        iv_weixinquan.setOnClickListener(this);
        iv_weixin.setOnClickListener(this);
        bt_send.setOnClickListener(this);
    }

    PlatformActionListener paListener = new PlatformActionListener() {
        public void onComplete(Platform plat, int action,
                               HashMap<String, Object> res) {
            if (QQ.NAME.equals(plat.getName())) {
            } else if (Wechat.NAME.equals(plat.getName())) {
            } else if (WechatMoments.NAME.equals(plat.getName())) {
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };


    /**
     * 界面中各个空间的初始化
     */
    private void findViews() {
        tvLeft = (ImageView) findViewById(R.id.tv_left);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvTitle.setText("发表评论");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_background = (ImageView) findViewById(R.id.iv_1);
        iv_icon = (ImageView) findViewById(R.id.iv_2);
        tv_name = (TextView) findViewById(R.id.tv_username);
        rb_star = (RatingBar) findViewById(R.id.ratingBar);
        et_content = (TextView) findViewById(R.id.et_1);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        iv_weixinquan = (ImageView) findViewById(R.id.iv_quan);
        bt_send = (Button) findViewById(R.id.bt_1);

        et_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty result from the dialog leaves the text, the button colour and
                // canShare unchanged.
                new DialogEditPrice(getActivity(), DialogEditPrice.input_type_content, "写下你的评论", "在此输入内容", new ICallBack<String>() {
                    @Override
                    public void onResult(String bean, String msg) {
                        if (bean != null && bean.length() > 0) {
                            et_content.setText(bean);
                            bt_send.setBackgroundColor(Color.RED);
                            iv_qq.setImageResource(R.drawable.sns_qqfriends_icon);
                            iv_weixin.setImageResource(R.drawable.sns_weixin_timeline_icon);
                            iv_weixinquan.setImageResource(R.drawable.sns_weixin_icon);
                            canShare = true;
                        }
                    }
                }).showDialog();
            }
        });


    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the send button is handled here; the share icons also reach this method but fall
        // through to default.
        switch (id) {
            case R.id.bt_1:
                setEvaluate();
                break;

            default:
                break;
        }

    }

    /**
     * 设置评论内容(上传到服务器)
     */
    private void setEvaluate() {
        // These returns are silent: no toast appears when no text was entered or when any of the
        // three intent values is missing.
        if (!canShare)return;
        // The type taken from the intent is only checked for emptiness; the request below sends a
        // fixed type.
        if (LoLUtils.isEmpty(co_id) || LoLUtils.isEmpty(ca_id) || LoLUtils.isEmpty(type)) return;
        // Emptiness is checked on the trimmed text, but the untrimmed text is what gets sent as
        // ev_text.
        String content = et_content.getText().toString().trim();
        if (LoLUtils.isEmpty(content)) {
            showToast("请填写评价相关信息");
            return;
        }
        // Shown before the request and dismissed first thing in the callback, whatever the
        // outcome.
        getDialog().show();
        Request_order_setevaluate mRequest = new Request_order_setevaluate();
        // The order id comes from ca_id and the company from co_id. Goods id, state, type and
        // service type are fixed, and the image slots hold the literal string "null" rather than
        // Java null.
        mRequest.ev_goodsid = "0";
        mRequest.ev_company = co_id;
        mRequest.ev_orderid = ca_id;
        mRequest.state = "0";
        mRequest.type = "1";
        mRequest.ev_text = et_content.getText().toString();
        // Converts the float to a string: a rating of 3.5 becomes "3.5", and an untouched bar
        // gives "0.0".
        mRequest.ev_mark = star + "";
        mRequest.ev_img1 = "null";
        mRequest.ev_img2 = "null";
        mRequest.ev_img3 = "null";
        mRequest.ev_img4 = "null";
        mRequest.ev_img5 = "null";
        mRequest.ev_service_type = "0";
        getModel().getRequest_order_setevaluate(mRequest, new ICallBack<Result_order_setevaluate>() {
            @Override
            public void onResult(Result_order_setevaluate mBean, String msg) {
                getDialog().dismiss();
                try {
                    // A null result shows the message passed back. A non-zero status shows nothing
                    // and keeps the screen open. An exception while handling the result shows the
                    // failure toast.
                    if (mBean == null) {
                        showToast(msg);
                    } else if (mBean.status == 0) {
                        showToast("评价成功!");
                        finish();
                    }
                } catch (Exception ee) {
                    showToast("评价失败!");
                }
            }
        });
    }
}
