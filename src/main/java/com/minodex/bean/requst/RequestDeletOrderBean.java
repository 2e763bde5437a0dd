package com.minodex.bean.requst;

public class RequestDeletOrderBean {

    /**
     * Both fields are described as owner ids, and no key is sent.
     */
    public String carinfoid; //<int>    车主id
    public String us_id; //<int>    车主id
}
