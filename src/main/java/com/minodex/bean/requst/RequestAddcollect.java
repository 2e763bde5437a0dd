package com.minodex.bean.requst;

public class RequestAddcollect {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Uses the same type codes as RequestDelcollect and RequestGetusercollect.
     */
    public String type; //<int>    收藏类型（1：商户2：商品3：保险公司）
    public String item; //<int>    项目id
}
