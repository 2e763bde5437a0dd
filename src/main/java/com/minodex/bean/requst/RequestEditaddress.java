package com.minodex.bean.requst;

public class RequestEditaddress {

    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Only identifies the address; no new address values are carried here.
     */
    public String ar_id; //<int>    地址id
}
