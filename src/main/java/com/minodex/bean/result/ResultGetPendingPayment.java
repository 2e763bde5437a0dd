package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a list of insurance orders awaiting payment. Each InsureordersBean gives the vehicle, the
 * premium total, the order number, the pay status and the proposal numbers. It also holds a list
 * of per-risk InsuranceBeansBean entries. Below the envelope, every field is a String.
 */
public class ResultGetPendingPayment {

    /**
     * code : 1
     * msg : 查询成功
     * insureorders : [{"licenseNo":"粤X53666","vehicleModelName":"本田雅阁","sumPremium":"1000","insuranceCode":"s003","insuranceBeans":[{"premv":1000}],"ordersn":"OC20180905143402","payStatus":"0","payTime":null},{"licenseNo":"粤X53666","vehicleModelName":"本田雅阁","sumPremium":"1000","insuranceCode":"s003","insuranceBeans":[{"premv":1000}],"ordersn":"OC20180905143338","payStatus":"0","payTime":null},{"licenseNo":"粤X53666","vehicleModelName":"本田雅阁","sumPremium":"1000","insuranceCode":"s003","insuranceBeans":[{"premv":1000}],"ordersn":"OC20180905143306","payStatus":"0","payTime":null},{"licenseNo":"粤X53666","vehicleModelName":"本田雅阁","sumPremium":"1000","insuranceCode":"s003","insuranceBeans":[{"premv":1000}],"ordersn":"OC20180905143242","payStatus":"0","payTime":null},{"licenseNo":"粤X53666","vehicleModelName":"本田雅阁","sumPremium":"1000","insuranceCode":"s003","insuranceBeans":[{"premv":1000}],"ordersn":"OC20180905143219","payStatus":"0","payTime":null}]
     */

    public int code;
    public String msg;
    public List<InsureordersBean> insureorders;

    public static class InsureordersBean {
        /**
         * licenseNo : 粤X53666
         * vehicleModelName : 本田雅阁
         * sumPremium : 1000
         * insuranceCode : s003
         * insuranceBeans : [{"premv":1000}]
         * ordersn : OC20180905143402
         * payStatus : 0
         * payTime : null
         * eid 老A01回参 /老A04回参
         */

        public String licenseNo;
        public String vehicleModelName;
        public String sumPremium;
        public String insuranceCode;
        public String ordersn;
        /**
         * payStatus is text, 0 in every sample entry, so compare it with equals rather than
         * parsing it.
         */
        public String payStatus;
        /**
         * payTime is null in the sample, so it can be null rather than empty.
         */
        public String payTime;
        /**
         * ciProposalNo, biProposalNo and payLink do not appear in the sample above, so expect them
         * to be null when a reply leaves them out.
         */
        public String ciProposalNo;
        public String biProposalNo;
        public String payLink;
        public List<InsuranceBeansBean> insuranceBeans;

        /**
         * Holds one risk within the order. All four values are Strings, so the numeric ones must
         * be parsed before use.
         */
        public static class InsuranceBeansBean {
            /**老A01回参 /老A04回参
             *  "premium": "963",
             "riskCode": "1101",
             "startDate": "20180905",
             "taxPremium": "40"
             */
            public String premium;
            public String riskCode;
            public String startDate;
            public String taxPremium;
        }
    }
}
