package com.minodex.bean.requst;

/**
 * Description:
 * 用户登录
 */

public class RequsetLogin {
    /**
     * Fields are package-private without accessors; only this package can set them.
     */
    String user;//手机号

    String key;//接口字段
    //密码
    String pass;
}
