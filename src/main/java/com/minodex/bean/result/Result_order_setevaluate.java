package com.minodex.bean.result;

/**
 * Evaluation submit reply. data is a string and is empty in the sample, so rely on status.
 */
public class Result_order_setevaluate {


    /**
     * status : 1
     * data :
     * msg : ok
     */

    public int status;
    public String data;
    public String msg;
}
