/*
 * Holds an int status, a message and a data value as a string.
 */
package com.minodex.bean.result;

public class RequestModifycarResult {


    public int status;
    public String msg;
    public String data;
}
