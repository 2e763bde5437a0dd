/*
 * Shows the current company's service classifications in a grid and returns the ones the user
 * ticks. initData reads the company id from shared preferences and requests the list. The callback
 * keeps the list in mDatas and gives it to the adapter. The confirm button collects the beans
 * flagged is_selectd and passes them to the static listener, which a caller sets through the
 * static setter before opening the screen.
 */
package com.minodex.activity;

import android.view.View;
import android.widget.TextView;

import com.minodex.R;
import com.minodex.adapter.ClassificationAdapter;
import com.minodex.bean.requst.Request_order_getTwoclass;
import com.minodex.bean.result.Result_order_getTwoclass;
import com.minodex.lib.lib.base.BaseActivity;
import com.minodex.lib.lib.custemview.LGridView;
import com.minodex.model.ICallBack;
import com.minodex.utils.LoLUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 用途：选择服务类型
 */
public class SelectdServiceActivity extends BaseActivity {
    @ViewInject(R.id.gv_content)//选择项的显示空间(GridView)
    private LGridView gv_content;
    @ViewInject(R.id.tv_title)//标题显示空间(TextView)
    private TextView tv_title;
    @ViewInject(R.id.tv_right)//右按钮显示控件(TextView)
    private TextView tv_right;
    private List<Result_order_getTwoclass.DataBean> mDatas;//分类的数据集合
    private ClassificationAdapter mAdapter;//适配器
    private String co_id;//所属公司id
    /**
     * Static, so it is not tied to one instance and stays set until replaced. If it is null,
     * confirm does nothing.
     */
    private static onServiceTypeSelectedListener mListener;//选择分类的监听器


    @Override
    protected int getLayoutID() {
        return R.layout.activity_selectd_service;
    }

    @Override
    protected void initView() {
        tv_title.setText("服务选择");
        tv_right.setText("确定");
    }

    @Override
    protected void initData() {
        // If nothing is stored under this key, the literal default is used.
        co_id = LoLUtils.SP.getString("current_compay_id", "62");
        requestData();
    }

    /**
     * 访问服务器获取数据
     */
    private void requestData() {
        Request_order_getTwoclass mBean = new Request_order_getTwoclass();
        mBean.co_id = co_id;
        getModel().getRequest_order_getTwoclass(mBean, new ICallBack<Result_order_getTwoclass>() {
            @Override
            public void onResult(Result_order_getTwoclass mBean, String msg) {
                // On a null result the grid stays empty and mDatas stays null, so the confirm
                // click does nothing.
                if (mBean != null) {
                    mDatas = mBean.data;
                    mAdapter = new ClassificationAdapter(getActivity(), mBean.data);
                    gv_content.setAdapter(mAdapter);
                }
            }
        });
    }


    @Override
    protected void listener() {

    }

    @Event(R.id.tv_left)
    private void onBackBtnClick(View view) {
        finish();
    }

    @Event(R.id.tv_right)
    private void on_tv_right_click(View view) {
        if (mListener != null && mDatas != null) {
            List<Result_order_getTwoclass.DataBean> list = new ArrayList<>();
            // Indices run up to the adapter's count, but the flags are read from mDatas, the same
            // list that was handed to the adapter. With three items where the second and third are
            // flagged, list ends up holding two beans.
            for (int i = 0; i < mAdapter.getCount(); i++) {
                if (mDatas.get(i).is_selectd) {
                    list.add(mDatas.get(i));
                }
            }
            // If nothing is flagged, the screen stays open; otherwise the listener receives the
            // list before finish.
            if (list.size() == 0) {
                showToast("请选择分类!");//选择0项的情况下提示信息
            } else {
                mListener.onResult(list);//返回选择过的项
                finish();
            }
        }
    }

    public interface onServiceTypeSelectedListener {
        void onResult(List<Result_order_getTwoclass.DataBean> list);//返回选择的分类
    }

    public static void set_onServiceTypeSelectedListener(onServiceTypeSelectedListener l) {
        mListener = l;
    }
}
