package com.minodex.bean.requst;

public class RequestExchange {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String order_id; //<int>    记录id
    /**
     * Amount as decimal text. address holds a payment account, not a postal address.
     */
    public String price; //<float>    兑现金额
    public String address; //<string>    支付宝收款账号
}
