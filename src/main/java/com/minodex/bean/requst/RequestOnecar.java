package com.minodex.bean.requst;

/**
 * Description:
 * 删除购物车里的商品
 */

public class RequestOnecar {
   /**
    * Null until assigned; key is the only other field sent.
    */
   public String ca_id;
    /*验证key*/
    public String key;

}
