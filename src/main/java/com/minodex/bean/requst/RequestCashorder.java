package com.minodex.bean.requst;

public class RequestCashorder {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String goods; //<int>    商品id
    /**
     * Count sent as text; it must stay below the item's stock.
     */
    public String nums; //<int>    购买数量(小于商品总库存)
}
