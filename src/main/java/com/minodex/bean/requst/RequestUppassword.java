package com.minodex.bean.requst;

/**
 * Description:
 * 用户密码修改接口
 */

public class RequestUppassword {

    /*用户ID*/
   public String us_id;
    /*key*/
   public String key;
    /*新密码*/
   public String newpass;
    /*原密码*/
   public String oldpass;

}
