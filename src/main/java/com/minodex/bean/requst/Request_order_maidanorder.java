/*
 * Paged request that sends the page and pagenum strings with entity and us_id.
 */
package com.minodex.bean.requst;

/**
 * 下子单接口
 */

public class Request_order_maidanorder {

    public String entity;

    public String pagenum;
    public String page;
    public String us_id;


}
