package com.minodex.bean.requst;

public class RequestGetUpoint {

    /**
     * Fields are package-private, unlike RequestGet_user_upoint, so only this package can set
     * them.
     */
    String key; //<string>    密钥
    String id; //<int>    车主id
}
