package com.minodex.bean.requst;

/**
 * Description:
 * 获取地区
 */

public class RequsetFindTarea {
    /*pid市ID*/
    String pid;
}
