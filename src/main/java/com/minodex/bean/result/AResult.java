/*
 * Serializable holder for an int status, a message and a plain string payload.
 */
package com.minodex.bean.result;

import java.io.Serializable;

public class AResult implements Serializable {

    public int status;
    public String msg;
    public String data;
}
