// Stand-in for the Baidu Location SDK's BDLocation: a fix from LocationClient; city and address stay null when unknown.
package com.baidu.location;

public class BDLocation {

    double latitude;
    double longitude;
    String city;
    String cityCode;
    String province;
    String addrStr;

    BDLocation() {
    }

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getProvince() {
        return province;
    }
}
