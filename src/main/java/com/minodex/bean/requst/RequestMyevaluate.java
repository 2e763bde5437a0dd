package com.minodex.bean.requst;

/**
 * Description:
 * 我的评价列表
 */

public class RequestMyevaluate {
    /*用户id*/
    public String  us_id;
    /*验证key*/
   public String key;
    /*分页页数*/
   public String page;
    /*每页数量*/
  public String pagenum;

}
