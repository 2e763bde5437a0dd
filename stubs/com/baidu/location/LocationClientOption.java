// Stand-in for the Baidu Location SDK's LocationClientOption: how a LocationClient locates (the coordinate type is not converted).
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    int scanSpan;
    boolean needAddress;

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
