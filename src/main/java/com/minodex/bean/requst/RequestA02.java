package com.minodex.bean.requst;

/**
 * Vehicle and owner details for the quote. Every field is a String, and optional ones such as the
 * referee ids may stay null.
 */
public class RequestA02 {

    public String us_id; //<int>    用户id

    /**
     * Both referee fields are optional; leave them null when there is no referral.
     */
    public String referee_user_id; //-- int     //选传-推介人放用户id
    public String referee_compary_id;//--int    //选传-保险公司id

    public String platSource;//<string>    消息来源方识别码 (表示报文发送方机构识别码，不能为空)
    public String sendTime;//<string>    消息发送时间
    public String msgId;//<string>    消息识别码
    public String platformId;//<string>    分配标识(默认传“TC”,集团备注：平安：07,太平，05，天平16)
    public String ownerName;//<string>    车主姓名
    public String ownerIdNo;//<string>    车主身份证
    public String licenseNo;//<string>    号牌号码
    public String engineNo;//<string>    发动机号
    public String vehicleFrameNo;//<string>    车架号
    public String registerDate;//<string>    车辆初登日期 支持多种格式： 20130701（推荐）＝2013-07-01＝2013/07/01＝2013.07.01
    public String firstBenefitPeople;//    <string>    首联系人姓名
    public String vehicleModelName;//<string>    车型名称
    public String seatCount;//<string>    车辆核定座位
    public String specialCarFlag;//<string>    车辆特征：(00：空， 01：长期未驶离， 02：强制报废， 03：营运，04：非营运， 05：摘牌，06：使馆， 07：领馆， 08：境外车， 09：外籍车,10:两证一致（港澳车），默认传“非营运”)
    public String specialCarDate;//<string>    特征生效开始日期， 支持多种格式： 20130701（推荐）＝2013-07-01＝2013/07/01＝2013.07.01
    public String isLoanCar;//<string>    是否贷款车
    public String vehicleModelNameDetail;//<string>    车型明细，
    public String invoiceNo;//<string>    发票号码现阶段获取不到的传空
    public String invoiceDate;//<string>    发票日期格式为2018-07-01现阶段获取不到的传空
    /**
     * Uses the same city code format as RequestA01.cityCode.
     */
    public String cityCode;//<string>    地级城市小汽车城市对应表，注意格式为319999
}
