/*
 * Holds one parsed result: an integer status, a message and a list of DataBean records, reached
 * through plain getters and setters. Nothing here checks, converts or defaults a value, so status
 * reads 0 and msg and data read null until they are set.
 */
package com.minodex.bean.result;

import java.util.List;

public class VolResult {

    private int status;
    private String msg;
    /**
     * setData stores the given list reference and getData returns that same reference, so this
     * object and its callers share one list instance.
     */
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

    /**
     * One record of the data list. Every field is kept as a String, including vo_money, vo_sdate
     * and vo_edate, so parsing amounts or dates is left to the reader and a malformed value is not
     * caught here.
     */
    public static class DataBean {

        private String vol_id;
        private String vol_void;
        private String vol_code;
        private String vol_user;
        private String vo_name;
        private String vo_company;
        private String vo_goods;
        private String vo_money;
        private String vo_sdate;
        private String vo_edate;

        /**
         * Each getter and setter keeps the field's spelling, such as getVol_void or setVo_name, so
         * renaming a field means renaming its accessors too.
         */
        public String getVol_id() {
            return vol_id;
        }

        public void setVol_id(String vol_id) {
            this.vol_id = vol_id;
        }

        public String getVol_void() {
            return vol_void;
        }

        public void setVol_void(String vol_void) {
            this.vol_void = vol_void;
        }

        public String getVol_code() {
            return vol_code;
        }

        public void setVol_code(String vol_code) {
            this.vol_code = vol_code;
        }

        public String getVol_user() {
            return vol_user;
        }

        public void setVol_user(String vol_user) {
            this.vol_user = vol_user;
        }

        public String getVo_name() {
            return vo_name;
        }

        public void setVo_name(String vo_name) {
            this.vo_name = vo_name;
        }

        public String getVo_company() {
            return vo_company;
        }

        public void setVo_company(String vo_company) {
            this.vo_company = vo_company;
        }

        public String getVo_goods() {
            return vo_goods;
        }

        public void setVo_goods(String vo_goods) {
            this.vo_goods = vo_goods;
        }

        public String getVo_money() {
            return vo_money;
        }

        public void setVo_money(String vo_money) {
            this.vo_money = vo_money;
        }

        public String getVo_sdate() {
            return vo_sdate;
        }

        public void setVo_sdate(String vo_sdate) {
            this.vo_sdate = vo_sdate;
        }

        public String getVo_edate() {
            return vo_edate;
        }

        public void setVo_edate(String vo_edate) {
            this.vo_edate = vo_edate;
        }
    }
}
