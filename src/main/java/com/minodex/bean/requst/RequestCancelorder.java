package com.minodex.bean.requst;

public class RequestCancelorder {
    public String key; //<string>    密钥
    public String us_id; //<int>    用户id
    /**
     * Order id sent as text; key and us_id identify the caller.
     */
    public String order; //<int>    订单id
}
