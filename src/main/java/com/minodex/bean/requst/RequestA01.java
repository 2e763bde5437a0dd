package com.minodex.bean.requst;

/**
 * Quote request. The header fields platSource, sendTime, msgId and platformId recur in RequestA02
 * to A05 and should be filled the same way.
 */
public class RequestA01 {

    public String us_id; //<int>    用户id
    public String platSource;//<string>    消息来源方识别码 (表示报文发送方机构识别码，不能为空)
    public String sendTime;//<string>    消息发送时间 时间格式：YYYYMMDDHH24MISS(支持各种格式2013-08-27 18:26:30、2013/08/27 18:26:30等，推荐使用yyyyMMddHHmmss)
    public String msgId;//<string>    消息识别码 消息来源方识别码＋时间+消息发送方⽤用于保证唯⼀一性
    public String platformId;//<string>    分配标识(默认传“TC”,集团备注：平安：07,太平，05，天平16)
    public String insuranceCode;//<string>    保险公司代码
    public String agentCode;//<string>    经办人代码
    public String licenseNo;//<string>    号牌号码 （特殊车牌：进口车牌号需包含: {进}， 实例：苏A{进}00003）
    public String ownerName;//<string>    车主姓名 （处理说明无需上传车主姓名的公司可以不传)
    public String cityCode;//<string>    当前城市代码-地级城市小汽车城市对应表，注意格式为319999
    public String mobile;//<string>    手机号码
    public String accountNo;//<string>    公司账户
}
