/*
 * Its data block gathers one DataBean of string fields with two nested objects, GasBean and
 * PartnerBean. Either nested object stays null when the payload lacks it.
 */
package com.minodex.bean.result;

public class RequestLoginResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String username;
        public String headerimg;
        public String collect;
        public String partner_state;
        public String sex;
        public String birthday;
        /**
         * points and vol are strings, so any arithmetic on them needs parsing.
         */
        public String points;
        public String vol;

        public GasBean gas;

        public PartnerBean partner;
        public String message;

        public static class GasBean {
            public String us_card;
            public String us_money;

        }

        public static class PartnerBean {
            public String par_id;
            public String par_name;
            public String par_mobile;
            public String par_user;
            public String par_alipay;

        }
    }
}
