/*
 * Its data block pairs a count with a list of CollectBean entries.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestMycollectResult {


    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String count;

        public List<CollectBean> collect;
    }

    /**
     * Declared at the outer level rather than inside DataBean; goods_mark is a double that reads
     * 0.0 when unset.
     */
    public static class CollectBean {
        public String col_id;
        public String goods_id;
        public String goods_img;
        public String goods_name;
        public String area;
        public double goods_mark;

    }
}
