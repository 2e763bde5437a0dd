package com.minodex.bean.requst;

public class RequestGoodsMain {


    public String lng; //<string>    经度
    public String lat; //<string>    纬度
    /**
     * Category code 1 to 3 as text; no paging fields are sent.
     */
    public String catgory; //<string>    分类（1：保养2：检测3：美容）
    public String sort; //<int>    排序条件
    public String city; //<string>    城市
    public String key; //<string>    密钥
}
