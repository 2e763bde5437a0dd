package com.minodex.bean.requst;

public class RequestDeladdress {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Address to delete, sent as text; us_id and key identify the owner.
     */
    public String ar_id; //<int>    地址id
}
