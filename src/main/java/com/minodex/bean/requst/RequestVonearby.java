/*
 * lng, lat and km are strings, so nothing here checks that they are numeric.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 志愿者附近列表
 */

public class RequestVonearby {
public String key;
    public String lng;
    public String lat;
    public String km;


}
