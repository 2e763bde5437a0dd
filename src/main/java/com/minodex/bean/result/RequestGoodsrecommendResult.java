/*
 * Its data block holds a count string and a list of RecommendBean entries with nine string fields
 * each.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGoodsrecommendResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Separate from the list and not derived from its size by anything here.
         */
        public String count;

        public List<RecommendBean> recommend;

        public static class RecommendBean {
            public String go_cash;
            public String goods_name;
            public String goods_img;
            public String goods_id;
            public String go_point;
            public String go_ntag;
            public String go_ptag;
            public String go_stock;
            public String go_stag;

        }
    }
}
