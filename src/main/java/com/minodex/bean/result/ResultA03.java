package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a quote reply with the same envelope and header shape as the other quote results. Its body
 * types are named Insurance and Kind and carry fewer fields: there are no display flags, and Kind
 * has no supplementFlag. All values are Strings. In the sample, the kind premiums 129.0, 160 and
 * 50 sum to 339, which equals both sumPremium and the insurance premium, though nothing here adds
 * them up.
 */
public class ResultA03 {

    /**
     * code : 1
     * msg : SUCCESSFUL
     * header : {"platformId":"macro","status":"0000","operateType":"","msgId":"","sign":"","errCode":"0","errMsg":""}
     * responseBody : {"sumPremium":"339","integral":"","insuranceCode":"","img":"/test/3672a405dc6a2e7f6bb8e29ead15f918.png","insurance":[{"premium":"339","claimCount":"0","startDate":"20180731","riskCode":"1101","taxPremium":"","mark":"true"}],"kind":[{"insureFlag":"true","amount":"110000","kindCode":"C","kindName":"赔偿限额","premium":"129.0","deductibleFlag":"false","amountList":"50000;100000;150000;200000;300000;500000","amountRange":"0~500000","supplementFlag":"false"},{"insureFlag":"true","amount":"","kindCode":"B1","kindName":"第三者责任险","premium":"160","deductibleFlag":"true","amountList":"50000;100000;300000;500000;1000000;1500000","amountRange":"","supplementFlag":"false"},{"insureFlag":"true","amount":"","kindCode":"B5","kindName":"挂车责任险","premium":"50","deductibleFlag":"false","amountList":"50000;100000;300000;500000;1000000;1500000","amountRange":"","supplementFlag":"false"}]}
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
         * status is a String, so the 0000 value keeps its leading zeros.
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
         * sumPremium : 339
         * integral :
         * insuranceCode :
         * img : /test/3672a405dc6a2e7f6bb8e29ead15f918.png
         * insurance : [{"premium":"339","claimCount":"0","startDate":"20180731","riskCode":"1101","taxPremium":"","mark":"true"}]
         * kind : [{"insureFlag":"true","amount":"110000","kindCode":"C","kindName":"赔偿限额","premium":"129.0","deductibleFlag":"false","amountList":"50000;100000;150000;200000;300000;500000","amountRange":"0~500000","supplementFlag":"false"},{"insureFlag":"true","amount":"","kindCode":"B1","kindName":"第三者责任险","premium":"160","deductibleFlag":"true","amountList":"50000;100000;300000;500000;1000000;1500000","amountRange":"","supplementFlag":"false"},{"insureFlag":"true","amount":"","kindCode":"B5","kindName":"挂车责任险","premium":"50","deductibleFlag":"false","amountList":"50000;100000;300000;500000;1000000;1500000","amountRange":"","supplementFlag":"false"}]
         */

        public String sumPremium;
        public String integral;
        public String insuranceCode;
        public String img;
        /**
         * Both lists stay null until assigned, so check them before looping.
         */
        public List<Insurance> insurance;
        public List<Kind> kind;

        public static class Insurance {
            /**
             * premium : 339
             * claimCount : 0
             * startDate : 20180731
             * riskCode : 1101
             * taxPremium :
             * mark : true
             */

            public String premium;
            public String claimCount;
            public String startDate;
            public String riskCode;
            /**
             * taxPremium may be an empty String, as in the sample, so parse it only after checking
             * that it is not empty.
             */
            public String taxPremium;
            /**
             * mark is the text true or false, not a boolean, so compare with "true".equals(mark),
             * which also copes with null.
             */
            public String mark;
        }

        public static class Kind {
            /**
             * insureFlag : true
             * amount : 110000
             * kindCode : C
             * kindName : 赔偿限额
             * premium : 129.0
             * deductibleFlag : false
             * amountList : 50000;100000;150000;200000;300000;500000
             * amountRange : 0~500000
             * supplementFlag : false
             */

            public String insureFlag;
            /**
             * amount can be empty, as for the B1 and B5 kinds in the sample, so guard it before
             * parsing.
             */
            public String amount;
            public String kindCode;
            public String kindName;
            /**
             * premium mixes formats: the sample has 129.0 next to 160, so Integer.parseInt handles
             * the second but throws on the first.
             */
            public String premium;
            public String deductibleFlag;
            /**
             * amountList is one semicolon-separated String, such as 50000;100000;150000.
             * amountRange is a tilde-joined pair such as 0~500000 and can also be empty. No code
             * here splits either one.
             */
            public String amountList;
            public String amountRange;
        }
    }
}
