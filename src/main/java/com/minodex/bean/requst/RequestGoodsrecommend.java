package com.minodex.bean.requst;

/**
 * Paged recommendation list, scoped by co_id and type.
 */
public class RequestGoodsrecommend {



    /**
     * 商品推荐
     */


    public String co_id; //<int>    商户id(全1时默认是全部orc惠存萨)
    public String type; //<string>    类型（1：商品2：优惠券）
    public String page; //<int>    第几页
    public String pagenum; //<int>    一页多少数据
    public String key; //<string>    密钥
}
