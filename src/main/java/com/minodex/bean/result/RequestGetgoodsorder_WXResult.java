/*
 * Its data is one DataBean of seven strings from appid through sign. Every field, timestamp
 * included, is text, so none has a numeric default.
 */
package com.minodex.bean.result;

public class RequestGetgoodsorder_WXResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;

        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
