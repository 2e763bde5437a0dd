/*
 * Its data holds two strings, ev_text and ev_mark.
 */
package com.minodex.bean.result;

public class RequestSetevaluateResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String ev_text;
        public String ev_mark;
    }
}
