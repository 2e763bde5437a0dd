package com.minodex.bean.requst;

public class RequestMycollect {


    public String us_id; //<int>    用户id
    /**
     * These codes differ from RequestGetusercollect: here 0 is a merchant and 1 an insurer.
     */
    public String type; //<byte>    0：商户1:保险公司
    public String page; //<int>    第几页
    public String pagenum; //<string>    一页多少条
    public String key; //<string>    密钥
    public String lng; //<string>    经度
    public String lat; //<string>    纬度
}
