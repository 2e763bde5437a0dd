/*
 * Paged request carrying key, us_id, page, pagenum and state, all as strings.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 成功领取志愿者列表
 */

public class RequestVol {
   public String key;
   public String  us_id;
    public String page;
   public String pagenum;
    public String state;
}
