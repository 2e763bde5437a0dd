/*
 * Holds a partner listing: a status and msg, then a DataBean that pairs one commission string with
 * a list of PartnerBean entries. Each PartnerBean holds co_id, co_name, co_img, co_score, area and
 * distance, all as Strings. Every field is public and also has a getter and setter, so both ways
 * of access reach the same value. Nothing has a default, so data, partner and every string start
 * out null.
 */
package com.minodex.bean.result;

import java.util.List;

public class AllpartnerResult {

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
         * Text, not a number, so any arithmetic on it needs parsing first, and an empty or
         * non-numeric value makes that parse throw.
         */
        public String commission;
        /**
         * Null until it is set, not an empty list, so check it for null before iterating.
         */
        public List<PartnerBean> partner;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public List<PartnerBean> getPartner() {
            return partner;
        }

        public void setPartner(List<PartnerBean> partner) {
            this.partner = partner;
        }

        public static class PartnerBean {

            public String co_id;
            public String co_name;
            public String co_img;
            public String co_score;
            public String area;
            /**
             * A String, so ordering entries by it as text puts "10" before "9"; parse it first for
             * a numeric order.
             */
            public String distance;

            public String getCo_id() {
                return co_id;
            }

            public void setCo_id(String co_id) {
                this.co_id = co_id;
            }

            public String getCo_name() {
                return co_name;
            }

            public void setCo_name(String co_name) {
                this.co_name = co_name;
            }

            public String getCo_img() {
                return co_img;
            }

            public void setCo_img(String co_img) {
                this.co_img = co_img;
            }

            public String getCo_score() {
                return co_score;
            }

            public void setCo_score(String co_score) {
                this.co_score = co_score;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }
        }
    }
}
