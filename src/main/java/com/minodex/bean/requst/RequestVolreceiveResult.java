/*
 * Carries just an int status and a String msg, read as public fields.
 */
package com.minodex.bean.requst;

public class RequestVolreceiveResult {

    public int status;
    public String msg;
}
