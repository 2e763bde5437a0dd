package com.minodex.bean.requst;

public class RequestDistance_limit_company_New {
    public String lng; //<string>    经度
    public String lat; //<string>    纬度
    public String km; //<int>    范围（单位:公里）最多10公里
    public String city; //<string>    城市
    /**
     * The only field added over RequestDistance_limit_company; it narrows results to a district.
     */
    public String town; //<string>    区域
    public String key; //<string>    密钥
    public String page; //<int>    第几页
    public String pagenum; //<int>    一页多少数据
}
