package com.minodex.bean.requst;

/**
 * Description:
 * 订单狀態使用接口
 */

public class RequestOrderuse {
    /*用户编号*/
    public String us_id;
    /*订单编号*/
    public String order;
    /*接口key*/
    public String key;
}
