package com.minodex.bean.requst;

public class RequestAllcar {


    /**
     * Paged list of the user's cars; page and pagenum are numbers held as text.
     */
    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String page; //<string>    第几页
    public String pagenum; //<string>    一页多少条
}
