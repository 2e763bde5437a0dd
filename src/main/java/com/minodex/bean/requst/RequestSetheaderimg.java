package com.minodex.bean.requst;

/**
 * 上传用户头像
 */
public class RequestSetheaderimg {
    /*   接口KEY*/
    public String key;
    /*用户ID*/
    public String us_id;
    /*上传文件*/
    public String file;

}
