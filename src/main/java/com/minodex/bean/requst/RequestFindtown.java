package com.minodex.bean.requst;

public class RequestFindtown {
    /**
     * 根据pid获取全国城镇信息
     */

    public String pid; //<int>    省份ID
}
