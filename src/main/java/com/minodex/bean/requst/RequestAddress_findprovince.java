/*
 * Declares no fields, so an instance holds no data.
 */
package com.minodex.bean.requst;

public class RequestAddress_findprovince {



    /**
     * 根据方向获取全国省级城市信息
     */
}
