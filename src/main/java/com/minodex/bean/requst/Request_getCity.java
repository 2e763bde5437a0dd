/*
 * Wraps one public body string; nothing here shapes its content.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 获取城市
 */

public class Request_getCity {
    public String body;
}
