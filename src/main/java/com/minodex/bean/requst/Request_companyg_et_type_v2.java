/*
 * Has the same catgory field as Request_company_get_type_v2, plus a key.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 更多页面数据接口
 */

public class Request_companyg_et_type_v2  {
    public String catgory;
    public String key;
}
