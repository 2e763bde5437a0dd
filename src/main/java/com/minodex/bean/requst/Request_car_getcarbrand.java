package com.minodex.bean.requst;

/**
 * Description:
 * 获取汽车品牌
 */

public class Request_car_getcarbrand {

}
