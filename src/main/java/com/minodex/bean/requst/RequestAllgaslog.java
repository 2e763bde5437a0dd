package com.minodex.bean.requst;

public class RequestAllgaslog {

    /**
     * page is declared int and pagenum string, but both are sent as text.
     */
    public String page; //<int>    第几页
    public String pagenum; //<string>    一页多少条
    public String key; //<string>    密钥
    public String us_id; //<int>    用户id
}
