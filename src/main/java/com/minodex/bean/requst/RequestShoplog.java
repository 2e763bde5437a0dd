/*
 * Its id and key fields are package-private, and toString just returns Object's default form.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 产品详情
 */

public class RequestShoplog {
    /*商家ID*/
    String id;
    /*接口Key*/
    String key;


    @Override
    public String toString() {
        return super.toString();
    }
}
