package com.minodex.bean.requst;

/**
 * Description:
 * 虚拟物品消费码接口
 */

public class RequestPvcs {
    /*user*/
   public String user;
    /*验证的key*/
   public String key;
}
