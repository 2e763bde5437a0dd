package com.minodex.bean.requst;

public class RequestForget {


    public String user; //<string>    用户名
    public String pass; //<string>    密码
    /**
     * The verification code must accompany the new password in pass.
     */
    public String code; //<string>    验证码
    public String key; //<string>    密钥
}
