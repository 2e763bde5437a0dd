package com.minodex.bean.requst;

/**
 * Description:
 * 购物车删除接口
 */

public class RequestUpshopcar {
    /*接口名称KEY*/
    public String key;

   /*用户IDus_id*/
    public String us_id;
   /*商品IDgoods，多个用,相隔*/
    public String goods;
}
