package com.minodex.bean.requst;

import java.io.Serializable;

/**
 * Description:
 * 购物车结算
 */

public class RequestShopcarorder implements Serializable {
    /*后台会对key进行检测key*/
    public String  key;
    /*下单人的us_id*/
    public String us_id;
    /*购买的商品的ID组成，用,分割goods*/
    public String goods;
}
