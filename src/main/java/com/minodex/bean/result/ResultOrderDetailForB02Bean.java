package com.minodex.bean.result;

import java.util.List;

/**
 * Holds an order detail shaped like the ResultB02 quote reply, but with an int code. It also has a
 * separate VehicleBean instead of vehicle fields on the body. The body pairs a PersonBean and a
 * VehicleBean with insurance and kind lists, plus insuranceCode and us_id. Every value below the
 * envelope is a String, with no parsing or checks. Each nested object or list is null until
 * assigned.
 */
public class ResultOrderDetailForB02Bean {
    /**
     * code : 2
     * msg : ok
     * header : {"platformId":"哈哈","status":"哈哈","operateType":"嘿嘿","msgId":"嘿嘿","sign":"嘿嘿","errCode":"哈哈","errMsg":"嘿嘿"}
     * responseBody : {"sumPremium":"1000","person":{"policyEmail":"用户邮箱","sendAdres":"用户地址","recipientName":"收件人姓名","recipientTel":"收件人电话","insureName":"投保人姓名","insureTel":"投保人电话","ownerName":"车主姓名","ownerMobile":"车主电话","ownerIdNo":"车主证件号","insuredName":"车","insuredIdNo":"bbhasdhha","insuredTel":"bbhasdhha"},"vehicle":{"engineNo":"bbhasdhha","specialCarFlag":"bbhasdhha","vehicleModelCode":"bbhasdhha","registerDate":"bbhasdhha","licenseNo":"bbhasdhha","vehicleFrameNo":"bbhasdhha","specialCarDate":"bbhasdhha","vehicleModelName":"bbhasdhha","seatCount":"4"},"insuranceCode":"凌霄","insurance":[{"premium":"1000","claimCount":"0","riskCode":"1101","startDate":"20180416","taxPremium":"500"}],"kind":[{"insureFlag":"101","amount":"101","kindCode":"bbhasdhha","kindName":"bbhasdhha","amountList":"101","premium":"101","deductibleFlag":"101","amountRange":"101"},{"insureFlag":"101","amount":"101","kindCode":"bbhasdhha","kindName":"bbhasdhha","amountList":"101","premium":"101","deductibleFlag":"101","amountRange":"101"}]}
     */

    public int code;
    public String msg;
    public HeaderBean header;
    public ResponseBodyBean responseBody;

    public static class HeaderBean {
        /**
         * platformId : 哈哈
         * status : 哈哈
         * operateType : 嘿嘿
         * msgId : 嘿嘿
         * sign : 嘿嘿
         * errCode : 哈哈
         * errMsg : 嘿嘿
         */

        public String platformId;
        /**
         * Header values are free text here, and nothing checks them against a fixed set.
         */
        public String status;
        public String operateType;
        public String msgId;
        public String sign;
        public String errCode;
        public String errMsg;
    }

    public static class ResponseBodyBean {
        /**
         * sumPremium : 1000
         * person : {"policyEmail":"用户邮箱","sendAdres":"用户地址","recipientName":"收件人姓名","recipientTel":"收件人电话","insureName":"投保人姓名","insureTel":"投保人电话","ownerName":"车主姓名","ownerMobile":"车主电话","ownerIdNo":"车主证件号","insuredName":"车","insuredIdNo":"bbhasdhha","insuredTel":"bbhasdhha"}
         * vehicle : {"engineNo":"bbhasdhha","specialCarFlag":"bbhasdhha","vehicleModelCode":"bbhasdhha","registerDate":"bbhasdhha","licenseNo":"bbhasdhha","vehicleFrameNo":"bbhasdhha","specialCarDate":"bbhasdhha","vehicleModelName":"bbhasdhha","seatCount":"4"}
         * insuranceCode : 凌霄
         * insurance : [{"premium":"1000","claimCount":"0","riskCode":"1101","startDate":"20180416","taxPremium":"500"}]
         * kind : [{"insureFlag":"101","amount":"101","kindCode":"bbhasdhha","kindName":"bbhasdhha","amountList":"101","premium":"101","deductibleFlag":"101","amountRange":"101"},{"insureFlag":"101","amount":"101","kindCode":"bbhasdhha","kindName":"bbhasdhha","amountList":"101","premium":"101","deductibleFlag":"101","amountRange":"101"}]
         */

