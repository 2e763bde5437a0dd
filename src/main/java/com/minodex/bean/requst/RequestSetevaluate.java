package com.minodex.bean.requst;

/**
 * Description:
 * 设置评价
 */

public class RequestSetevaluate {

    /**
     * Null until assigned, like every field here; nothing checks it.
     */
    public String  key;

    /*评论内容*/
   public String ev_text;

    /*质量服务方面评价*/
   public String ev_mark;

    /*商品ID*/
    public String ev_goodsid;

    /*商家ID*/
    public String ev_shoplog;

    /*平台ID*/
   public String ev_company;
}
