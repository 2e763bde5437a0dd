/*
 * Holds one address record: a status and msg plus a DataBean with ar_id, ar_realname, ar_mobile,
 * ar_sex, province_name, city_name, ar_address and defalut, all Strings. Only data and the
 * DataBean fields have getters and setters; status and msg are read directly.
 */
package com.minodex.bean.result;

/**
 * One saved address. defalut is "1" for the default address; ar_sex "0" is the first option.
 */
public class RequestEditaddressResult {

    public int status;
    public String msg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public String ar_id;
        public String ar_realname;
        public String ar_mobile;
        /**
         * A String, so test it with "0".equals(ar_sex). That form treats null as "not the first
         * option" instead of throwing.
         */
        public String ar_sex;
        public String province_name;
        public String city_name;
        public String ar_address;
        /**
         * Test with "1".equals(defalut) so that null counts as not default; defalut.equals("1")
         * would throw NullPointerException on null.
         */
        public String defalut;

        public String getAr_id() {
            return ar_id;
        }

        public void setAr_id(String ar_id) {
            this.ar_id = ar_id;
        }

        public String getAr_realname() {
            return ar_realname;
        }

        public void setAr_realname(String ar_realname) {
            this.ar_realname = ar_realname;
        }

        public String getAr_mobile() {
            return ar_mobile;
        }

        public void setAr_mobile(String ar_mobile) {
            this.ar_mobile = ar_mobile;
        }

        public String getAr_sex() {
            return ar_sex;
        }

        public void setAr_sex(String ar_sex) {
            this.ar_sex = ar_sex;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getAr_address() {
            return ar_address;
        }

        public void setAr_address(String ar_address) {
            this.ar_address = ar_address;
        }

        public String getDefalut() {
            return defalut;
        }

        public void setDefalut(String defalut) {
            this.defalut = defalut;
        }
    }
}
