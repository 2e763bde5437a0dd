/*
 * Holds a goods detail reply as plain public fields: an int status, a msg, and a DataBean that
 * pairs one GoodsinfoBean with a list of EvaBean reviews and a review count. Nothing here
 * validates or computes anything. Each value stays exactly as assigned, and each nested bean or
 * list is null until something fills it.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestUpointGoodsDetailResult {


    /**
     * status : 1
     * data : {"goodsinfo":{"go_id":"1","go_name":"返厂检修","go_text":"xxxxxxx","go_point":"100","go_img1":"/test/1.jpg","go_img2":"/test/2.jpg","go_img3":"/test/3.jpg","go_sales":"101","go_marketvalue":"200"},"count_eva":"总评论数量","eva":[{"ev_id":"1","ev_date":"","ev_mark":"5","ev_text":"评语","us_name":"作者","us_img":"/test/1.jpg"}]}
     * msg : ok
     */

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * goodsinfo : {"go_id":"1","go_name":"返厂检修","go_text":"xxxxxxx","go_point":"100","go_img1":"/test/1.jpg","go_img2":"/test/2.jpg","go_img3":"/test/3.jpg","go_sales":"101","go_marketvalue":"200"}
         * count_eva : 总评论数量
         * eva : [{"ev_id":"1","ev_date":"","ev_mark":"5","ev_text":"评语","us_name":"作者","us_img":"/test/1.jpg"}]
         */

        public GoodsinfoBean goodsinfo;
        /**
         * count_eva is a String, not a number, so a caller that needs arithmetic must parse it and
         * handle text that is not numeric.
         */
        public String count_eva;
        /**
         * eva is null, not empty, until assigned, so check it for null before looping.
         */
        public List<EvaBean> eva;

        public static class GoodsinfoBean {
            /**
             * go_id : 1
             * go_name : 返厂检修
             * go_text : xxxxxxx
             * go_point : 100
             * go_img1 : /test/1.jpg
             * go_img2 : /test/2.jpg
             * go_img3 : /test/3.jpg
             * go_sales : 101
             * go_marketvalue : 200
             */

            public String go_id;
            public String co_id;
            public String go_name;
            public String go_text;
            /**
             * go_point, go_sales and go_marketvalue hold numbers as text, like the sample's 100,
             * 101 and 200, so parse them before comparing them as numbers.
             */
            public String go_point;
            /**
             * Three fixed slots hold up to three image paths, so an absent image leaves its slot
             * null rather than shortening a list.
             */
            public String go_img1;
            public String go_img2;
            public String go_img3;
            public String go_sales;
            public String go_marketvalue;
        }

        public static class EvaBean {
            /**
             * ev_id : 1
             * ev_date :
             * ev_mark : 5
             * ev_text : 评语
             * us_name : 作者
             * us_img : /test/1.jpg
             */

            public String ev_id;
            public String ev_date;
            public String ev_mark;
            public String ev_text;
            public String us_name;
            public String us_img;
        }
    }
}
