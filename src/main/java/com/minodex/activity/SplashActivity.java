/*
 * Shows a splash image that fades in, then asks the server whether this build needs an update
 * before moving on to the guide or main screen. onCreate dims the image and waits for the
 * container's first layout pass, which posts message 1 to InnerHandler. That message starts a
 * two-second fade whose end listener posts message 2, and message 2 runs initUpdate. initUpdate
 * sends the version and, by the reply's need and must flags, continues at once, offers an optional
 * update, or shows an update dialog with no way past it. Each path that continues ends in
 * startJunp, which picks the next screen from a stored flag and finishes this activity.
 */
package com.minodex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.velnorex.mobile.owner.util.ToastUtil;

import com.minodex.R;
import com.minodex.bean.requst.Request_isupdate;
import com.minodex.bean.result.Result_isupdate;
import com.minodex.lib.lib.Utils.AppUtils;
import com.minodex.lib.lib.base.BaseApplication;
import com.minodex.model.ICallBack;
import com.minodex.model.ProjectFactroy;
import com.minodex.utils.LoLUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;

import qiu.niorgai.StatusBarCompat;

public class SplashActivity extends AppCompatActivity {
    private ImageView tv_content;
    private LinearLayout ll_content;
    /**
     * Created in onCreate on the main thread with no explicit Looper, so every message, and the
     * animation and dialogs it starts, runs on the UI thread.
     */
    private InnerHandler mInnerHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the application's isinit flag is set, MainActivity is started and finish() is
        // requested; execution still continues through the setup below, as there is no return
        // here.
        if (((BaseApplication) getApplication()).isinit) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
        setContentView(R.layout.activity_splash);
        tv_content = (ImageView) findViewById(R.id.tv_content);
        ll_content = (LinearLayout) findViewById(R.id.ll_content);
        /*头一次打开缓慢的进入app*/
        ViewPropertyAnimator.animate(tv_content)
                .alpha(0.2f).setDuration(0).start();
        // The zero-duration animation just above applies 0.2 alpha immediately, so the image is
        // already dim on first draw and the later fade rises from there.
        mInnerHandler = new InnerHandler();
        /*用设置好，相应监听的*/
        ll_content.getViewTreeObserver().
                addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // onGlobalLayout fires on every layout pass, so the listener
                                // removes itself after the first call; otherwise each relayout
                                // would post message 1 again and restart the fade.
                                // removeOnGlobalLayoutListener exists only from API 16 (Jelly
                                // Bean), hence the version check.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                    ll_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                }
                                // Posting to the handler starts the fade only once the container
                                // has been measured and laid out.
                                mInnerHandler.sendEmptyMessage(1);
                            }
                        });
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.bg_color));
    }

    /**
     * 刚进去去捕获app跟新问题
     */
    private void initUpdate() {
        int appVersionCode = AppUtils.getAppVersionCode(SplashActivity.this, "com.minodex");
        LoLUtils.L.e("appVersionCode - - > " + appVersionCode);
        Request_isupdate bean = new Request_isupdate();
        bean.type = "android";
        bean.key = "123";
        // The server gets "1." followed by the installed versionCode, e.g. versionCode 12 is sent
        // as "1.12" and versionCode 3 as "1.3".
        bean.version = "1." + appVersionCode;
        ProjectFactroy.getIncetaceByModel().
                getRequest_isupdate(bean, new ICallBack<Result_isupdate>() {
                    @Override
                    public void onResult(final Result_isupdate bean, String msg) {
                        // With no parsed reply only msg is toasted and nothing navigates onward,
                        // so the splash screen stays.
                        if (bean == null) {
                            ToastUtil.showS(SplashActivity.this, msg);
                        } else if (bean.status.equals("0")) {
                            if (bean.data.need.equals("0")) {
                                startJunp();
                            } else if (bean.data.must.equals("0")) {
                                PgyUpdateManager.
                                        register(SplashActivity.this,
                                                new UpdateManagerListener() {
                                                    @Override
                                                    public void onUpdateAvailable(final String result) {
                                                        try {
                                                            // The result string is parsed into an AppBean whose
                                                            // download URL is used on 更新. Exceptions while
                                                            // parsing or building the dialog are caught and
                                                            // ignored, leaving the splash showing with no
                                                            // dialog.
                                                            final AppBean appBean = getAppBeanFromString(result);
                                                            new AlertDialog.Builder(SplashActivity.this)
                                                                    .setMessage("新版本：" + bean.data.text)
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                                            // Nothing here finishes the activity or navigates
                                                                            // on; the splash stays behind the download.
                                                                            startDownloadTask(SplashActivity.this, appBean.getDownloadURL());
                                                                        }
                                                                    })
                                                                    .setNegativeButton("暂不", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialogInterface, int which) {
                                                                            // Postponing continues exactly as when no update is
                                                                            // needed.
                                                                            startJunp();
                                                                        }
                                                                    })
                                                                    .create()
                                                                    .show();
                                                        } catch (Exception e) {

                                                        }
                                                    }

                                                    @Override
                                                    public void onNoUpdateAvailable() {
                                                        // If the update service reports nothing newer, the
                                                        // app continues even though the server flagged an
                                                        // update.
                                                        startJunp();
                                                    }
                                                });
                            } else {
                                // Any must value other than "0" makes the update mandatory: this
                                // dialog has only the 更新 button and setCancelable(false), so back
                                // presses and outside taps cannot dismiss it and it never reaches
                                // startJunp.
                                PgyUpdateManager.
                                        register(SplashActivity.this,
                                                new UpdateManagerListener() {
                                                    @Override
                                                    public void onUpdateAvailable(final String result) {
                                                        try {
                                                            final AppBean appBean = getAppBeanFromString(result);
                                                            new AlertDialog.Builder(SplashActivity.this)
                                                                    .setMessage("新版本：" + bean.data.text)
                                                                    .setCancelable(false)
                                                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialogInterface, int i) {
                                                                            startDownloadTask(SplashActivity.this, appBean.getDownloadURL());
                                                                        }
                                                                    })
                                                                    .create()
                                                                    .show();
                                                        } catch (Exception e) {

                                                        }
                                                    }

                                                    @Override
                                                    public void onNoUpdateAvailable() {
                                                        startJunp();
                                                    }
                                                });
                            }
                        } else {
                            ToastUtil.showS(SplashActivity.this, bean.msg);
                        }
                    }
                });
    }

    /**
     * 通过缓存跳转
     */
    private void startJunp() {
        LoLUtils.ToolAnimation.stopLonging();
        // isFirst defaults to true when never stored, so a fresh install opens GuideActivity; once
        // false is stored under that key, MainActivity opens instead. finish() drops the splash
        // from the back stack in both cases.
        if (LoLUtils.SP.getBoolean("isFirst", true)) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    /**
     * Sequences the splash: what 1 starts the fade and attaches InnerListener, what 2 runs the
     * update check; other what values are ignored.
     */
    private class InnerHandler extends Handler {
        private boolean isUpdate;
        private boolean isPermissions;
        private boolean isEndAnimation;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Fades over 2000 ms from the dimmed start; InnerListener then posts message
                    // 2, so the update request is sent only after the fade ends.
                    ViewPropertyAnimator.animate(tv_content)
                            .setListener(new InnerListener())
                            .alpha(1.5f).setDuration(2000).start();
                    isEndAnimation = true;
                    break;
                case 2:
                    // Exceptions while building or sending the update request are caught and
                    // dropped here, so navigation happens only if a callback later reaches
                    // startJunp.
                    try {
                        initUpdate();
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    /**
     * 动画结束监听
     */
    private class InnerListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Hands control back to the handler as message 2 rather than calling initUpdate
            // directly.
            mInnerHandler.sendEmptyMessage(2);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    }

}
