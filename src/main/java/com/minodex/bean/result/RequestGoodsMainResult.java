/*
 * Its data is directly a list of DataBean entries with six string fields each; distance is kept as
 * text.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGoodsMainResult {

    public int status;
    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String go_id;
        public String go_img;
        public String go_mark;
        public String ci_name;
        public String go_name;
        public String distance;

    }
}
