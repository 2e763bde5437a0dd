// Stand-in for the Pgyer SDK's PgyCrashManager: there is no crash-report service here; the calls do nothing.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {

    public static void register(Context context) {
    }

    public static void unregister() {
    }
}
