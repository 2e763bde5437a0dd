/*
 * Its data groups count_eva, an int collect, an EvaBean, a GoodsinfoBean and a list of
 * RecommendBean entries.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestPgoodsResult {


    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String count_eva;
        /**
         * An int that reads 0 when unset, while count_eva beside it is a String.
         */
        public int collect;
        public EvaBean eva;

        public GoodsinfoBean goodsinfo;

        public List<RecommendBean> recommend;

        /**
         * Declares no fields, so an instance carries no values of its own.
         */
        public static class EvaBean {
        }

        public static class GoodsinfoBean {
            public String go_id;
            public String go_img1;
            public String go_name;
            public String go_sales;
            public String go_marketvalue;
            public String go_cash;
            /**
             * Price-like values here are strings, so comparing or summing them needs parsing.
             */
            public String go_point;

        }

        public static class RecommendBean {
            public String goods_id;
            public String goods_img;
            public String goods_name;
            public String go_stag;
            public String go_ptag;
            public String go_point;
            public String go_cash;
            public String go_ntag;
            public String go_stock;

        }
    }
}
