package com.minodex.bean.requst;

/**
 * Description:
 * 油品列表
 */

public class Request_get_oil_list {
}
