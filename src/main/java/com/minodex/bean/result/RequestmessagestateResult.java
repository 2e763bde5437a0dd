package com.minodex.bean.result;

/**
 * Status-only reply. data is a string and is empty in the sample.
 */
public class RequestmessagestateResult {


    /**
     * status :1
     * data :
     * msg : ok
     *
     */

    public int status;
    public String data;
    public String msg;
}
