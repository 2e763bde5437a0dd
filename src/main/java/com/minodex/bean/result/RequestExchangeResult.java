/*
 * Serializable response holder. Its nested DataBean is Serializable too, which Java serialization
 * needs before a non-null data field can be written.
 */
package com.minodex.bean.result;

import java.io.Serializable;

public class RequestExchangeResult implements Serializable{


    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable{

        public String realname;
        public String address;
        public String points;
        public String mobile;
    }
}
