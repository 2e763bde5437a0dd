/*
 * Its DataBean carries seven strings: appid, partnerid, prepayid, packageX, noncestr, timestamp
 * and sign. timestamp is held as text, not a number.
 */
package com.minodex.bean.result;

public class RequestGetgasorder_WXResult {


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
