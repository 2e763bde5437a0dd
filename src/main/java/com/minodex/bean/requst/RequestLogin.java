package com.minodex.bean.requst;

/**
 * Only user, pass and key are sent; no user id exists before login.
 */
public class RequestLogin {


    public String user; //<string>    用户名
    public String pass; //<string>    密码
    public String key; //<string>    密钥
}
