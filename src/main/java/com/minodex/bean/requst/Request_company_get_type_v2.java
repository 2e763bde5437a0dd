package com.minodex.bean.requst;

/**
 *Description:更多接口
 */

public class Request_company_get_type_v2  {
    //分类 catgory
    public String catgory;
}
