/*
 * Request with two public strings, a tracking number and a courier code.
 */
package com.minodex.bean.requst;

public class RequestExp {
    public String no;//运单号
    public String com;//快递公司名称简写
}
