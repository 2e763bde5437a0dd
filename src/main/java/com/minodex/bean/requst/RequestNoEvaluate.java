package com.minodex.bean.requst;

/**
 * Description:
 * 未评价订单列表  -B
 *
 */

public class RequestNoEvaluate {
    /*接口名称key*/
    public String key;
    /*评价状态state*/
    public String state;
    /*用户us_id*/
    public String  us_id;
}
