package com.minodex.bean.requst;

public class RequestGoodseva {


    public String go_id; //<int>    商品id
    public String key; //<string>    密钥
    public String page; //<int>    第几页
    /**
     * Paged evaluations for one goods id; the paging values are text.
     */
    public String pagenum; //<int>    一页多少条数据
}
