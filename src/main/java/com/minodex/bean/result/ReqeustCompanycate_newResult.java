/*
 * Its data block carries a count string and a list of CompanyBean entries, each made of string
 * fields plus one int, null_latlng.
 */
package com.minodex.bean.result;

import java.util.List;

public class ReqeustCompanycate_newResult  {

    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public String count;

        public List<CompanyBean> company;

        public static class CompanyBean {
            public String co_id;
            public String co_img;
            public String co_name;
            public String distance;
            public String co_score;
            public String co_man;
            public String co_call;
            public String area;
            /**
             * An int, unlike its neighbours, so it reads 0 when never assigned.
             */
            public int null_latlng;
        }
    }
}
