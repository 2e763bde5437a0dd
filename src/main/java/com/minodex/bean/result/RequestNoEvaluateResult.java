/*
 * Its data is directly a list of DataBean entries with eight string fields each, among them sh_id,
 * goodsid, co_id, us_id and order_sn.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestNoEvaluateResult {

    public int status;
    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String time;
        public String goodsname;
        public String goodsimg;
        public String sh_id;
        public String goodsid;
        public String co_id;
        public String order_sn;
        public String us_id;

    }
}
