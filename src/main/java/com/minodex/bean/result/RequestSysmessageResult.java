/*
 * Its data block holds an int count, which reads 0 when unset, and a list of MessageBean entries
 * with five string fields.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestSysmessageResult {


    public int status;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public int count;

        public List<MessageBean> message;

        public static class MessageBean {
            public String sy_id;
            public String sy_content;
            public String sy_time;
            public String sy_state;
            public String sy_user;
        }
    }
}
