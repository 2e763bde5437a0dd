package com.minodex.bean.requst;

/**
 * Description:
 * 用户安全
 */

public class RequestUser_safe {
    /**
     * No constructor or check sets it; it stays null until assigned.
     */
    public String key;
   /* 用户ID*/
   public String us_id;
}
