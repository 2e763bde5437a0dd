package com.minodex.bean.requst;

public class RequestDelcollect {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Uses the same type codes as RequestAddcollect; type and item together name the entry.
     */
    public String type; //<int>    收藏类型（1：商户2：商品3：保险公司）
    public String item; //<int>    收藏项目的id
}
