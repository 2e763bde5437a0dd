/*
 * Abstract base for fragments hosted by a BaseActivity. onCreateView wraps the bindLayout layout
 * in a RelativeLayout root and offers that root to onShowMessage. It then calls setInitView and
 * setInitData before returning the root. Toasts go to BaseApplication, dialogs and keyboard hiding
 * go to the host activity, and the network model comes from ProjectFactroy. The host-based helpers
 * therefore need onCreateView to have run first.
 */
package com.minodex.lib.lib.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.minodex.model.ICallBack;
import com.minodex.model.INetworkModel;
import com.minodex.model.ProjectFactroy;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private RelativeLayout mRootView;
    public ViewGroup mContentView;
    private BaseActivity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable
    ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a BaseActivity or this cast throws ClassCastException. The reference is
        // kept for the delegating helpers below.
        mActivity = (BaseActivity) getActivity();
        mRootView = new RelativeLayout(mActivity);
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRootView.setLayoutParams(rl);
        //为原布局添加LinearLayout.LayoutParams
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        // Inflated with the host's inflater and mRootView as the parent, without attaching.
        // bindLayout must name a layout with a ViewGroup root.
        mContentView = (ViewGroup) (mActivity.getLayoutInflater().inflate(bindLayout(), mRootView, false));
        mContentView.setLayoutParams(viewLayoutParams);
        mRootView.addView(mContentView);
        onShowMessage(mRootView);
        // Both init hooks run inside onCreateView, before the fragment has a view, so getView() is
        // still null there. Subclasses must look up views through the passed root or mContentView.
        setInitView(mRootView);
        setInitData();
        return mRootView;
    }

    /**
     * Returns the same host as getlActivity: the one saved in onCreateView, or null before that
     * runs.
     */
    public BaseActivity getmActivity() {
        return mActivity;
    }

    protected void onShowMessage(RelativeLayout relativeLayout) {
    }

    abstract protected int bindLayout();

    abstract protected void setInitView(View rootView);

    abstract protected void setInitData();

    public BaseActivity getlActivity() {
        return mActivity;
    }

    public View getRootView() {
        return mRootView;
    }


    /**
     * toast提示
     *
     * @param content
     */
    public void toastShow(String content) {
        BaseApplication.getToast(content).show();
    }


    /**
     * 吐司
     *
     * @param content
     */
    public void showToast(String content) {
        BaseApplication.getToast(content).show();
    }

    /**
     * 页面跳转
     *
     * @param context
     * @param class1
     */
    public void goToActivityByClass(Context context, Class<?> class1) {
        Intent intent = new Intent();
        intent.setClass(context, class1);
        context.startActivity(intent);
    }

    /**
     * Empty default, so subclasses can register this fragment as a click listener and override
     * only the clicks they handle.
     */
    @Override
    public void onClick(View v) {
    }


    public INetworkModel getModel() {
        return ProjectFactroy.getIncetaceByModel();
    }

    //收起键盘
    public void hideKeyboard() {
        // Delegates to the host. mActivity is null until onCreateView runs, so an earlier call
        // throws NullPointerException, and the same holds for showMsgDialog.
        mActivity.hideKeyboard();
    }

    public void showMsgDialog(final String content, final String bt1_name, final String bt2_name, final ICallBack<String> callBack_1, final ICallBack<String> callBack_2) {
        mActivity.showMsgDialog(content, bt1_name, bt2_name, callBack_1, callBack_2);
    }
}
