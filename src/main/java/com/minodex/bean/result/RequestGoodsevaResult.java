/*
 * Its data pairs count and avg_eva, both strings, with a list of EvaBean entries. Because avg_eva
 * is text, numeric use needs parsing.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGoodsevaResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String count;
        public String avg_eva;

        public List<EvaBean> eva;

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
