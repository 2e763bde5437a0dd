/*
 * Pairs an order number with a user id, both as public strings.
 */
package com.minodex.bean.requst;

public class RequestUpdateOrder {
   public String ordersn;//订单Id;
    public String us_id;//用户Id;
}
