// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory: makes map status changes (a zoom of 0 leaves the zoom as it is).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(latLng, 0);
    }

    /** Centres the map on the middle of the bounds; empty bounds change nothing. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        if (bounds.northeast == null) {
            return new MapStatusUpdate(null, 0);
        }
        return new MapStatusUpdate(new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                (bounds.northeast.longitude + bounds.southwest.longitude) / 2), 0);
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
