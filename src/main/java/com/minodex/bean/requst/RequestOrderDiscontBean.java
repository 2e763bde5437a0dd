package com.minodex.bean.requst;

/**
 * Description:
 * 是否可以打折 -B
 */

public class RequestOrderDiscontBean {
    /*UserID*/
   public String us_id;
    /*订单编号*/
   public String ordersn;
}
