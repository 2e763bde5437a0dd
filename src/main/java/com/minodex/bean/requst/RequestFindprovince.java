/*
 * Declares no fields, so an instance holds no data.
 */
package com.minodex.bean.requst;

public class RequestFindprovince {



    /**
     * 获取全国省级城市信息
     */
}