        public String sumPremium;
        /**
         * person and vehicle are separate objects, so a missing one leaves only that field null
         * while the others still fill.
         */
        public PersonBean person;
        public VehicleBean vehicle;
        public String insuranceCode;
        /**
         * us_id does not appear in the sample, so it is null when a reply leaves it out.
         */
        public String us_id;
        /**
         * insurance and kind are null until assigned, so iterate over them only after a null
         * check.
         */
        public List<InsuranceBean> insurance;
        public List<KindBean> kind;

        /**
         * Holds thirteen Strings for names, id numbers, phones, an email and an address.
         * insureIdNo is listed last and has no entry in the sample.
         */
        public static class PersonBean {
            /**
             * policyEmail : 用户邮箱
             * sendAdres : 用户地址
             * recipientName : 收件人姓名
             * recipientTel : 收件人电话
             * insureName : 投保人姓名
             * insureTel : 投保人电话
             * ownerName : 车主姓名
             * ownerMobile : 车主电话
             * ownerIdNo : 车主证件号
             * insuredName : 车
             * insuredIdNo : bbhasdhha
             * insuredTel : bbhasdhha
             */

            public String policyEmail;
            public String sendAdress;
            public String recipientName;
            public String recipientTel;
            public String insureName;
            public String insureTel;
            public String ownerName;
            public String ownerMobile;
            public String ownerIdNo;
            public String insuredName;
            public String insuredIdNo;
            public String insuredTel;
            public String insureIdNo;
        }

        /**
         * Gathers nine vehicle fields that ResultB02 keeps directly on its body; here the model
         * name field is called vehicleModelName.
         */
        public static class VehicleBean {
            /**
             * engineNo : bbhasdhha
             * specialCarFlag : bbhasdhha
             * vehicleModelCode : bbhasdhha
             * registerDate : bbhasdhha
             * licenseNo : bbhasdhha
             * vehicleFrameNo : bbhasdhha
             * specialCarDate : bbhasdhha
             * vehicleModelName : bbhasdhha
             * seatCount : 4
             */

            public String engineNo;
            public String specialCarFlag;
            public String vehicleModelCode;
            public String registerDate;
            public String licenseNo;
            public String vehicleFrameNo;
            public String specialCarDate;
            public String vehicleModelName;
            /**
             * seatCount is text, 4 in the sample, so parse it before doing arithmetic.
             */
            public String seatCount;
        }

        /**
         * Adds immeValidHour and isImmevalidFlag beyond the sample's five keys, and both stay null
         * when a reply leaves them out.
         */
        public static class InsuranceBean {
            /**
             * premium : 1000
             * claimCount : 0
             * riskCode : 1101
             * startDate : 20180416
             * taxPremium : 500
             * immeValidHour :1小时
             * isImmevalidFlag:是否立即生效标识
             */

            public String premium;
            public String claimCount;
            public String riskCode;
            public String startDate;
            public String taxPremium;
            public String immeValidHour;
            /**
             * isImmevalidFlag is a String, so read it with "true".equals(...), which gives false
             * for null.
             */
            public String isImmevalidFlag;
        }

        /**
         * Has the same eight String fields as ResultA03's Kind, in a different order, and has no
         * supplementFlag.
         */
        public static class KindBean {
            /**
             * insureFlag : 101
             * amount : 101
             * kindCode : bbhasdhha
             * kindName : bbhasdhha
             * amountList : 101
             * premium : 101
             * deductibleFlag : 101
             * amountRange : 101
             */

            public String insureFlag;
            public String amount;
            public String kindCode;
            public String kindName;
            /**
             * amountList is a single String even when it holds several amounts; in the other quote
             * samples, such amounts are separated by semicolons.
             */
            public String amountList;
            public String premium;
            public String deductibleFlag;
            /**
             * amountRange is one String; in the other quote samples, such ranges join a low and a
             * high bound with a tilde.
             */
            public String amountRange;
        }
    }
}
