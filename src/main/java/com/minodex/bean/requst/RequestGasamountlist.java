/*
 * Declares no fields, so an instance holds no data.
 */
package com.minodex.bean.requst;

public class RequestGasamountlist {


    /**
     * 获取油卡充值金额列表
     */
}
