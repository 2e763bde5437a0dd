package com.minodex.bean.requst;

/**
 * Description:
 * 获取省份
 */

public class RequsetFindProvince {
}
