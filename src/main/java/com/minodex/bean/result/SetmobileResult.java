/*
 * Carries just an int status and a String msg, read as public fields.
 */
package com.minodex.bean.result;

public class SetmobileResult {

    public int status;
    public String msg;
}
