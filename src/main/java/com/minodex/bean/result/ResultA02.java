package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a premium quote reply: a code/msg envelope, a HeaderBean, and a ResponseBodyBean. In the
 * body, the kind list gives one KindBean per cover line and the insurance list gives one
 * InsuranceBean per risk. Every scalar is a String, flags included, so true and false arrive as
 * text and amounts keep the exact digits the reply carried. In the sample, the kind premiums 350
 * and 1230 add up to the sumPremium of 1580, which also equals the single insurance premium, but
 * no code here enforces that.
 */
public class ResultA02 {

    /**
     * code : 1
     * msg : SUCCESSFUL
     * header : {"platformId":"macro","status":"0000","operateType":"","msgId":"","sign":"","errCode":"","errMsg":""}
     * responseBody : {"sumPremium":"1580","integral":"","insuranceCode":"","img":"/test/ce7db70eea4f8ed8763224628aa96c0e.png","addIntegralDisplay":"false","singleIntegralDisplay":"false","addIntegralFlowerDisplay":"false","singleIntegralFlowerDisplay":"false","priceComparison":"","kind":[{"insureFlag":"true","amount":"300000.0","kindCode":"A","kindName":"座位险","premium":"350","deductibleFlag":"false","amountList":"50000.0;100000.0;180000.0;200000.0;250000.0;280000.0;300000.0;350000.0","amountRange":"0.0~350000.0","supplementFlag":"false"},{"insureFlag":"true","amount":"","kindCode":"B1","kindName":"第三者责任险","premium":"1230","deductibleFlag":"true","amountList":"50000.0;100000.0;300000.0;500000.0;1000000.0;1500000.0","amountRange":"","supplementFlag":"false"}],"insurance":[{"immeValidHour":"","premium":"1580","claimCount":"0","startDate":"20180825","isImmevalidFlag":"false","riskCode":"1101","taxPremium":"0"}],"insuranceCodes":""}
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
         * errCode :
         * errMsg :
         */

        public String platformId;
        /**
         * status is kept as text, so a value of 0000 keeps its leading zeros.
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
         * sumPremium : 1580
         * integral :
         * insuranceCode :
         * img : /test/ce7db70eea4f8ed8763224628aa96c0e.png
         * addIntegralDisplay : false
         * singleIntegralDisplay : false
         * addIntegralFlowerDisplay : false
         * singleIntegralFlowerDisplay : false
         * priceComparison :
         * kind : [{"insureFlag":"true","amount":"300000.0","kindCode":"A","kindName":"座位险","premium":"350","deductibleFlag":"false","amountList":"50000.0;100000.0;180000.0;200000.0;250000.0;280000.0;300000.0;350000.0","amountRange":"0.0~350000.0","supplementFlag":"false"},{"insureFlag":"true","amount":"","kindCode":"B1","kindName":"第三者责任险","premium":"1230","deductibleFlag":"true","amountList":"50000.0;100000.0;300000.0;500000.0;1000000.0;1500000.0","amountRange":"","supplementFlag":"false"}]
         * insurance : [{"immeValidHour":"","premium":"1580","claimCount":"0","startDate":"20180825","isImmevalidFlag":"false","riskCode":"1101","taxPremium":"0"}]
         * insuranceCodes :
         */
        public String carCheckStatus;
        public String sumPremium;
        public String integral;
        public String insuranceCode;
        public String img;
        public String insuranceMark;
        /**
         * These four display flags are the Strings true or false, not booleans, so test them with
         * "true".equals(x), which also returns false for null.
         */
        public String addIntegralDisplay;
        public String singleIntegralDisplay;
        public String addIntegralFlowerDisplay;
        public String singleIntegralFlowerDisplay;
        public String priceComparison;
        public String insuranceCodes;
        /**
         * kind and insurance stay null until assigned, so check them before iterating.
         */
        public List<KindBean> kind;
        public List<InsuranceBean> insurance;

        public static class KindBean {
            /**
             * insureFlag : true
             * amount : 300000.0
             * kindCode : A
             * kindName : 座位险
             * premium : 350
             * deductibleFlag : false
             * amountList : 50000.0;100000.0;180000.0;200000.0;250000.0;280000.0;300000.0;350000.0
             * amountRange : 0.0~350000.0
             * supplementFlag : false
             */

            public String insureFlag;
            /**
             * amount may be empty, as in the sample's second kind, so parsing it without a check
             * throws NumberFormatException.
             */
            public String amount;
            public String kindCode;
            public String kindName;
            public String premium;
            public String deductibleFlag;
            /**
             * amountList packs several amounts into one String separated by semicolons, for
             * example 50000.0;100000.0. amountRange joins a low and a high bound with a tilde, as
             * in 0.0~350000.0, and can also be empty. Nothing here splits either one.
             */
            public String amountList;
            public String amountRange;
            public String supplementFlag;
        }

        public static class InsuranceBean {
            /**
             * immeValidHour :
             * premium : 1580
             * claimCount : 0
             * startDate : 20180825
             * isImmevalidFlag : false
             * riskCode : 1101
             * taxPremium : 0
             */

            public String immeValidHour;
            public String premium;
            public String claimCount;
            /**
             * startDate is eight digits of text in the sample, year then month then day, and is
             * left unparsed.
             */
            public String startDate;
            /**
             * isImmevalidFlag is the text true or false, while immeValidHour can be an empty
             * String.
             */
            public String isImmevalidFlag;
            public String riskCode;
            public String taxPremium;
        }
    }
}
