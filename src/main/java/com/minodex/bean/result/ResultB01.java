package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a vehicle search reply: a header without msgId, and a body with a totalPage count and a
 * list of VehicleList entries. Each entry holds Key, seatCount, brandName and carDesc, all as
 * Strings.
 */
public class ResultB01 {
    /**
     * code : 1
     * msg : SUCCESSFUL
     * header : {"platformId":"macro","status":"0000","operateType":"","sign":"","errCode":"","errMsg":""}
     * responseBody : {"totalPage":"1","vehicleList":[{"Key":"0835ec25d33049f3b44037337ed35e5e","seatCount":"5","brandName":"CJ7140BEV轻型载货汽车","carDesc":"280只"}]}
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
         * sign :
         * errCode :
         * errMsg :
         */

        public String platformId;
        /**
         * status is text, so the 0000 value keeps its leading zeros.
         */
        public String status;
        public String operateType;
        public String sign;
        public String errCode;
        public String errMsg;
    }

    public static class ResponseBodyBean {
        /**
         * totalPage : 1
         * vehicleList : [{"Key":"0835ec25d33049f3b44037337ed35e5e","seatCount":"5","brandName":"CJ7140BEV轻型载货汽车","carDesc":"280只"}]
         */

        public String totalPage;
        /**
         * totalPage is a page count held as text, so parse it before paging. vehicleList holds one
         * VehicleList per vehicle and is null until assigned.
         */
        public List<VehicleList> vehicleList;

        /**
         * VehicleList describes one vehicle, and its Key field is spelled with a capital K,
         * exactly as the sample's key.
         */
        public static class VehicleList {
            /**
             * Key : 0835ec25d33049f3b44037337ed35e5e
             * seatCount : 5
             * brandName : CJ7140BEV轻型载货汽车
             * carDesc : 280只
             */

            public String Key;
            public String seatCount;
            public String brandName;
            public String carDesc;
        }
    }
}
