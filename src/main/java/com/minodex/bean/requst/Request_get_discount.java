/*
 * Implements Serializable, so an instance and its seven public String fields can pass through Java
 * object serialization.
 */
package com.minodex.bean.requst;

import java.io.Serializable;

/**
 * Description:
 * 获取折扣信息
 */

public class Request_get_discount implements Serializable {
    public String us_id;
    public String ordersn;
    public String platformId;
    public String sumPremium;
    public String car_id;
    public String bs_price;
    public String bz_price;
}
