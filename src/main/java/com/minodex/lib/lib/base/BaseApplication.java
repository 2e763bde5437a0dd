/*
 * Application class that initialises the app's SDKs in onCreate and holds process-wide static
 * state. That state covers the application context, the logged-in user and location, address
 * selections, a reused Toast, and the lazily created subject that BaseActivity instances observe.
 * attachBaseContext runs before onCreate: it installs MultiDex and then loads the patch dex. The
 * static fields are set here or by other code and last as long as the process.
 */
package com.minodex.lib.lib.base;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.view.Gravity;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.minodex.bean.ProjectLocation;
import com.minodex.bean.result.RequestFindcityResult;
import com.minodex.bean.result.RequestFindprovinceResult;
import com.minodex.bean.result.RequestFindtownResult;
import com.minodex.bean.result.RequestLoginResult;
import com.minodex.model.MyApplicationSubject;
import com.minodex.service.ProtectService;
import com.minodex.utils.FixDexUtils;
import com.pgyersdk.crash.PgyCrashManager;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public final class BaseApplication extends Application {
    private static MyApplicationSubject applicationSubject;

    public static BaseActivity activity;
    public static String phone;
    public static String mCurrent_order_sn;
    public static ProjectLocation bdLocation;
    public static RequestLoginResult currentUser;
    public static Bitmap mHeardImage;
    public static boolean isLoging = false;


    /**
     * Returns the context stored in onCreate; it is null before onCreate runs.
     */
    public static Context getInstance() {
        return context;
    }

    public static Toast mToast;
    public static Context context;


    public static RequestFindprovinceResult.DataBean address_1 = null;
    public static RequestFindcityResult.DataBean address_2 = null;
    public static RequestFindtownResult.DataBean address_3 = null;
    public static RequestFindtownResult.DataBean address_4 = null;


    public static ImageOptions optins;


    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because getInstance and getToast read this field.
        context = this;
        ShareSDK.initSDK(BaseApplication.this);
        x.Ext.init(this);
        SDKInitializer.initialize(this);
        PgyCrashManager.register(this);
        intiEasomb();
        JPushInterface.init(this);
        ProtectService.mContext =this;
    }

    public static String shard_url = "";

    public boolean isinit = false;

    /**
     * 环信初始化
     */
    private void intiEasomb() {
        EMChat.getInstance().init(this);

        // debugmode设为true后，就能看到sdk打印的log了
        EMChat.getInstance().setDebugMode(true);
        EMChatOptions options = EMChatManager.getInstance().getChatOptions();
        //允许接受自动添加朋友的申请
        options.setAcceptInvitationAlways(true);
        //设置是否显示notification
        options.setNotificationEnable(false);

        options.setNoticeBySound(true);    // 设置是否需要声音提示
        options.setNoticedByVibrate(true);// 设置是否需要震动提示
        options.setUseSpeaker(true);// 设置扬声器

        options.setShowNotificationInBackgroud(false);
    }

    public static Toast getToast(String content) {
        // A single Toast is reused. The first call creates it at the top centre, offset 20 pixels
        // down; later calls only replace its text, so rapid messages update the toast instead of
        // queuing new ones. The Toast needs context, which is set in onCreate.
        if (mToast == null) {
            mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 20);
            return mToast;
        }
        mToast.setText(content);
        return mToast;
    }

    /**
     * 获取被观察者对象
     *
     * @return
     */
    public static MyApplicationSubject getApplicationSubject() {
        // Created on the first call and returned to every caller after that, so all BaseActivity
        // attach and detach calls reach the same subject.
        if (applicationSubject == null) {
            applicationSubject = new MyApplicationSubject();
        }
        return applicationSubject;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed first so that classes in secondary dex files resolve. Both steps
        // run before onCreate.
        MultiDex.install(this);
        FixDexUtils.loadFixDex(base);
    }

}
