package com.minodex.bean.requst;

/**
 * Same fields as RequestDistance_limit_company_New, minus town.
 */
public class RequestDistance_limit_company {


    public String lng; //<string>    经度
    public String lat; //<string>    纬度
    public String km; //<int>    范围（单位:公里）最多10公里
    public String city; //<string>    城市
    public String key; //<string>    密钥
    public String page; //<int>    第几页
    public String pagenum; //<int>    一页多少数据
}
