/*
 * Holds a paged order list reply: an int status, a msg, and a DataBean that carries a count String
 * alongside a list of OrderBean rows. OrderBean is a flat holder of String fields with no
 * behaviour. Every state, amount and quantity therefore reaches callers as text, and each field
 * stays null when nothing sets it.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequsetMyorderResult {


    /**
     * status : 1
     * data : {"count":"意味着页码数","order":[{"sh_id":"正常","sh_body":"212","sh_jsondata":"{}","gpg_img1":"http://img.zcool.cn/community/012c8c58a1dd2732f87570fd8355ae.jpg","gpg_img2":"http://img.zcool.cn/community/01511558a1daeba8012156ef335b6a.jpg","gpg_img3":"http://img.zcool.cn/community/01a9a458a1dxxx32f87555fd8245ae.jpg","gpg_points":"100/件","gpg_a":"21","gpg_addpoint":"311","gpg_type":"","gpg_style":"","gpg_money":"1002","gp_name":"黄体素功能饮料","order_num":"03712313","order_pay":"空为未付款1人工充值2在线充值","order_state":"失败","order_time":"2017-06-21 08:06","order_money":"0.01"}]}
     * msg : ok
     */

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * count : 意味着页码数
         * order : [{"sh_id":"正常","sh_body":"212","sh_jsondata":"{}","gpg_img1":"http://img.zcool.cn/community/012c8c58a1dd2732f87570fd8355ae.jpg","gpg_img2":"http://img.zcool.cn/community/01511558a1daeba8012156ef335b6a.jpg","gpg_img3":"http://img.zcool.cn/community/01a9a458a1dxxx32f87555fd8245ae.jpg","gpg_points":"100/件","gpg_a":"21","gpg_addpoint":"311","gpg_type":"","gpg_style":"","gpg_money":"1002","gp_name":"黄体素功能饮料","order_num":"03712313","order_pay":"空为未付款1人工充值2在线充值","order_state":"失败","order_time":"2017-06-21 08:06","order_money":"0.01"}]
         */
        public String count;
        /**
         * order is null rather than empty until assigned, so guard it before iterating.
         */
        public List<OrderBean> order;

        public static class OrderBean {
            /**
             * sh_id : 正常
             * code_state
             * evostate
             * refund_state
             * sh_amoney
             * cash
             * order_sn
             * co_id
             * co_name
             * discount_amount
             * vol_money
             * shipping_code
             * sh_body : 212
             * sh_jsondata : {}
             * gpg_img1 : http://img.zcool.cn/community/012c8c58a1dd2732f87570fd8355ae.jpg
             * gpg_img2 : http://img.zcool.cn/community/01511558a1daeba8012156ef335b6a.jpg
             * gpg_img3 : http://img.zcool.cn/community/01a9a458a1dxxx32f87555fd8245ae.jpg
             * gpg_points : 100/件
             * gpg_a : 21
             * gpg_addpoint : 311
             * gpg_type :
             * gpg_style :
             * gpg_money : 1002
             * gp_name : 黄体素功能饮料
             * order_num : 03712313
             * order_pay : 空为未付款1人工充值2在线充值
             * order_state : 失败
             * order_time : 2017-06-21 08:06
             * order_money : 0.01
             */

            public String sh_id;
            /**
             * code_state, evostate and refund_state are separate String fields, and nothing here
             * ties them together, so read each one on its own.
             */
            public String code_state;

            public String evostate;
            public String refund_state;
            /**
             * These values are Strings, so decimal text such as the sample's 0.01 keeps its exact
             * digits until a caller parses it.
             */
            public String sh_amoney;
            public String cash;
            public String style;
            public String discount_amount;
            public String order_sn;
            public String co_id;
            public String co_name;
            public String vol_money;
            public String shipping_code;
            public String redeem_code;
            public String goodsname;
            public String goodsimg;

            /**
             * goodspoint, num and the other numeric-looking fields are also text, so arithmetic on
             * them needs parsing and a plan for null or non-numeric values.
             */
            public String goodspoint;
            public String time;
            public String num;
            public String goodsid;
            public String entity;
            /**
             * order_state holds the state as words, as the sample shows, not as a numeric code, so
             * compare it with equals, not ==.
             */
            public String order_state;


        }


    }
}
