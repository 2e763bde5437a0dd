// Stand-in for the Baidu Map SDK's BitmapDescriptor: an overlay image (not drawn).
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
