/*
 * Its data block pairs a count string with a list of CompanyBean entries of six string fields
 * each; the count is not derived from the list.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestSearchResult {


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
            public String co_score;
            public String co_man;
            public String area;

        }
    }
}
