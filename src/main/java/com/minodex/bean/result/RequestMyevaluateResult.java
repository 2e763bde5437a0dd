/*
 * Its data block carries evaconut, headerimg and us_name once, plus a list of EvaluateBean entries
 * that repeat us_name and headerimg per entry.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestMyevaluateResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String evaconut;
        public String headerimg;
        public String us_name;

        public List<EvaluateBean> evaluate;

        public static class EvaluateBean {
            public String ev_id;
            public String us_name;
            public String headerimg;
            public String ev_date;
            public String ev_text;
            public String co_id;
            public String co_name;
            public String co_cover;
            /**
             * Held as a string, so numeric use needs parsing.
             */
            public String ev_mark;
        }
    }
}
