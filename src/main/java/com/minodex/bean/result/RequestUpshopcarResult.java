package com.minodex.bean.result;

/**
 * Cart update reply. data is a plain string and is empty on success in the sample.
 */
public class RequestUpshopcarResult {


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
