package com.minodex.bean.requst;

/**
 * Description:
 * 单个商品下单
 */

public class RequestOnegoodsorder {
    /*后台会对key进行检测key*/
    public String key;
    /*下单人的us_id*/
   public String us_id;
    /*商品的goods*/
   public String goods;
    /*购买数量的nums*/
   public String nums;

}
