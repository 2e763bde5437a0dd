/*
 * Its DataBean holds four strings and an int partner, which reads 0 when unset.
 */
package com.minodex.bean.result;

public class RequestPvcsResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String collect;
        public String message;
        public String points;
        public int partner;
        public String voucherlist;
    }
}
