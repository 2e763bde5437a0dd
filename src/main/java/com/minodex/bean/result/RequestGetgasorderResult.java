/*
 * Response holder with an int status, a message and string data.
 */
package com.minodex.bean.result;

public class RequestGetgasorderResult {

    public int status;
    public String msg;
    public String data;
}
