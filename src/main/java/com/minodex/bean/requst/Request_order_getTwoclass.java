/*
 * Single-field request that carries co_id as a public string.
 */
package com.minodex.bean.requst;

public class Request_order_getTwoclass {

    //co_id：一级分类ID
    public String co_id;
}
