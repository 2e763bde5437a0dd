/*
 * Holds one record split into five nested objects, OrderBean, GoodsBean, PayBean, RedeemBean and
 * EvaBean, each a plain group of string fields. Any of them stays null when the payload leaves it
 * out, so readers check each one before use.
 */
package com.minodex.bean.result;

public class RequestOrderdetailResult {


    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public OrderBean order;

        public GoodsBean goods;

        public PayBean pay;

        public RedeemBean redeem;

        public EvaBean eva;

        public static class OrderBean {
            public String order_sn;
            public String order_time;
            /**
             * order_price and order_num are text, so arithmetic on them needs parsing first.
             */
            public String order_price;
            public String order_state;
            public String order_entity;
            public String order_num;
            public String goodsid;
            public String sh_id;

        }

        public static class GoodsBean {
            public String goodsimg;
            public String co_id;
            public String co_name;
            public String sh_goodscash;
            public String num;

        }

        public static class PayBean {
            public String pay_type;
            public String pay_price;

        }

        public static class RedeemBean {
            public String code;
            public String code_state;

        }

        /**
         * A separate type from the EvaBean classes in the other response holders, and it has only
         * three fields.
         */
        public static class EvaBean {
            public String ev_mark;
            public String ev_date;
            public String ev_text;

        }
    }
}
