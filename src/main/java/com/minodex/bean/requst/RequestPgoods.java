package com.minodex.bean.requst;

/**
 * Description:
 * 拼购列表接口
 */

public class RequestPgoods {
    /*城市名称city*/
   public String city;
    /*商品goods  */
    public String goods;
    /*接口名称key*/
   public String key;
    /*经度lng */
   public String lng;
    /*纬度lat*/
   public String lat;
    /*公里数*/
   public String km;
    /*USERID*/
   public String us_id;

}
