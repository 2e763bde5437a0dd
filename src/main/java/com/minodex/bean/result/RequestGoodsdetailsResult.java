/*
 * Holds one detailed entry. Its data groups a GoodsinfoBean with lists of RecommendBean and
 * EvaBean entries. The nested classes hold values only, and any part the payload omits stays null.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGoodsdetailsResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public GoodsinfoBean goodsinfo;
        public List<RecommendBean> recommend;

        public List<EvaBean> eva;

        public static class GoodsinfoBean {
            public String co_id;

            public String co_name;
            public String co_type;
            public String co_call;
            public String distance;
            /**
             * co_x and co_y are doubles that read 0.0 when unset, while the rest of GoodsinfoBean
             * is strings.
             */
            public double co_x;
            public double co_y;
            public String go_id;
            public String co_address;
            /**
             * Three separate image fields rather than a list, so each can be null on its own.
             */
            public String go_img1;
            public String go_img2;
            public String go_img3;
            public String go_marketvalue;
            public String go_cash;
            public String go_name;
            public String go_sales;
            public String go_text;

        }

        /**
         * Has the same fields as RequestCompanyinfoResult's RecommendBean but is a separate type,
         * so instances are not interchangeable between them.
         */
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

        public static class EvaBean {
            public String ev_id;
            public String us_name;
            public String ev_date;
            public String ev_text;
            public String us_img;
            public String ev_mark;

        }
    }
}
