/*
 * Serializable holder with an int status, a message and a string data value.
 */
package com.minodex.bean.result;

import java.io.Serializable;

public class RequestGetgoodsorderResult implements Serializable {

    public int status;
    public String msg;
    public String data;
}
