/*
 * Carries just an int status and a String msg, read as public fields.
 */
package com.minodex.bean.result;

public class GetCityResult_ {

    public int status;
    public String msg;
}
