package com.minodex.bean.requst;

/**
 * Vehicle model lookup, paged by curPage and curCount, which default to 1 and 10.
 */
public class RequestB01 {

    public String us_id; //异常标志字段 <string>-- 传1
    public String curPage;//> 页码(默认传1)
    public String curCount;//> 每页条数(默认传10)
    public String platSource;//> 来源接入方识别码 (表示报文发送方机构识别码，不能为空)
    public String msgId;//> 消息识别码 (消息来源⽅方识别码＋时间+消息发送方
    public String sendTime;//> 消息发送时间 时间格式：YYYYMMDDHH24MISS(支持各种格式
    public String platformId;//> 分配标识(默认传”TC”)
    public String vehicleFrameNo;//> 车架号不能与型号名称同时为空。型号名称一定存在的情况下，可以适当的缩短车架号的长度
    public String vehicleModelName;//> 车型名称(如果存在)
}
