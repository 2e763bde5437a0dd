/*
 * Declares no fields, so an instance holds no data.
 */
package com.minodex.bean.requst;

public class RequestContact {



    /**
     * 联系我们
     */
}
