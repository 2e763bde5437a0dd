/*
 * Holds an int result code and a message from one response.
 */
package com.minodex.bean.result;

public class ResultDeletOrderBean {
    /**
     * code : 2
     * msg : 网络错误，稍后再试
     */
    public int code;
    public String msg;
}
