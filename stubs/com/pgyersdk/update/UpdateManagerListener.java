// Stand-in for the Pgyer SDK's UpdateManagerListener: hears whether a newer build exists, and downloads it.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.pgyersdk.javabean.AppBean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UpdateManagerListener {

    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    /** The build described by an onUpdateAvailable answer (a JSON object with "downloadURL"). */
    public static AppBean getAppBeanFromString(String result) {
        try {
            return new AppBean(new JSONObject(result).optString("downloadURL", null));
        } catch (JSONException e) {
            return new AppBean(null);
        }
    }

    /** Opens the download link. */
    public static void startDownloadTask(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
