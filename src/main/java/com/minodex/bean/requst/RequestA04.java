package com.minodex.bean.requst;

/**
 * Underwriting request. Here insuranceCode is the number of the quote to underwrite, not an
 * insurer code.
 */
public class RequestA04 {
    public String us_id; //<int>    用户id
    /**
     * 来源接入方识别码	platSource	string	需要接入方提供
     */
    public String platSource;
    /**
     * 消息发送时间	sendTime	string
     */
    public String sendTime;
    /**
     * 消息识别码	msgId	string	表示消息的唯一标识
     */
    public String msgId;
    /**
     * 分配标识	platformId	string	需要接入方提供
     */
    public String platformId;
    /**
     * 被核保报价单编号	insuranceCode	string	必须是需要核保的报价单编号
     */
    public String insuranceCode;
}
