// Stand-in for the Easemob 2.x IM SDK's EMChat: there is no IM service here; the calls do nothing.
package com.easemob.chat;

import android.content.Context;

public class EMChat {

    private static final EMChat INSTANCE = new EMChat();

    public static EMChat getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void setDebugMode(boolean debugMode) {
    }

    public void setAppInited() {
    }
}
