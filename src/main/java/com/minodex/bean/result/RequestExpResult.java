/*
 * Has two levels of nesting: data carries an int error_code and a ResultBean. That ResultBean
 * holds four strings and a list of ListBean entries with datetime, remark and zone.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestExpResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int error_code;
        public ResultBean result;

        public static class ResultBean {
            public String company;

            public String com;
            public String no;

            public String status;

            public List<ListBean> list;
            public static class ListBean {
                public String datetime;
                public String remark;
                public String zone;

            }
        }
    }
}
