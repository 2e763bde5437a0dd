/*
 * Its data is a list of DataBean entries, each wrapping one col_item string.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGetusercollectResult {


    public int status;
    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String col_item;
    }
}
