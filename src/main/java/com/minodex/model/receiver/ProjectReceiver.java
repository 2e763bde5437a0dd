package com.minodex.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * JPush receiver. Screens that show push messages register here while they exist.
 */
public class ProjectReceiver extends BroadcastReceiver {

    private static final List<JpushUi> activitys = new ArrayList<>();

    /**
     * A screen that can show a push message.
     */
    public interface JpushUi {
        void onJpushResult(String msg);

        boolean isShowing();
    }

    public static void addJpushUI(JpushUi ui) {
        if (!activitys.contains(ui)) {
            activitys.add(ui);
        }
    }

    public static void delJpushUI(JpushUi ui) {
        activitys.remove(ui);
    }

    /**
     * The registered screens, oldest first.
     */
    public static List<JpushUi> getActivitys() {
        return activitys;
    }

    /**
     * A custom message goes to the newest screen in the foreground.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            return;
        }
        String msg = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
        for (int i = activitys.size() - 1; i >= 0; i--) {
            if (activitys.get(i).isShowing()) {
                activitys.get(i).onJpushResult(msg);
                return;
            }
        }
    }
}
