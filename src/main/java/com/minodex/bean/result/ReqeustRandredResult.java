/*
 * Its data is a single DataBean rather than a list, and every field in it is a String, so none has
 * a numeric default and dates or counts need parsing.
 */
package com.minodex.bean.result;

public class ReqeustRandredResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String re_id;
        public String re_company;
        public String re_num;
        public String re_points;
        public String re_content;
        public String re_sdate;
        public String re_edate;
        public String cover;
        public String co_name;
        public String co_img;
        public String distance;
    }
}
