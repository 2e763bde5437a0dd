package com.minodex.bean.requst;

public class RequestDelshopcar {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Removes the whole goods line. To lower the count instead, use RequestAddshopcar with a
     * negative nums.
     */
    public String goods; //<int>    商品id
}
