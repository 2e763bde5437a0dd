package com.minodex.bean;

import java.io.Serializable;

/**
 * Order row offered for evaluation. It is Serializable, and all fields, numeric ones included, are
 * Strings, so compare flags such as state with "1", not 1.
 */
public class EvaVO implements Serializable {
    public String md_id;/*
    <int>    订单ID
*/
    public String md_order_sn;/*
    <string>    订单编号 20181108182610
*/
    public String md_money;/*
        <decimal>    订单金额(支付) 0.01
    */
    public String md_order_state;/*
        <string>    订单状态 已付定金
    */
    public String md_order_time;/*
        <string>    下单时间 2018-11-08 18:26:10
    */
    public String md_finnshed_time;/*
        <string>    实际完成时间 1970-01-01 00:00:00
    */
    public String md_evostate;/*
        <byte>    0可评价
    */
    public String ev_service_type;/*
        <int>    0不是服务1是服务
    */
    public String ev_goodsid;/*
    商品ID
*/
    public String co_id;/*
        <int>    商户ID
    */
    public String co_name;/*
        <string>    商户名字
    */
    public String co_img;/*
        <string>    商户图片
    */
    public String state; //评价状态：1已评价

    public String type; //评价类型 0：商品评价 //1：服务评价
}
