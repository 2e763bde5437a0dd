package com.minodex.bean.requst;

/**
 * Request to open one red envelope, identified by re_id, for the given insurer.
 */
public class ReqeustOpenRedenvelope {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String company; //<int>    保险公司id
    public String re_id; //<int>    红包id
}
