package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a submission reply whose body gives a payUrl, two status Strings and a proposal list with
 * one ProposalBean per risk code. All fields are plain Strings, and nothing here checks or parses
 * them. The sample has three proposals, each with its own riskCode.
 */
public class ResultA05 {
    /**
     * code : 1
     * msg : SUCCESSFUL
     * header : {"platformId":"macro","status":"0000","operateType":"","msgId":"","sign":"","errCode":"","errMsg":""}
     * responseBody : {"payUrl":"","isCollectCode":"000","payType":"处理成功","proposal":[{"riskCode":"1101","proposalNo":"31001804271489810555","lastPolicyNo":""},{"riskCode":"3101","proposalNo":"31901804271489822950","lastPolicyNo":""},{"riskCode":"3201","proposalNo":"32001804271304714340","lastPolicyNo":""}]}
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
        public String status;
        public String operateType;
        public String msgId;
        public String sign;
        public String errCode;
        public String errMsg;
    }

    public static class ResponseBodyBean {
        /**
         * payUrl :
         * isCollectCode : 000
         * payType : 处理成功
         * proposal : [{"riskCode":"1101","proposalNo":"31001804271489810555","lastPolicyNo":""},{"riskCode":"3101","proposalNo":"31901804271489822950","lastPolicyNo":""},{"riskCode":"3201","proposalNo":"32001804271304714340","lastPolicyNo":""}]
         */

        public String payUrl;
        /**
         * isCollectCode is text, so the sample's 000 keeps all three digits.
         */
        public String isCollectCode;
        public String payType;
        /**
         * proposal is null, not empty, until assigned.
         */
        public List<ProposalBean> proposal;

        public static class ProposalBean {
            /**
             * riskCode : 1101
             * proposalNo : 31001804271489810555
             * lastPolicyNo :
             */

            public String riskCode;
            /**
             * proposalNo must stay a String, because the sample's twenty-digit values exceed the
             * maximum of a long, about 9.2 × 10^18.
             */
            public String proposalNo;
            /**
             * lastPolicyNo may be empty, as it is in every sample entry.
             */
            public String lastPolicyNo;
        }
    }
}
