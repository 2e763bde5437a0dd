// Stand-in for the Baidu Map SDK's PolylineOptions: a line through points (colour and visibility are not drawn).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class PolylineOptions extends OverlayOptions {

    public PolylineOptions points(List<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions visible(boolean visible) {
        return this;
    }

    @Override
    Overlay create() {
        return new Polyline();
    }
}
