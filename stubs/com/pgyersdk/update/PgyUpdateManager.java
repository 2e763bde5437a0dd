// Stand-in for the Pgyer SDK's PgyUpdateManager: asks the distribution service (answered by the stand-in server) for the
// latest build and compares its version code with the installed one.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class PgyUpdateManager {

    /** The distribution service's latest build: {"versionCode", "downloadURL"}. */
    static final String LATEST = "http://203.0.113.30/pgyer/app/latest";

    /** Answers on the main thread: onUpdateAvailable with the build when it is newer, else (or when unreachable) onNoUpdateAvailable. */
    public static void register(final Activity activity, final UpdateManagerListener listener) {
        new Thread(() -> {
            String build = null;
            try (InputStream in = new URL(LATEST).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
                String answer = s.useDelimiter("\\A").next();
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (new JSONObject(answer).getInt("versionCode") > installed) build = answer;
            } catch (Exception e) {
                // no answer: no update
            }
            final String newer = build;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (newer != null) listener.onUpdateAvailable(newer);
                else listener.onNoUpdateAvailable();
            });
        }).start();
    }
}
