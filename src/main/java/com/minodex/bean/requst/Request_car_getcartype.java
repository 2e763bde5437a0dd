/*
 * Single-field request that carries a brand id as a public string.
 */
package com.minodex.bean.requst;

public class Request_car_getcartype {
    /*品牌ID*/
    public String brandid;
}
