package com.minodex.bean.requst;

/**
 * Description:
 * 获取验证码接口
 */

public class RequestVerify {
    /**
     * No defaults: user, key and type stay null until the caller assigns them.
     */
    public String user;
    /*验证key */
   public String key; /*type验证码类型 */
    public String type;
}
