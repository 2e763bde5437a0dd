/*
 * Holds one page of mall goods: a status and msg, then a DataBean that wraps a list of
 * PointsmallBean entries with go_id, go_name, go_img and go_point. All fields are public, also
 * have getters and setters, and start out null.
 */
package com.minodex.bean.result;

import java.util.List;

/**
 * One page of the points mall. go_point is the price in points.
 */
public class RequestUpointResult {

    public int status;
    public String msg;
    public DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until it is set, so a loop over the page needs a null check first.
         */
        public List<PointsmallBean> pointsmall;

        public List<PointsmallBean> getPointsmall() {
            return pointsmall;
        }

        public void setPointsmall(List<PointsmallBean> pointsmall) {
            this.pointsmall = pointsmall;
        }

        public static class PointsmallBean {

            public String go_id;
            public String go_name;
            public String go_img;
            /**
             * A String, so a price such as "500" must go through Integer.parseInt before any
             * comparison with a points balance. Non-numeric or empty text makes that throw
             * NumberFormatException.
             */
            public String go_point;

            public String getGo_id() {
                return go_id;
            }

            public void setGo_id(String go_id) {
                this.go_id = go_id;
            }

            public String getGo_name() {
                return go_name;
            }

            public void setGo_name(String go_name) {
                this.go_name = go_name;
            }

            public String getGo_img() {
                return go_img;
            }

            public void setGo_img(String go_img) {
                this.go_img = go_img;
            }

            public String getGo_point() {
                return go_point;
            }

            public void setGo_point(String go_point) {
                this.go_point = go_point;
            }
        }
    }
}
