package com.minodex.bean.requst;

/**
 * Description:
 * 忘记密码
 */

public class RequsetForget {
    //user是a3阶段的手机号
    String user;
    String key;
    //a3阶段的验证码
    String code;

    /**
     * Package-private with no setter, so only this package can assign it.
     */
    String pass;
}
