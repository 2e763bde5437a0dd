package com.minodex.bean.requst;

/**
 * Partner application; the address parts are sent separately, not as one string.
 */
public class RequestAddpartner {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String realname; //<string>    姓名
    public String mobile; //<string>    电话号码
    public String alipay; //<string>    支付宝账号
    public String province; //<string>    省
    public String city; //<string>    市
    public String town; //<string>    区
    public String street; //<string>    街道
}
