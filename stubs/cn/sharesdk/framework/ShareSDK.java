// Stand-in for ShareSDK's ShareSDK: there is no share service here; sharing goes through OnekeyShare's chooser.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
