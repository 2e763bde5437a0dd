package com.minodex.bean.requst;

/**
 * Description:
 * 查询订单详情接口
 */

public class RequestOrderDetailForB02Bean {
    /*userID*/
   public String us_id;
    /*订单编号*/
  public String  platformId;
    /*消息发送时间  */
    public String sendTime;
    /*消息ID*/
    public String msgId="123";
}
