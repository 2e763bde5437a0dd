package com.minodex.bean.requst;

public class RequestFindtarea {



    /**
     * 根据pid获取全国区县信息
     */

    public String pid; //<int>    省份ID
}
