package com.minodex.bean.requst;

/**
 * Description:下子单后的订单列表
 */

public class RequsetMyorder {
    /*页面传递的字段*/
    /*key:key*/
    public String key;

    /*us_id：用户id*/
    public String us_id;

    /*page:页码*/
   public String page;

    /*pagenum:数量*/
    public String pagenum;
    /*entity——类型（childshop：门店）*/
    public String entity;
}
