/*
 * Serializable response holder. DataBean and its AddressBean also implement Serializable, so the
 * whole object graph can be written with Java serialization.
 */
package com.minodex.bean.result;

import java.io.Serializable;

public class RequestOnegoodsorderResult implements Serializable{

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{
        public String order_id;
        public String co_name;
        public String nums;
        public String entity;

        public AddressBean address;

        /**
         * An int that reads 0 when unset, unlike nums, which is a String.
         */
        public int price;

        public static class AddressBean implements Serializable{
            public String ar_id;
            public String ar_realname;
            public String ar_mobile;
            public String ar_address;
        }
    }
}
