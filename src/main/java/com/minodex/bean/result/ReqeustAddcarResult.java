/*
 * Holds an int status, a message and a data value kept as a string.
 */
package com.minodex.bean.result;

public class ReqeustAddcarResult {

    public int status;
    public String msg;
    public String data;

}
