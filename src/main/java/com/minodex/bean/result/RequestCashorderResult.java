/*
 * Its DataBean mixes types: price is an int that reads 0 when unset, while nums is a String.
 */
package com.minodex.bean.result;

public class RequestCashorderResult {


    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String order_id;
        public String co_name;

        public int price;
        public String nums;

    }
}
