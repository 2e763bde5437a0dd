package com.minodex.bean.requst;

public class RequestConvertlist {


    public String us_id; //<string>    用户id
    /**
     * Unlike most requests here, no key field is sent.
     */
    public String state; //<int>    状态码（0：待处理1：已通过2：已拒绝）
    public String page; //<int>    第几页
    public String pagenum; //<int>    一页多少条数据
}
