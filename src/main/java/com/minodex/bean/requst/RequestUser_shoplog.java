package com.minodex.bean.requst;

/**
 * Description:
 * 用户关注商家接口
 */

public class RequestUser_shoplog {
    /*接口名称key*/
    public String key;

   /*用户ID*/
    public String id;
    /*页数*/
    public String page;
    /*每页条数*/
    public String pagenum;


}
