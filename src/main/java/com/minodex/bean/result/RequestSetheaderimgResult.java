/*
 * Holds a status, a msg and a DataBean whose single headerimg string comes back from an avatar
 * upload. Each level has a getter and setter.
 */
package com.minodex.bean.result;

/**
 * headerimg is the uploaded avatar's address, sent back later with the user's profile.
 */
public class RequestSetheaderimgResult {

    public int status;
    public String msg;
    public DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set. MineFragment shows its default picture when the profile's headerimg is
         * null or empty.
         */
        public String headerimg;

        public String getHeaderimg() {
            return headerimg;
        }

        public void setHeaderimg(String headerimg) {
            this.headerimg = headerimg;
        }
    }
}
