package com.minodex.bean.requst;

/**
 * Description:
 * 购物车列表数据接口
 */

public class RequestShopcar {
    /*接口名称KEY*/
    public String key;
    /*用户IDus_id*/
   public String us_id;
}
