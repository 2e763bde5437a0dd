package com.minodex.bean.result;

import java.util.List;

/**
 * Coupon list page. count is the page count as a string.
 */
public class RequestVolResult {


    /**
     * status : 1
     * data : {"count":"意味着页码数","vol":[{"vol_id":"1","us_id":"用户id","co_id":"对应的公司","vo_id":"优惠卷id","vol_date":"时间","vol_state":"状态0已使用1过期2未使用","vol_code":"验证码","vo_company":"商家名称","vo_edate":"结束时间","vo_name":"优惠券名称","vo_money":100,"vol_user":"购买人","vol_void":"作废单号","vo_goods":"用于哪些商品"}]}
     * msg : ok
     */

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * count : 意味着页码数
         * vol : [{"vol_id":"1","us_id":"用户id","co_id":"对应的公司","vo_id":"优惠卷id","vol_date":"时间","vol_state":"状态0已使用1过期2未使用","vol_code":"验证码","vo_company":"商家名称","vo_edate":"结束时间","vo_name":"优惠券名称","vo_money":100,"vol_user":"购买人","vol_void":"作废单号","vo_goods":"用于哪些商品"}]
         */

        public String count;
        public List<VolBean> vol;

        /**
         * One coupon held by the user. vo_money is an int, unlike most amounts in this package,
         * which are strings.
         */
        public static class VolBean {
            /**
             * vol_id : 1
             * us_id : 用户id
             * co_id : 对应的公司
             * vo_id : 优惠卷id
             * vol_date : 时间
             * vol_state : 状态0已使用1过期2未使用
             * vol_code : 验证码
             * vo_company : 商家名称
             * vo_edate : 结束时间
             * vo_name : 优惠券名称
             * vo_money : 100
             * vol_user : 购买人
             * vol_void : 作废单号
             * vo_goods : 用于哪些商品
             */

            public String vol_id;
            public String vo_id;
            /**
             * Per the sample note, this is the coupon's verification code. Keep it as text.
             */
            public String vol_code;
            public String vo_company;
            public String vo_sdate;
            /**
             * An end time as text. Parse it before comparing against the current time.
             */
            public String vo_edate;
            public String vo_name;
            public int vo_money;
            public String vol_user;
            public String vol_void;
            public String vo_goods;
        }
    }
}
