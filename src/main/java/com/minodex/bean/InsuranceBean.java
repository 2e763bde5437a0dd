/*
 * Keeps vehicle, owner and coverage-quote fields in one shared, mutable object that is reached
 * through getInstance. The first getInstance call creates the instance lazily. clearInsuranceData
 * drops it, so the next getInstance call returns a new, empty bean. The nested Kind and Insurance
 * lists hold one entry per coverage item. result_A01 and sumPremium are static, so they sit
 * outside that instance.
 */
package com.minodex.bean;

import com.minodex.bean.result.ResultA01;
import com.minodex.bean.result.Result_is_referee;

import java.io.Serializable;
import java.util.List;

public class InsuranceBean implements Serializable {
    public String licenseNo;//号牌号码
    public String mobile;//手机号
    public String vehicleModelKey;//车型查询后返回的车型标识码
    public Result_is_referee Result_is_referee;

    /**
     * Static, so it belongs to the class: clearInsuranceData leaves it unchanged, and it keeps its
     * value until it is assigned again.
     */
    public static ResultA01 result_A01=null;
    public List<Kind> kind;
    public List<Insurance> insurance;
    public String ownerName;//车主姓名
    public String ownerIdNo;//车主身份证
    public String engineNo;//发动机号
    public String specialCarFlag;//车辆特征：00：空、01：长期未驶离、02：强制报废、03：营运、04：非营运、05：摘牌、06：使馆、07：领馆、08：境外车、09：外籍车、10：两证一致（港、澳车）
    public String specialCarDate;

    public String msgId;//消息识别码
    public String currentCityCode;//当前城市代码-地级城市小汽车城市对应表，注意格式为319999
    public String platformId="";//分配标识
    public String registerDate;//初登日期--支持多种格式： 20130701（推荐） 2013-07-01 2013/07/01 2013.07.01
    public String seatCount;//座位数
    public String vehicleFrameNo;//车架号
    public String vehicleModelName;//车型名称
    /**
     * Static like result_A01, so dropping the instance through clearInsuranceData does not reset
     * it.
     */
    public static String sumPremium = "";//总价

    public static class Insurance implements Serializable {

        /**
         * riskCode : 国寿294
         * startDate : 2008-02-03 00:00:00
         * isImmevalidFlag : 0
         * immeValidHour :
         */

        public String riskCode;//投保公司
        public String startDate;//投保期
        public String isImmevalidFlag;//是否立即生效 0否 1是
        public String immeValidHour;//时间（isImmevalidFlag=1时不能为空，isImmevalidFlag=0为空）
    }

    public static class Kind implements Serializable {

        /**
         * kindCode : 10K001,
         * name : 1
         * amount : 2
         * amountList :
         * premium : 3
         * amountRange : 4
         * deductibleFlag : 5
         * insureFlag : 6
         */

        public String kindCode;//险种代码
        public String name;
        public String amount;//保险金额（元）
        public String amountList;
        public String premium;//保费（元）
        public String amountRange;
        public String deductibleFlag;//0不计免赔 1计算免赔
        public String insureFlag;//0主险 1附加险
    }

    /**
     * volatile makes the instance built in getInstance visible to other threads once the reference
     * is published.
     */
    private static volatile InsuranceBean instance = null;

    /**
     * Callers that already hold the old reference keep using it; only later getInstance calls get
     * the new object.
     */
    public static void clearInsuranceData() {
        instance = null;
    }

    /**
     * Double-checked locking: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static InsuranceBean getInstance() {
        if (instance == null) {
            synchronized (InsuranceBean.class) {
                if (instance == null) {
                    instance = new InsuranceBean();
                }
            }
        }
        return instance;
    }
}
