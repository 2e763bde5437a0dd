/*
 * Several images travel as one String array, which is null until assigned.
 */
package com.minodex.bean.requst;

public class Request_user_setimg {
    // 上传的多张图片集合
    public String[] imagefile;
}
