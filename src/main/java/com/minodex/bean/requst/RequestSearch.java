package com.minodex.bean.requst;

/**
 * Description:
 * 搜索
 */

public class RequestSearch {
    /*接口名称key*/
    public String key;
    /*城市名称city*/
    public String city;
    /*页数page*/
    public String page;
    /*每页条数pagenum*/
    public String pagenum;
    /*搜索关键词keyword*/
    public String keyword;
}
