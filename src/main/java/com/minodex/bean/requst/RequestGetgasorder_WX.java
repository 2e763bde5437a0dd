package com.minodex.bean.requst;

public class RequestGetgasorder_WX {
    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String gas_no; //<string>    加油卡号
    /**
     * Same fields as RequestGetgasorder; paytype is sent in both.
     */
    public String paytype; //<byte>    支付类型(0支付宝1微信)
    public String moneyid; //<string>    充值金额id
    public String gl_id; //<int>    省份充值id
}
