package com.minodex.bean.requst;

/**
 * Description:
 * 设置打折
 */

public class RequestSetDiscount {
    /*用户ID us_id*/
    public String us_id;
    /*订单编号 order_sn*/
    public String order_sn;
    /*折扣 discount*/
   public String discount;

}
