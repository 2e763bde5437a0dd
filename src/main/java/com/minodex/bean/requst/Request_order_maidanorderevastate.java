/*
 * Has the same paging pair as Request_order_maidanorder, with key and state in place of entity.
 */
package com.minodex.bean.requst;

public class Request_order_maidanorderevastate {
    public String us_id;
    public String key;

    public String state;
    public String pagenum;
    public String page;
}
