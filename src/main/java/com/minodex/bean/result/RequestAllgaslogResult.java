/*
 * Its data is directly a list of DataBean records with four strings; ga_money and us_money are
 * text, so arithmetic needs parsing first.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestAllgaslogResult {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String ga_money;
        public String co_name;
        public String ga_date;
        public String us_money;

    }
}
