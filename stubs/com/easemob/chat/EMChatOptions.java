// Stand-in for the Easemob 2.x IM SDK's EMChatOptions: chat settings, which nothing here reads.
package com.easemob.chat;

public class EMChatOptions {

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setNotificationEnable(boolean value) {
    }

    public void setNoticeBySound(boolean value) {
    }

    public void setNoticedByVibrate(boolean value) {
    }

    public void setUseSpeaker(boolean value) {
    }

    public void setShowNotificationInBackgroud(boolean value) {
    }
}
