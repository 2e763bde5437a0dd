package com.minodex.bean.requst;

public class RequestAlladdress {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Paged list; page and pagenum are numbers sent as text.
     */
    public String page; //<string>    第几页
    public String pagenum; //<string>    一页多少条
}
