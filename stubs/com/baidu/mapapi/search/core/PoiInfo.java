// Stand-in for the Baidu Map SDK's PoiInfo: one place found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String uid;
    public boolean hasCaterDetails;
    /** Where the place is; PoiOverlay puts its marker there. */
    public LatLng location;
}
