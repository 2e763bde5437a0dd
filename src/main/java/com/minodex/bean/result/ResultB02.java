package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a quote reply that echoes back the vehicle and the people on the policy. The body carries
 * the vehicle fields directly, a Person with name, id, phone, email and address Strings, and an
 * insurance list. All values are Strings, and nothing here checks them.
 */
public class ResultB02 {
    /**
     * code : 1
     * msg : SUCCESSFUL
     * header : {"platformId":"macro","status":"0000","operateType":"","msgId":"","sign":"","errCode":"0","errMsg":""}
     * responseBody : {"sumPremium":"1818","person":{"recipientName":"","insureIdNo":"","ownerIdNo":"","ownerName":"","insuredName":"","recipientTel":"","insureName":"","insuredIdNo":"","ownerMobile":"","policyEmail":"","insureTel":"","sendAdres":"","insuredTel":""},"registerDate":"20151230","insuranceCode":"","insurance":[{"immeValidHour":"","premium":"1818","claimCount":"0","startDate":"20180904","isImmevalidFlag":"false","riskCode":"1101","taxPremium":""}],"vehicleModelCode":"GTA71010BEV","licenseNo":"","seatCount":"2","engineNo":"100902","specialCarDate":"","vehicleModelNam":"成都FS牌GTA71010BEV轻便低速货车","specialCarFlag":" ","vehicleFrameNo":"00000409181550"}
     */

    public String code;
    public String msg;
    public HeaderBean header;
    public ResponseBodyBean responseBody;

    /**
     * Package-private, unlike its siblings. Code outside com.minodex.bean.result can read header but
     * cannot name HeaderBean.
     */
    static class HeaderBean {
        /**
         * platformId : macro
         * status : 0000
         * operateType :
         * msgId :
         * sign :
         * errCode : 0
         * errMsg :
         */

        public String platformId;
        public String status;
        public String operateType;
        public String msgId;
        public String sign;
        public String errCode;
        public String errMsg;
    }

    public static class ResponseBodyBean {
        /**
         * sumPremium : 1818
         * person : {"recipientName":"","insureIdNo":"","ownerIdNo":"","ownerName":"","insuredName":"","recipientTel":"","insureName":"","insuredIdNo":"","ownerMobile":"","policyEmail":"","insureTel":"","sendAdres":"","insuredTel":""}
         * registerDate : 20151230
         * insuranceCode :
         * insurance : [{"immeValidHour":"","premium":"1818","claimCount":"0","startDate":"20180904","isImmevalidFlag":"false","riskCode":"1101","taxPremium":""}]
         * vehicleModelCode : GTA71010BEV
         * licenseNo :
         * seatCount : 2
         * engineNo : 100902
         * specialCarDate :
         * vehicleModelNam : 成都FS牌GTA71010BEV轻便低速货车
         * specialCarFlag :
         * vehicleFrameNo : 00000409181550
         */

        public String sumPremium;
        /**
         * person is null until assigned, and in the sample every one of its fields is an empty
         * String, so check both before showing or sending them.
         */
        public Person person;
        public String registerDate;
        public String insuranceCode;
        public String vehicleModelCode;
        public String licenseNo;
        /**
         * seatCount is text, 2 in the sample, so parse it before any seat arithmetic.
         */
        public String seatCount;
        /**
         * engineNo is text, so all-digit values keep any leading zeros.
         */
        public String engineNo;
        public String specialCarDate;
        /**
         * vehicleModelNam is spelled exactly as the sample's key, without a final e.
         */
        public String vehicleModelNam;
        /**
         * specialCarFlag can be a single space, as in the sample, which isEmpty does not catch, so
         * trim it before testing.
         */
        public String specialCarFlag;
        /**
         * vehicleFrameNo must stay text, because the sample's value starts with several zeros that
         * a number would drop.
         */
        public String vehicleFrameNo;
        public List<Insurance> insurance;

        /**
         * Groups thirteen Strings for names, id numbers, phones, an email and an address, with no
         * checks on any of them.
         */
        public static class Person {
            /**
             * recipientName :
             * insureIdNo :
             * ownerIdNo :
             * ownerName :
             * insuredName :
             * recipientTel :
             * insureName :
             * insuredIdNo :
             * ownerMobile :
             * policyEmail :
             * insureTel :
             * sendAdres :
             * insuredTel :
             */

            public String recipientName;
            public String insureIdNo;
            public String ownerIdNo;
            public String ownerName;
            public String insuredName;
            public String recipientTel;
            public String insureName;
            public String insuredIdNo;
            public String ownerMobile;
            public String policyEmail;
            public String insureTel;
            /**
             * sendAdres is spelled exactly as the sample's key.
             */
            public String sendAdres;
            public String insuredTel;
        }

        /**
         * Holds one entry per risk. The sample has a single entry whose premium of 1818 equals
         * sumPremium.
         */
        public static class Insurance {
            /**
             * immeValidHour :
             * premium : 1818
             * claimCount : 0
             * startDate : 20180904
             * isImmevalidFlag : false
             * riskCode : 1101
             * taxPremium :
             */

            public String immeValidHour;
            public String premium;
            public String claimCount;
            public String startDate;
            /**
             * isImmevalidFlag is the text true or false, not a boolean.
             */
            public String isImmevalidFlag;
            public String riskCode;
            /**
             * taxPremium may be empty, as in the sample, so check it before parsing.
             */
            public String taxPremium;
        }
    }
}
