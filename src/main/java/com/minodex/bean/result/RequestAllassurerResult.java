/*
 * Its data is directly a list of DataBean entries, each holding as_id and as_name.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestAllassurerResult {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String as_id;
        public String as_name;
    }
}
