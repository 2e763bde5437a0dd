package com.minodex.bean.requst;

public class RequestApplyins {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String realname; //<string>    姓名
    public String call; //<string>    电话号码
    public String type; //<int>    保险类型（1：全险2：商业险3：交强险)
    /**
     * When type is 3, send 0 here, since there is then no commercial premium.
     */
    public String price; //<float>    商险金额（type等于3时传0即可）
    public String policy; //<string>    保单号（腾讯保险集团）
    public String assurer; //<string>    保险公司ID
    public String vol; //<string>    交费周期：1:单年2:二年
    public String partner; //<string>    所属合伙人（无传0）
}
