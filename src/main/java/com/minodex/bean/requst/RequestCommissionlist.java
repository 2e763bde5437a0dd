package com.minodex.bean.requst;

public class RequestCommissionlist {

    public String key; //<string>    密钥
    public String us_id; //<int>    代理id
    public String page; //<int>    第几页
    /**
     * Spelled pagenums here, unlike the pagenum used by the other list requests.
     */
    public String pagenums; //<int>    一页多少条
}
