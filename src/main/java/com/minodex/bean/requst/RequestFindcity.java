package com.minodex.bean.requst;

public class RequestFindcity {



    /**
     * 根据pid获取全国城市信息
     */

    public String pid; //<int>    省份ID
}
