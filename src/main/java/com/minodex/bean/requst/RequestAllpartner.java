package com.minodex.bean.requst;

public class RequestAllpartner {


    public String key; //<string>    密钥
    /**
     * Lists partners near lat and lng, paged; all values are text.
     */
    public String lat; //<string>    纬度
    public String lng; //<string>    经度
    public String us_id; //<int>    用户id
    public String page; //<string>    第几页
    public String pagenum; //<string>    一页多少条
}
