/*
 * Its data is one DataBean of thirteen string fields, not a collection. state and type are plain
 * strings rather than enums, so any value in the payload is accepted.
 */
package com.minodex.bean.result;

public class RequestConvertlistdetailResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String id;
        public String company;
        public String user;
        public String name;
        public String image;
        public String mark;
        public String state;
        public String type;
        public String usetime;
        public String code;
        public String companyname;
        public String endtime;
        public String adddate;

    }
}
