package com.minodex.model;

import android.util.Log;

/**
 * Hands out the app's network model and writes the model's debug log.
 */
public class ProjectFactroy {

    private static INetworkModel model;

    /**
     * The one NetworkModel shared by every screen.
     */
    public static synchronized INetworkModel getIncetaceByModel() {
        if (model == null) {
            model = new NetworkModel();
        }
        return model;
    }

    public static void PrintE(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
