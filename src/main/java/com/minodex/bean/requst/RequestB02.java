package com.minodex.bean.requst;

public class RequestB02 {
    public String us_id; //<int>    用户id
    public String msgId;//<string>    消息识别码
    public String platSource;//<string>    消息来源方识别码 (表示报文发送方机构识别码，不能为空)
    public String sendTime;//<string>    消息发送时间 时间格式：YYYYMMDDHH24MISS(支持各种格式)
    public String platformId;//<string>    分配标识
    /**
     * operateType picks the lookup level, 1 to 5, sent as a single digit.
     */
    public String operateType;//<string> 操作类型（1-历史车型查询，2-一级品牌类型查询，3-二级品牌类型查询，4-年份类型查询，5-车型查询S）
}
