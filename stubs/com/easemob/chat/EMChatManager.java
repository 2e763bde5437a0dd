// Stand-in for the Easemob 2.x IM SDK's EMChatManager: there is no IM server here, so it is never connected.
package com.easemob.chat;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();
    private final EMChatOptions options = new EMChatOptions();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public void activityResumed() {
    }

    public boolean isConnected() {
        return false;
    }
}
