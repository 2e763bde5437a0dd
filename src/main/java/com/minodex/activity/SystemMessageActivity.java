/*
 * Lists the current user's system messages in a RecyclerView backed by InnerAdapter. initData
 * redirects to LoginActivity when BaseApplication.isLoging is false, then builds the adapter with
 * an empty view. listener sends one request through getModel().getRequestSysmessage for page
 * mCurrentPage with ten items, and the callback either toasts the message or appends the returned
 * messages. InnerAdapter binds each message's content and time, plus an underlined link whose
 * click only shows a toast.
 */
package com.minodex.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.minodex.R;
import com.minodex.base.BaseQuickAdapter;
import com.minodex.base.BaseViewHolder;
import com.minodex.bean.requst.RequestSysmessage;
import com.minodex.bean.result.RequestSysmessageResult;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;

import java.util.List;

public class SystemMessageActivity extends BaseActivity {

    private InnerAdapter mInnerAdapter;
    private RecyclerView mRecyclerView;

    /**
     * Only read when building the request. Nothing in this class changes it, so every request asks
     * for page 1.
     */
    private int mCurrentPage = 1;


    @Override
    protected void onLCreate() {
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initView() {
        findViews();
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
    }

    @Override
    protected void initData() {
        // After starting LoginActivity and calling finish(), the method still goes on to build the
        // adapter; listener then sees isFinishing() and sends no request.
        if (!BaseApplication.isLoging) {
            goToActivityByClass(getActivity(), LoginActivity.class);
            showToast("请先登陆！");
            finish();
        }
        mInnerAdapter = new InnerAdapter(R.layout.item_message, null);
        mInnerAdapter.isFirstOnly(false);
        mInnerAdapter.setEmptyView(true, getEmptyView());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mInnerAdapter);
    }

    @Override
    protected void listener() {

        // The first request is sent from listener(), so initData must already have created
        // mInnerAdapter for the callback. A screen that initData closed sends none.
        if (isFinishing()) return;
        setDataByRefresh();

    }

    private void setDataByRefresh() {
        RequestSysmessage bean = new RequestSysmessage();

        bean.page = "" + mCurrentPage;
        bean.pagenum = "10";
        // Reads BaseApplication.currentUser.data.id directly, so currentUser and its data must be
        // set whenever this runs.
        bean.user = BaseApplication.currentUser.data.id;

        getModel().getRequestSysmessage(bean, new ICallBack<RequestSysmessageResult>() {
            @Override
            public void onResult(RequestSysmessageResult bean, String msg) {
                // A null result means failure, and msg carries the text to toast. On success the
                // page's messages are appended after any earlier rows rather than replacing them.
                if (bean == null) {
                    showToast(msg);
                } else {
                    mInnerAdapter.addData(bean.data.message);
                }
            }
        });

    }

    private class InnerAdapter extends BaseQuickAdapter<RequestSysmessageResult.DataBean.MessageBean, BaseViewHolder> {

        public InnerAdapter(int layoutResId, List<RequestSysmessageResult.DataBean.MessageBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RequestSysmessageResult.DataBean.MessageBean item) {
            TextView tv_link = helper.getView(R.id.tv_link);

            // Any exception while binding is swallowed, so a malformed item leaves its row partly
            // filled instead of breaking the list.
            try {

                // Items whose sy_state is "0" get the #707070 text colour, and all others get
                // Color.GRAY.
                if ("0".equals(item.sy_state)){
                    tv_link.setTextColor(Color.parseColor("#707070"));
                }else {
                    tv_link.setTextColor(Color.GRAY);
                }

                // setPaintFlags replaces the view's paint flags with the underline flag alone.
                tv_link.setPaintFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
                tv_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(SystemMessageActivity.this, "跳转到网页", Toast.LENGTH_SHORT).show();
                    }
                });

                helper.setText(R.id.tv_content, item.sy_content);
                helper.setText(R.id.tv_time, item.sy_time);
            } catch (Exception e) {
            }
        }
    }



    private ImageView tvLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private void findViews() {

        tvLeft  = (ImageView) findViewById(R.id. tv_left);
        tvTitle = (TextView) findViewById(R.id. tv_title);
        tvRight = (TextView) findViewById(R.id. tv_right);

        tvTitle.setText("系统消息");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    private String[] spliteMsg(String msg) {

        String[] str = new String[2];
        String par = "请点击查看。";
        // Splits msg just after the last occurrence of par, so "abc请点击查看。xyz" becomes
        // ["abc请点击查看。", "xyz"].
        int index = msg.lastIndexOf(par);
        str[0] = msg.substring(0, (par.length()+index));
        str[1] = msg.substring((par.length()+index));

        return str;
    }


}
