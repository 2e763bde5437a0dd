/*
 * Its data block pairs a count string with a list of ListBean records, each made of eight string
 * fields.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestConvertlistResult {

    public int status;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public String count;

        public List<ListBean> list;

        public static class ListBean {
            public String id;
            public String company;
            public String name;
            public String co_img;
            public String co_name;
            public String adddate;
            public String endtime;
            /**
             * Held as text, so any check against it is a string comparison.
             */
            public String evastatus;

        }
    }
}
