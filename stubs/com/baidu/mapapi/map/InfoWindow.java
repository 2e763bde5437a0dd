// Stand-in for the Baidu Map SDK's InfoWindow: a pop-up over a point of the map (not drawn).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {

    public InfoWindow(BitmapDescriptor bitmap, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
    }

    public InfoWindow(View view, LatLng position, int yOffset) {
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
