// Stand-in for the JPush SDK's JPushInterface: there is no push service here; the registration id is a fixed local one.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "local";
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
