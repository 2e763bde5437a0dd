/*
 * Builds the dialog from rows made in code: the place name as a grey row with no listener, then
 * two map choices and a cancel row. A tap on a choice first closes the dialog, then sends an
 * ACTION_VIEW intent carrying the map app's URI scheme. The tapped row is recognised by comparing
 * its text, so the labels in the constructor and in the click handler must stay identical.
 */
package com.minodex.view;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minodex.lib.lib.base.BaseApplication;

/**
 * Asks which map app should show a place (Baidu or Amap) and opens it there. Coordinates are
 * Baidu (bd09) latitude / longitude, as the app's location data is.
 */
public class LocationSelectDialog extends Dialog {

    private final double mLat;
    private final double mLng;
    private final String mName;

    /**
     * Private, so instances come only from getInstance, which forwards its arguments unchanged.
     */
    private LocationSelectDialog(Context context, double lat, double lng, String name) {
        super(context);
        mLat = lat;
        mLng = lng;
        mName = name;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(row(context, name, false));
        content.addView(row(context, "百度地图", true));
        content.addView(row(context, "高德地图", true));
        content.addView(row(context, "取消", true));
        setContentView(content);
    }

    public static LocationSelectDialog getInstance(Context context, double lat, double lng, String name) {
        return new LocationSelectDialog(context, lat, lng, name);
    }

    private TextView row(Context context, final String text, boolean clickable) {
        TextView tv = new TextView(context);
        int padding = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        tv.setTextColor(clickable ? Color.BLACK : Color.GRAY);
        // Every clickable row gets the same listener; the cancel row only dismisses, because its
        // text matches neither map label.
        if (clickable) {
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Baidu takes the stored coordinates unchanged, with coord_type bd09ll. The
                    // name is URI-encoded because it may hold spaces or non-ASCII text, and src
                    // carries the package name.
                    if ("百度地图".equals(text))
                        open("baidumap://map/marker?location=" + mLat + "," + mLng + "&coord_type=bd09ll&title="
                                + Uri.encode(mName) + "&content=" + Uri.encode(mName) + "&src=" + getContext().getPackageName());
                    else if ("高德地图".equals(text))
                        openAmap();
                }
            });
        }
        return tv;
    }

    /**
     * Amap takes GCJ-02 coordinates, so the Baidu ones are converted first.
     */
    private void openAmap() {
        // Shifts both coordinates by fixed offsets, then works in polar form. z is the radius and
        // theta the angle, each nudged by a small term that depends on the shifted coordinates.
        double x = mLng - 0.0065, y = mLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        // Converts back from polar form: z times the sine of theta is the latitude, and z times
        // the cosine is the longitude.
        open("androidamap://viewMap?sourceApplication=" + getContext().getPackageName() + "&poiname=" + Uri.encode(mName)
                + "&lat=" + z * Math.sin(theta) + "&lon=" + z * Math.cos(theta) + "&dev=0");
    }

    /**
     * When no installed app handles the URI scheme, startActivity throws
     * ActivityNotFoundException; here that becomes a toast instead of a crash.
     */
    private void open(String uri) {
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            BaseApplication.getToast("未安装该地图应用").show();
        }
    }
}
