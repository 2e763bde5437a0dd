/*
 * Carries sy_id, us_id and key together as public strings.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 针对二级消息的状态
 */

public class Requestmessagestate {
    public String sy_id;
    public String us_id;
   public String key;
}
