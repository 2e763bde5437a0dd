// Stand-in for the Baidu Map SDK's PoiDetailSearchOption: the place whose details are asked for.
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {

    public PoiDetailSearchOption poiUid(String uid) {
        return this;
    }
}
