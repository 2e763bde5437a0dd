/*
 * Holds a reply in a code/msg envelope with a HeaderBean and a ResponseBodyBean describing one
 * vehicle. Every value is a public String, so nothing is parsed or checked.
 */
package com.minodex.bean.result;

public class ResultA01 {
    /**
     * code : 1
     * msg : SUCCESSFUL
     * header : {"platformId":"macro","status":"0000","operateType":"","msgId":"","sign":"","errCode":"0","errMsg":""}
     * responseBody : {"seatCount":"7","registerDate":"20160823","specialCarFlag":" ","vehicleFrameNo":"","ownerName":"","specialCarDate":null,"ownerIdNo":"","vehicleModelName":"五菱牌LZW6451DAHXYA轻型客车","engineNo":""}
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
         * status is a String, so a value like the sample's 0000 keeps all four digits, whereas an
         * int would read it as 0.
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
         * seatCount : 7
         * registerDate : 20160823
         * specialCarFlag :
         * vehicleFrameNo :
         * ownerName :
         * specialCarDate : null
         * ownerIdNo :
         * vehicleModelName : 五菱牌LZW6451DAHXYA轻型客车
         * engineNo :
         */

        public String seatCount;
        public String registerDate;
        /**
         * specialCarFlag can be a single space, as in the sample, so an isEmpty test alone does
         * not treat it as blank.
         */
        public String specialCarFlag;
        public String vehicleFrameNo;
        public String ownerName;
        /**
         * specialCarDate is null in the sample, so callers must allow for null here as well as for
         * an empty string.
         */
        public String specialCarDate;
        public String ownerIdNo;
        public String vehicleModelName;
        public String engineNo;
    }
}
