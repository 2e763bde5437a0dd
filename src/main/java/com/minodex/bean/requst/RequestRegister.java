package com.minodex.bean.requst;

/**
 * Description:
 * 用户注册
 */

public class RequestRegister {
    /*接口key*/
    public String key;
   /*用户user*/
    public String user;
    /*用户密码pass*/
    public String pass;
    /*验证码code*/
    public String code;

}
