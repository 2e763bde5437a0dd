package com.minodex.bean.result;

import java.util.List;

/**
 * Holds an int code, a msg and a list of Insurecar entries. Each entry gives one vehicle's details
 * next to an order number, all as Strings.
 */
public class ResultGetOrder {

    /**
     * code : 2
     * msg : 查询成功
     * insurecars : [{"ordersn":"订单号码","engineNo":"哈哈","licenseNo":"","registerDate":"20180906","seatCount":"1","specialCarDate":"20180905","specialCarFlag":"专用车","vehicleModelName":"宝马","vehicleFrameNo":"123456798_0","carinfoid":1},{"ordersn":"订单号码","engineNo":"哈哈","licenseNo":"","registerDate":"20180906","seatCount":"1","specialCarDate":"20180905","specialCarFlag":"专用车","vehicleModelName":"宝马","vehicleFrameNo":"353454123","carinfoid":2}]
     */

    public int code;
    public String msg;
    /**
     * insurecars is null until assigned, so check it before looping.
     */
    public List<Insurecar> insurecars;

    public static class Insurecar {
        /**
         * ordersn : 订单号码
         * engineNo : 哈哈
         * licenseNo :
         * registerDate : 20180906
         * seatCount : 1
         * specialCarDate : 20180905
         * specialCarFlag : 专用车
         * vehicleModelName : 宝马
         * vehicleFrameNo : 123456798_0
         * carinfoid : 1
         */

        public String ordersn;
        public String engineNo;
        public String licenseNo;
        public String registerDate;
        public String seatCount;
        public String specialCarDate;
        public String specialCarFlag;
        public String vehicleModelName;
        /**
         * vehicleFrameNo in the sample carries an underscore suffix, so it is free text, not a
         * number.
         */
        public String vehicleFrameNo;
        /**
         * carinfoid is a String, so compare ids with equals.
         */
        public String carinfoid;
    }
}
