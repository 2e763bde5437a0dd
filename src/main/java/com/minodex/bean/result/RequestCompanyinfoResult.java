/*
 * Holds one detailed record. Its data block groups a CompanyBean with lists of EvaBean, Bulletin,
 * PhotoBean and RecommendBean entries, plus three counter strings. The nested classes are plain
 * field groups with no logic, so any object or list the payload omits stays null rather than
 * empty, and readers check before use.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestCompanyinfoResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Kept as text beside the eva list; nothing here ties it to eva.size().
         */
        public String evacount;
        public List<EvaBean> eva;
        public String maidancount;
        public String order_num;
        public CompanyBean company;

        public List<Bulletin> bulletin;
        public List<PhotoBean> photo;
        public List<RecommendBean> recommend;

        public static class CompanyBean {

            public String co_id;
            public String co_name;
            public String co_img;
            public String co_call;
            public String co_address;
            public String distance;
            public String co_score;
            public String co_introduction;
            /**
             * lat and lng are strings, so any numeric use of them needs parsing first.
             */
            public String lat;
            public String lng;
            /**
             * The only int in CompanyBean, so it reads 0 when never assigned.
             */
            public int null_latlng;

        }
        public static class Bulletin {
            public String bulletin_id;
            public String content;

        }
        public static class RecommendBean {

            public String goods_id;
            public String goods_img;
            public String go_stag;
            public String goods_name;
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
        public static class PhotoBean {

            public String ph_img;
        }


    }
}
