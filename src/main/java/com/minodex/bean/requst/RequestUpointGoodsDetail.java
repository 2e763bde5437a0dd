package com.minodex.bean.requst;

/**
 * Description:
 * 列表接口
 * 定点商品列表
 */

public class RequestUpointGoodsDetail {
    /*  key：验证KEY*/
    public String key;
    /*  goods:
    定点路线*/
    public String goods;
}
