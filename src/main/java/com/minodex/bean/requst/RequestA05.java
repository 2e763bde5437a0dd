package com.minodex.bean.requst;

/**
 * Payment request. Header fields match RequestA01 to A04, and person groups the owner, insured,
 * applicant and delivery details.
 */
public class RequestA05 {


    public String us_id; //<int>    用户id
    public String platSource;//<string>    消息来源方识别码 (表示报文发送方机构识别码，不能为空)
    public String sendTime;// <string>    消息发送时间
    public String msgId;//<string>    消息识别码
    public String platformId;//<string>    分配标识(默认传“TC”,集团备注：平安：07,太平，05，天平16)
    public String paySuccessUrl;//<string>    支付成功URL(传map信一个msgId参数比如订单号);这个必须得传，是要请求后回调的
    public String discount;//<float>    车险客户优惠(默认传0)按数字格式传，如0.1
    /**
     * Created eagerly, so callers can fill person's fields directly without a null check.
     */
    public PersonBean person = new PersonBean();

    public static class PersonBean {


        public String ownerName;//车主姓名。如果是不过户数据必须传有值。 如果过户了可不传
        public String ownerIdNo;//车主身份证。保险公司有要求传的，必填
        public String insuredName;//被保险人姓名
        public String insuredIdNo;//被保险人身份证号
        public String insuredTel;//被保险人电话
        public String insureName;//投保人姓名
        public String insureIdNo;//投保人身份证号
        public String insureTel;//投保人电话
        //不同公司取的地方可能不之一样，有的是车主地址（优先取车主地址），有的是被保险人地址，有的是投保人地址或企业投保就是公司地址，如果不确定就传被保险人地址
        public String insuredIdAddress;// 被保险人户籍地址(必填项，而且要具体，详细道某地区的某地址)
        public String recipientName;//收件人姓名
        public String recipientTel;//收件人电话
        public String sendAdress;//邮寄地址
        public String policyEmail;//报文来源方identity对应的邮箱
        public String mobile;//手机号码（预留字段）
    }
}
