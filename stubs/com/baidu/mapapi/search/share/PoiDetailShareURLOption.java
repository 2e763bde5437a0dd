// Stand-in for the Baidu Map SDK's PoiDetailShareURLOption: the place to make a share link for.
package com.baidu.mapapi.search.share;

public class PoiDetailShareURLOption {

    public PoiDetailShareURLOption poiUid(String uid) {
        return this;
    }
}
