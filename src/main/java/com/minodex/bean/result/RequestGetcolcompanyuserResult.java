/*
 * Its data is a list of DataBean entries with seven string fields, so vo_money and vo_full need
 * parsing before any arithmetic.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGetcolcompanyuserResult {


    public int status;
    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String vol_id;
        public String vo_id;
        public String vo_name;
        public String vo_sdate;
        public String vo_edate;
        public String vo_money;
        public String vo_full;

    }
}
