package com.minodex.bean;

public class ProjectLocation {
    
    /**
     * 定位属性类
     */
    
    public String province; //省份
    public String city; //城市
    public String city_id; //城市ID
    public String addrStr; //详细地址
    /**
     * x is longitude and y latitude, the reverse of the usual lat/lng argument order.
     */
    public double x; //经度
    public double y; //纬度
}
