/*
 * Groups four strings, goods, us_id, key and nums, all null until set.
 */
package com.minodex.bean.result;

public class ReqeustAddshopcar {

    public String goods;
    public String us_id;
    public String key;
    public String nums;
}
