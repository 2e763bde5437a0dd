package com.minodex.bean.requst;

public class RequestCheckgas {


    public String key; //<string>    密钥
    /**
     * Only the key and the owner's id are sent.
     */
    public String us_id; //<int>    车主id
}
