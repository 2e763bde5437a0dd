package com.minodex.bean.requst;

/**
 * 获取乡镇
 */

public class RequstFindTown {
    //pid:市ID
    String  pid;
}
