/*
 * Abstract base for the app's screens. onCreate wraps the subclass layout in a RelativeLayout
 * root, runs view injection, then calls initView, initData and listener in that order. Each
 * instance registers with the application-wide subject, whose update() finishes it, and with
 * ProjectReceiver as a push UI. Both registrations are undone in onDestroy. Static state is shared
 * by all instances: the most recently created activity, one loading dialog that is replaced on
 * every onCreate, and a visibility flag that onResume and onPause toggle. Push messages arrive
 * through onJpushResult and are shown with showMsgDialog.
 */
package com.minodex.lib.lib.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.minodex.R;
import com.minodex.activity.MyCardsActivity;
import com.minodex.activity.OrderDetailsActivity;
import com.minodex.model.ICallBack;
import com.minodex.model.INetworkModel;
import com.minodex.model.Observer;
import com.minodex.model.ProjectFactroy;
import com.minodex.model.Subject;
import com.minodex.model.receiver.ProjectReceiver;
import com.minodex.utils.LoLUtils;
import com.minodex.view.ShapeLoadingDialog;
import com.pgyersdk.crash.PgyCrashManager;

import org.xutils.x;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseActivity extends AppCompatActivity implements Observer, ProjectReceiver.JpushUi {
    /**
     * Assigned only in onCreate, after onLCreate, and not cleared anywhere in this class, so it
     * holds the most recently created instance even after that instance is destroyed.
     */
    private static BaseActivity mActivity;
    /**
     * Replaced in every onCreate, so it always belongs to the most recently created activity.
     */
    private static ShapeLoadingDialog mDialog;
    private RelativeLayout mRootView;
    /**
     * Static, so it is shared across instances: it is true between any activity's onResume and
     * onPause, and isShowing() reports it.
     */
    private static boolean is_show = false;

    /**
     * Dismisses the shared dialog if it is showing, then returns it. Any exception from the check
     * is ignored, including the case where no activity has been created yet and mDialog is null,
     * and the field is returned as it is.
     */
    public static ShapeLoadingDialog getDialog() {
        try {
            if (mDialog.getDialog().isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }
        return mDialog;
    }

    @Override
    public void onJpushResult(final String msg) {
        // A message containing the success marker gets a two-button dialog; any other message gets
        // a single acknowledgement button.
        if (msg.contains("投保成功")) {
            // Takes the text after the last colon, so "text:A100" yields "A100". With no colon,
            // lastIndexOf returns -1 and the start index becomes 0, so the whole message is used.
            String ordersn = msg.substring(msg.lastIndexOf(":") + 1);
            // The positive button reads the value back from preferences when tapped, rather than
            // capturing it, so it opens whichever order number was saved last.
            LoLUtils.SP.putString("ordersn", ordersn);
            showMsgDialog("提示： \n\n" + msg, "查看保单", "查看卡卷", new ICallBack<String>() {
                @Override
                public void onResult(String bean, String msg) {
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("ordersn", LoLUtils.SP.getString("ordersn", ""));
                    startActivity(intent);
                }
            }, new ICallBack<String>() {
                @Override
                public void onResult(String bean, String msg) {
                    Intent intent = new Intent(getActivity(), MyCardsActivity.class);
                    intent.putExtra("card_type", "通用卡券");
                    startActivity(intent);
                }
            });
        } else {
            // The callbacks are null, so pressing the button only closes the dialog.
            showMsgDialog("提示： \n\n" + msg, "知道了", "", null, null);
        }
    }

    @Override
    public boolean isShowing() {
        return is_show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgyCrashManager.register(this);
        // Created before onLCreate so the hook can already use getDialog(). mActivity is updated
        // only afterwards, so inside onLCreate getActivity() still returns the previous instance.
        mDialog = new ShapeLoadingDialog(this);
        onLCreate();
        mActivity = this;
        mRootView = new RelativeLayout(this);
        LinearLayout.LayoutParams rl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRootView.setLayoutParams(rl);
        //为原布局添加LinearLayout.LayoutParams
        LinearLayout.LayoutParams viewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        // Inflated with mRootView as the parent but not attached, so the layout's root attributes
        // are resolved. getLayoutID must name a layout whose root is a ViewGroup, or the cast
        // fails.
        ViewGroup contentView = (ViewGroup) (getLayoutInflater().inflate(getLayoutID(), mRootView, false));
        contentView.setLayoutParams(viewLayoutParams);
        mRootView.addView(contentView);
        // Runs before setContentView so subclasses can add overlay views to the root first.
        onShowMessage(mRootView);
        setContentView(mRootView);
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.bg_color));
        ProjectReceiver.addJpushUI(this);
        // Both injectors run after setContentView because they look up views in the content just
        // set. initView, initData and listener run after them, so injected fields are ready.
        x.view().inject(this);
        ButterKnife.inject(this);
        initView();
        initData();
        listener();
        // Once attached, a call to update() on this observer finishes the activity.
        BaseApplication.getApplicationSubject().attach(BaseActivity.this);
    }

    @Override
    protected void onResume() {
        is_show = true;
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        is_show = false;
        JPushInterface.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        PgyCrashManager.unregister();
        BaseApplication.getApplicationSubject().detach(BaseActivity.this);
        ProjectReceiver.delJpushUI(this);
        super.onDestroy();
        System.gc();
    }

    /**
     * Hook called from onCreate after the loading dialog exists but before the content view is
     * built; the default does nothing.
     */
    protected void onLCreate() {
    }


    protected abstract int getLayoutID();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void listener();

    public void showToast(String content) {
        BaseApplication.getToast(content).show();
    }


    public static BaseActivity getActivity() {
        return mActivity;
    }

    public View getEmptyView() {
        // Inflated without a parent, using the static last-created activity rather than this
        // instance, and sized to full width and wrapped height.
        View emptyView = View.inflate(getActivity(), R.layout.empty_layout, null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return emptyView;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Detaching happens on finish() and again in onDestroy.
        BaseApplication.getApplicationSubject().detach(BaseActivity.this);
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public INetworkModel getModel() {
        return ProjectFactroy.getIncetaceByModel();
    }

    protected void onShowMessage(RelativeLayout relativeLayout) {
    }

    @Override
    public void update(Subject subject) {
        // Any update from the subject closes this screen, whatever the subject's state.
        finish();
    }

    /**
     * 显示带两个按钮的提示对话框
     *
     * @param content
     * @param bt1_name
     * @param bt2_name
     * @param callBack_1
     * @param callBack_2
     */
    public void showMsgDialog(final String content, final String bt1_name, final String bt2_name, final ICallBack<String> callBack_1, final ICallBack<String> callBack_2) {
        // The "" + content prefix turns null content into the text "null" instead of failing. Each
        // button passes its own label as bean and an empty message to its callback, and a null
        // callback means the press only closes the dialog.
        new AlertDialog.Builder(BaseActivity.this).setMessage("" + content).setPositiveButton(bt1_name, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack_1 != null) {
                    callBack_1.onResult(bt1_name, "");
                }
            }
        }).setNegativeButton(bt2_name, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (callBack_2 != null) {
                    callBack_2.onResult(bt2_name, "");
                }
            }
        }).create().show();
    }

    /**
     * 收起软键盘
     */
    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Skipped when the window's soft input mode is exactly SOFT_INPUT_STATE_HIDDEN. Otherwise
        // it hides only when a view has focus, because the window token comes from that view.
        // HIDE_NOT_ALWAYS leaves a keyboard open if it was shown forcibly.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getWindow().getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 跳转activity
     *
     * @param class1
     * @param bundle
     */
    public void goToActivityByClass(Class<?> class1, Bundle bundle) {
        Intent intent = new Intent();
        // Starts from this instance.
        intent.setClass(this, class1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转activity
     *
     * @param context
     * @param class1
     */
    public void goToActivityByClass(Context context, Class<?> class1) {
        // Uses the given context both to build and to start the intent, so this instance takes no
        // part.
        Intent intent = new Intent();
        intent.setClass(context, class1);
        context.startActivity(intent);
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Returns 0 below KitKat or when the system "status_bar_height" dimension is not found.
        // Otherwise it returns that dimension converted to whole pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
}
