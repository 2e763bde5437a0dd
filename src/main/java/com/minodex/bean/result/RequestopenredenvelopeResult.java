package com.minodex.bean.result;

/**
 * Status-only reply. Check status, because data carries nothing usable in the sample.
 */
public class RequestopenredenvelopeResult {


    /**
     * status : 1
     * data : {}
     * msg : ok
     */

    public int status;
    public String data;
    public String msg;

}
