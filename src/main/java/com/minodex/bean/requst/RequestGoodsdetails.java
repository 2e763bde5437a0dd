package com.minodex.bean.requst;

public class RequestGoodsdetails {


    public String lng; //<string>    经度
    public String lat; //<string>    纬度
    public String km; //<int>    范围（单位:公里）
    public String city; //<string>    城市
    public String key; //<string>    密钥
    /**
     * Goods id; the location fields are sent as well, as in RequestGoods.
     */
    public String go_id; //<int>    商品id
}
