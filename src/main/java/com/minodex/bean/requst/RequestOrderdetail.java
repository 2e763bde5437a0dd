package com.minodex.bean.requst;

/**
 *Description:订单列表详情
 */

public class RequestOrderdetail {
    /*用户*/
    public String us_id;
    /*接口名称key*/
    public String key;
    /*订单号ID order*/
    public String order;
    /*是否参与拼单  0=否，1=是，entity*/
    public String entity;
}
