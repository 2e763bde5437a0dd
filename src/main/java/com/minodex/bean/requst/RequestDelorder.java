package com.minodex.bean.requst;

/**
 * Deletes an order on behalf of the side named by entity.
 */
public class RequestDelorder {


    public String key; //<string>    密钥
    public String us_id; //<int>    用户id
    public String order; //<int>    订单id
    public String entity; //<byte>    toayid(0代理1用户)
}
