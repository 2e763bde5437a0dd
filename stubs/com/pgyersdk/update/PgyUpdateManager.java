// Stand-in for the Pgyer SDK's PgyUpdateManager: there is no update service here, so it always answers "no update".
package com.pgyersdk.update;

import android.app.Activity;

public class PgyUpdateManager {

    public static void register(Activity activity, UpdateManagerListener listener) {
        listener.onNoUpdateAvailable();
    }
}
