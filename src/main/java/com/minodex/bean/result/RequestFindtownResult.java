/*
 * Its data is a list of DataBean pairs of ci_id and ci_name.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestFindtownResult {


    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String ci_id;
        public String ci_name;

        /**
         * The empty constructor leaves both fields null; the two-argument one fills both.
         */
        public DataBean() {
        }

        public DataBean(String ci_id, String ci_name) {
            this.ci_id = ci_id;
            this.ci_name = ci_name;
        }
    }
}
