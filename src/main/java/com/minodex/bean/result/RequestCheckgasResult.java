package com.minodex.bean.result;

/**
 * The fuel card holder's name, balance and card number.
 */
public class RequestCheckgasResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String us_name;
        public String us_money;
        public String us_card;
    }
}
