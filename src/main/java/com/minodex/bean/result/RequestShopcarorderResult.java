/*
 * Its data carries one AddressBean and a list of GoodsBean entries, each tagged with a
 * parent_order string.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestShopcarorderResult {


    public int status;
    public String msg;

    public DataBean data;

    public static class DataBean {

        public AddressBean address;

        public List<GoodsBean> goods;


        public static class AddressBean {
            public String ar_id;
            public String ar_realname;
            public String ar_mobile;
            public String ar_address;

        }

        public static class GoodsBean {
            public String order_id;
            public String co_name;
            public String nums;
            public String parent_order;
            /**
             * A double that reads 0.0 when unset; RequestOnegoodsorderResult uses an int price
             * instead.
             */
            public double price;
        }
    }
}
