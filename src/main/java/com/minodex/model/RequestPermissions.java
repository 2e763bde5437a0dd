/*
 * Asks for one runtime permission and reports the answer through PermissionCallBack. request
 * answers true at once below API 23 or when the permission is already held. Otherwise it adds a
 * PermissionFragment carrying the permission in its arguments and the callback in a field. The
 * fragment asks in onCreate and removes itself when the result arrives, then calls the callback.
 */
package com.minodex.model;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Runtime permission requests. The callback hears whether the permission is held once the user
 * has answered (at once when it is already granted).
 */
public class RequestPermissions {

    /**
     * Tag of the permission fragment in the activity's FragmentManager.
     */
    private static final String TAG = "RequestPermissions";

    public interface PermissionCallBack {
        void setOnPermissionListener(Boolean permissionSuccess);
    }

    public static void writeExternalStorage(Activity activity, PermissionCallBack callBack) {
        request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, callBack);
    }

    private static void request(Activity activity, String permission, PermissionCallBack callBack) {
        // Below API 23 permissions are granted at install, so there is nothing to ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            if (callBack != null) callBack.setOnPermissionListener(true);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putString("permission", permission);
        fragment.setArguments(args);
        // The callback is a plain field, not part of the arguments Bundle, so only this instance
        // carries it.
        fragment.callBack = callBack;
        // commitAllowingStateLoss lets the fragment be added even after the activity has saved its
        // state.
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks for one permission and removes itself with the answer.
     */
    public static class PermissionFragment extends Fragment {

        private PermissionCallBack callBack;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated from saved state does not ask a second time.
            if (savedInstanceState == null) {
                requestPermissions(new String[]{getArguments().getString("permission")}, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // An empty result, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack != null) callBack.setOnPermissionListener(granted);
        }
    }
}
