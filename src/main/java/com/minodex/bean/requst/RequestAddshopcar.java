package com.minodex.bean.requst;

public class RequestAddshopcar {
    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String goods; //<int>    商品id
    /**
     * A negative count lowers the quantity already in the cart.
     */
    public String nums; //<int>    加购数量(可为负值)
}
