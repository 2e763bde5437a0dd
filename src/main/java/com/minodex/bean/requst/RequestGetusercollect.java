package com.minodex.bean.requst;

public class RequestGetusercollect {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Type codes 1 to 3 as in RequestAddcollect, not the 0/1 codes of RequestMycollect.
     */
    public String type; //<int>    收藏类型（1：商户2：商品3：保险公司）
}
