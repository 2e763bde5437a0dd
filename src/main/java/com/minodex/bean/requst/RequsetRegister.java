package com.minodex.bean.requst;

/**
 * Description:
 * 用户注册
 */

public class RequsetRegister {


    /**
     * Same four fields as RequestRegister, declared in a different order.
     */
    public String user;//用户手机号

    public String key;//接口key
    //密码
    public String pass;

    public String code;
}
