// Stand-in for the JPush SDK's JPushInterface: there is no push service here; the registration id is a fixed local one, and deliverMessage broadcasts a custom message to the app the way the service does.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "local";
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Delivers a custom message to the app's receiver, as the push service would. */
    public static void deliverMessage(Context context, String message) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
