package com.minodex.bean.requst;

public class RequestGet_user_upoint {



    /**
     * 获取我的U点(返回积分)
     */


    public String id; //<int>    车主id
    public String key; //<string>    密钥

}
