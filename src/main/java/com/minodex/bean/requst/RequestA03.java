package com.minodex.bean.requst;

import java.util.List;

/**
 * The premium request builds on an A01 quote, so insuranceCode and the kind list must match what
 * that quote returned.
 */
public class RequestA03 {
    public String us_id; //<int>    用户id
    //来源接入方识别码	platSource	string	需要接入方提供
//消息发送时间	sendTime	string	时间格式：YYYYMMDD24HH24MISS
//消息识别码	msgId	string	表示消息的唯一标识
//分配标识	platformId	string	需要接入方提供
//保险公司代码	insuranceCode	string	A01队返回的保险公司代码，必须和A01队返回的保费匹配
//报价类型	parityIdentifier	string	默认传1为非比价可不传
//险种列表	kind	list<Kind>	根据保费计算后的险种列表
//	Kind
//		险种代码	kindCode	string	参照车险险种代码表
//		保额	amount	long	单位：元
//保险责任	insurance	list<Insurance>	险种中如果有保险责任这个节点必传，非三责类险种可不传
//	Insurance	string	
//		保险责任代码--同险种代码	riskCode		参照车险险种代码表
//		投保期	startDate	string
//		是否立即生效	isImmevalidFlag	string	0否
//1是
//		立即生效时间	immeValidHour	long	时间格式：YYYYMMDD24HH24MISS
//			如果报文中person节点下insuredIdType有值，
// 则insuredIdNo，insuredName必须填
    public String platSource;
    public String sendTime;
    public String msgId;
    public String platformId;
    public String insuranceCode;
    public String parityIdentifier;
    public List<Kind> kind;
    public List<Insurance> insurance;
    public Person person;
    /**
     * Same fields as InsuranceBean.Insurance but a separate type, so values must be copied across.
     */
    public static class Insurance {

        public String riskCode;
        public String startDate;
        public String isImmevalidFlag;
        public String immeValidHour;
    }

    public static class Person {

        public String insureIdNo;//投保人身份证号码
        public String insureName;//投保人姓名
        public String insureTel;//投保人电话
        public String insuredIdNo;//被保险人身份证号
        public String insuredName;//被保险人姓名
        public String insuredTel;//被保险人电话

    }

    /**
     * Only kindCode and amount are sent, unlike InsuranceBean.Kind, which also holds premium and
     * flags.
     */
    public static class Kind {

        public String kindCode;
        public String amount;
    }
}
