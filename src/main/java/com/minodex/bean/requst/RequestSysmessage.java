package com.minodex.bean.requst;

/**
 * Description:
 * 系统消息分类
 */

public class RequestSysmessage {
    /*第几页page*/
    public String page;
    /*每页条数pagenum*/
    public String pagenum;
    /*用户userID*/
   public String user;

}
