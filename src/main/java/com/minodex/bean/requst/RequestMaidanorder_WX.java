package com.minodex.bean.requst;

public class RequestMaidanorder_WX {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String company; //<int>    商家id
    public String money; //<float>    支付钱数
    public String vo_money; //<float>    优惠券减免钱数
    public String vol_id; //<int>    优惠券id
    public String vo_id; //<int>    店家优惠券id
    /**
     * Present only in this variant; RequestMaidanorder has no points field.
     */
    public String points; //<float>    使用点数
    public String paytype; //<byte>    (0支付宝1微信)
}
