/*
 * Its data block carries a count and a list of CompanyBean entries. Each entry is all strings
 * except the int null_latlng, which reads 0 when unset.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestDistance_limit_companyResult {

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
            public String vol;
            public String doublepoints;
            public String area;
            public int null_latlng;
        }
    }
}
