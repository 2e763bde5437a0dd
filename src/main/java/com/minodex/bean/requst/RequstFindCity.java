/*
 * Its only field, pid, is package-private, so code outside this package cannot set it directly.
 */
package com.minodex.bean.requst;

/**
 * 获取城市
 */

public class RequstFindCity {
    String  pid;

    /*pid:省ID*/
}
