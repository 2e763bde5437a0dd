package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a quote reply whose body carries a sumPremium, display and coupon flags, and an insurance
 * list with one InsuranceBean per risk, but no kind list. All values are Strings. In the sample,
 * the two insurance premiums 718 and 230 add up to the sumPremium of 948, a relation no code here
 * checks.
 */
public class ResultA04 {

    /**
     * code : 1
     * msg : SUCCESSFUL   e
     * header : {"platformId":"macro","status":"0000","operateType":"","msgId":"","sign":"","errCode":"0","errMsg":""}
     * responseBody : {"sumPremium":"948","integral":"","singleIntegralDisplay":"false","singleIntegralFlowerDisplay":"false","addIntegralDisplay":"false","addIntegralFlowerDisplay":"false","couponsMax":"0","engage":"true","insurance":[{"immeValidHour":"","premium":"718","claimCount":"0","startDate":"20180827","isImmevalidFlag":"false","riskCode":"3101","taxPremium":"0"},{"immeValidHour":"","premium":"230","claimCount":"0","startDate":"20180827","isImmevalidFlag":"false","riskCode":"3201","taxPremium":"0"}]}
     */
    public String code;
    public String msg;
    public HeaderBean header;
    public ResponseBodyBean responseBody;

    public static class HeaderBean {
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
        /**
         * status is text, so 0000 keeps its leading zeros.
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
         * sumPremium : 948
         * integral :
         * singleIntegralDisplay : false
         * singleIntegralFlowerDisplay : false
         * addIntegralDisplay : false
         * addIntegralFlowerDisplay : false
         * couponsMax : 0
         * engage : true
         * insurance : [{"immeValidHour":"","premium":"718","claimCount":"0","startDate":"20180827","isImmevalidFlag":"false","riskCode":"3101","taxPremium":"0"},{"immeValidHour":"","premium":"230","claimCount":"0","startDate":"20180827","isImmevalidFlag":"false","riskCode":"3201","taxPremium":"0"}]
         */

        public String sumPremium;
        public String integral;
        /**
         * The display flags are the Strings true or false, so "true".equals(flag) reads them and
         * treats null as false.
         */
        public String singleIntegralDisplay;
        public String singleIntegralFlowerDisplay;
        public String addIntegralDisplay;
        public String addIntegralFlowerDisplay;
        /**
         * couponsMax is a number held as text, 0 in the sample, so parse it before comparing.
         */
        public String couponsMax;
        /**
         * engage is likewise the text true or false, not a boolean.
         */
        public String engage;
        /**
         * The list has one entry per risk: the sample has two, with different riskCode values. The
         * list stays null until assigned.
         */
        public List<InsuranceBean> insurance;

        public static class InsuranceBean {
            /**
             * immeValidHour :
             * premium : 718
             * claimCount : 0
             * startDate : 20180827
             * isImmevalidFlag : false
             * riskCode : 3101
             * taxPremium : 0
             */

            public String immeValidHour;
            public String premium;
            /**
             * claimCount is text such as 0, so parse it before counting.
             */
            public String claimCount;
            public String startDate;
            public String isImmevalidFlag;
            public String riskCode;
            public String taxPremium;
        }
    }
}
