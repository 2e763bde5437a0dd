/*
 * Its data is a list of DataBean entries. Each keeps its prices as strings and carries a nested
 * list of GiftPackageBean records.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestGasamountlistResult {

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String gl_id;
        public String img_url;
        /**
         * Starts false on each new instance. It is the only boolean here, so it has a defined
         * state even when the payload gives none.
         */
        public boolean isSelectd = false;
        public String original_price;
        public String selling_price;

        public List<GiftPackageBean> gift_package;


        public static class GiftPackageBean {
            public String id;
            public String name;
            public String type;
            public String mark;
            public String time;
            public String num;
            public String money;
            public String image;

        }
    }
}
