package com.minodex.bean.requst;

public class RequestConvertlistdetail {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Exchange record id, sent as text.
     */
    public String id; //<int>    兑换单id
}
