package com.minodex.bean.requst;

public class RequestCompanyinfo {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Merchant to show; us_id and key identify the caller.
     */
    public String co_id; //<int>    商户id
}
