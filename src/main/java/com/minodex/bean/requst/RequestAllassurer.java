/*
 * Declares no fields, so an instance holds no data.
 */
package com.minodex.bean.requst;

public class RequestAllassurer {



    /**
     * 获得全部保险公司
     */
}
