package com.minodex.bean.requst;

public class RequestGetgoodsorder {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String order_sn; //<string>    订单编号
    /**
     * Optional referrer user id; leave it null when the purchase has no referrer.
     */
    public String referee_id;//-- int     //选传-推介人放用户id
    public String vol_id; //<int>    优惠券id
    public String go_id; //<int>    商品id
    public String nums; //<int>    购买数量
    public String points; //<string>    使用点数
    public String paytype; //<byte>    支付类型（0支付宝1微信）
}
