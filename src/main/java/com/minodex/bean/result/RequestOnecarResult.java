/*
 * Holds one car's full record: a status and msg plus a DataBean with nine String fields, from
 * ca_id and ca_number through ca_km and ca_realname. Every field but ca_realname has a getter and
 * a setter.
 */
package com.minodex.bean.result;

public class RequestOnecarResult {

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

        public String ca_id;
        public String ca_number;
        public String ca_brand;
        public String ca_model;
        public String ca_inspect;
        public String ca_buy;
        public String ca_lube;
        /**
         * Text, so parse it before any numeric comparison; as strings, "900" sorts after "1000".
         */
        public String ca_km;
        public String ca_realname;

        public String getCa_id() {
            return ca_id;
        }

        public void setCa_id(String ca_id) {
            this.ca_id = ca_id;
        }

        public String getCa_number() {
            return ca_number;
        }

        public void setCa_number(String ca_number) {
            this.ca_number = ca_number;
        }

        public String getCa_brand() {
            return ca_brand;
        }

        public void setCa_brand(String ca_brand) {
            this.ca_brand = ca_brand;
        }

        public String getCa_model() {
            return ca_model;
        }

        public void setCa_model(String ca_model) {
            this.ca_model = ca_model;
        }

        public String getCa_inspect() {
            return ca_inspect;
        }

        public void setCa_inspect(String ca_inspect) {
            this.ca_inspect = ca_inspect;
        }

        public String getCa_buy() {
            return ca_buy;
        }

        public void setCa_buy(String ca_buy) {
            this.ca_buy = ca_buy;
        }

        public String getCa_lube() {
            return ca_lube;
        }

        public void setCa_lube(String ca_lube) {
            this.ca_lube = ca_lube;
        }

        public String getCa_km() {
            return ca_km;
        }

        public void setCa_km(String ca_km) {
            this.ca_km = ca_km;
        }

        /**
         * There is no setter to match this getter, so code that writes ca_realname must assign the
         * public field directly.
         */
        public String getCa_realname() {
            return ca_realname;
        }
    }
}
