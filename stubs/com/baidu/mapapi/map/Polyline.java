// Stand-in for the Baidu Map SDK's Polyline: a line overlay.
package com.baidu.mapapi.map;

public class Polyline extends Overlay {
}
