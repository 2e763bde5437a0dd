/*
 * Holds the category list as an int status, a String msg and a list of DataBean pairs, each a
 * gt_id and a gt_name. Every field is private, so callers go through the getters and setters.
 * getData returns the stored list itself and is null until setData runs.
 */
package com.minodex.bean;

import java.util.List;

/**
 * Points mall categories (home/upointmall/goodscate). gt_id is sent back as the goods list's cate.
 */
public class GtBean {

    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, handed on as it stands with no conversion to a number.
         */
        private String gt_id;
        private String gt_name;

        public String getGt_id() {
            return gt_id;
        }

        public void setGt_id(String gt_id) {
            this.gt_id = gt_id;
        }

        public String getGt_name() {
            return gt_name;
        }

        public void setGt_name(String gt_name) {
            this.gt_name = gt_name;
        }
    }
}
