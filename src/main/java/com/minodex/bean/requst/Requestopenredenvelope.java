/*
 * Carries key, us_id, company and num, where num is a string, not a number.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 打开红包
 */

public class Requestopenredenvelope {
    public String key;
    public String us_id;
    public String company;
    public String num;
}
