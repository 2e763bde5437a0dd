/*
 * Models a response as a status string, a message and one nested object holding type, value and
 * picture strings.
 */
package com.minodex.bean;

public class HomeAD {
    
    /**
     * status : 0
     * msg : 最新APP广告数据
     */

    public String status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * type : 2
         */

        public String type;
        public String value;
        public String pic;
    }
}
