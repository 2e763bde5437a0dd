package com.minodex.bean.result;

import java.util.List;

/**
 * Nearby coupons. data is a top-level list, not an object.
 */
public class RequestVonearbyResult {


    /**
     * status : 1
     * data : [{"lng":"115.42392","lat":"35.2442","vo_company":"商家名称","vo_id":"优惠卷id","vo_money":"100","vo_shop":"商家id"}]
     * msg : ok
     *
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * lng : 115.42392
         * lat : 35.2442
         * vo_company : 商家名称
         * vo_id : 优惠卷id
         * vo_money : 100
         * vo_shop : 商家id
         */

        public String lng;
        /**
         * Coordinates come as strings ("115.42392", "35.2442"); parse them to double before use.
         */
        public String lat;
        public String vo_company;
        public String vo_id;
        public String vo_money;

    }
}
