package com.minodex.bean.requst;

public class ReqeustCompanycate_new {

    /**
     * catgory and sort carry the numeric codes listed beside them, written as text.
     */
    public String catgory;//<string>    商户分类（1：优质商家2：加油站3：配件超市）
    public String sort;//<string>    排序条件（1：销量高-低2：价格低-高）
    public String lng;//<string>    经度
    public String lat;//<string>    纬度
    public String km;//<int>    范围（单位:公里）
    public String city;//<string>    城市
    public String town;//<string>    区域
    public String key;//<string>    密钥
    public String page;//<int>    第几页
    public String pagenum;// <int>    一页多少数据
}
