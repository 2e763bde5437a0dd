package com.minodex.bean.requst;

public class RequestFindtown_new {


    /**
     * 根据市获取全国城镇信息
     */

    public String city; //<int>    城市ID
}
