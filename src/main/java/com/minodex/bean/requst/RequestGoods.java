package com.minodex.bean.requst;

public class RequestGoods {

    public String lng; //<string>    经度
    public String lat; //<string>    纬度
    /**
     * Radius in km as text; goods near lng and lat are paged through.
     */
    public String km; //<int>    范围（单位:公里）
    public String city; //<string>    城市
    public String key; //<string>    密钥
    public String page; //<int>    第几页
    public String pagenum; //<int>    一页多少数据
}
