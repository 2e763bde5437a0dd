package com.minodex.bean.requst;

/**
 * Description:
 * 获取二级列表
 * 全部分类
 */

public  class RequstAllcompanytype {
}
