package com.minodex.bean.result;

/**
 * status is a String here ("0", "10015"), unlike the int status of the other results.
 */
public class RequestVerifyResult {

    public String status;
    public String msg;
}
