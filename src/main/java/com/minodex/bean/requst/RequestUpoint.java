package com.minodex.bean.requst;

/**
 * Description:
 * 定点商品列表(附近商家)接口
 */

public class RequestUpoint {
    /*需要验证key*/
    public String key;

    /*定点分类cate*/
    public String cate;
    /*定点城市city*/
    public String city;

    /*经度lng*/
   public String lng;
    /*纬度lat*/
   public String lat;

    /*当前页*/
   public String page;
    /*每页显示条数*/
    public String pagenum;
    /*距离范围(公里)*/
    public String km;

    /*us_id*/
    public String us_id;


}
