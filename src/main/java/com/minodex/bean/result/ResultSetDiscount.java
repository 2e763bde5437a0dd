/*
 * Holds a code and msg reply, where code is a String.
 */
package com.minodex.bean.result;

public class ResultSetDiscount {

    /**
     * code : 1
     * msg : ok
     */

    public String code;
    public String msg;

}
