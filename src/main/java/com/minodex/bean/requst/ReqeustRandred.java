package com.minodex.bean.requst;

/**
 * Location-based query; it needs lng, lat and km but no user id.
 */
public class ReqeustRandred {


    public String lng; //<string>    经度
    public String lat; //<string>    纬度
    public String km; //<int>    3000范围（单位：公里）
    public String key; //<string>    密钥
}
