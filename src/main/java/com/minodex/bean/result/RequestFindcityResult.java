/*
 * Holds a status, a msg and a list of cities, each a DataBean with ci_id and ci_name.
 */
package com.minodex.bean.result;

import java.util.List;

/**
 * Cities of a province; the chosen one is kept in BaseApplication.address_2.
 */
public class RequestFindcityResult {

    public int status;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String ci_id;
        public String ci_name;

        /**
         * A second constructor is declared, so Java supplies no default one. This explicit empty
         * constructor is what keeps new DataBean() working.
         */
        public DataBean() {
        }

        /**
         * Builds an entry by hand in one step. For example, new DataBean("12", "name") sets ci_id
         * to "12" and ci_name to "name".
         */
        public DataBean(String ci_id, String ci_name) {
            this.ci_id = ci_id;
            this.ci_name = ci_name;
        }

        public String getCi_id() {
            return ci_id;
        }

        public void setCi_id(String ci_id) {
            this.ci_id = ci_id;
        }

        public String getCi_name() {
            return ci_name;
        }

        public void setCi_name(String ci_name) {
            this.ci_name = ci_name;
        }
    }
}
