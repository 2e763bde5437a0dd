/*
 * Mirrors RequestUpuserInfo field for field: id, sex, headerimg, nickname and birthday.
 */
package com.minodex.bean.requst;

/*修改用户信息*/
public class RequsetUpuserinfo {

    public String id;
    public String sex;
    public String headerimg;
    public String nickname;
    public String birthday;
}
