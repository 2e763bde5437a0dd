/*
 * Every field, birthday included, is a public String, so no format is enforced here.
 */
package com.minodex.bean.requst;

/**
 * 修改用户信息
 */

public class RequestUpuserInfo {
    public String id;
    public String sex;
    public String headerimg;
    /*昵称*/
    public String nickname;
    /*出生日期*/
    public String birthday;

}
