/*
 * Carries just an int status and a String msg, read as public fields.
 */
package com.minodex.bean.result;

public class RequestAddcollectResult {

    public int status;
    public String msg;
}
