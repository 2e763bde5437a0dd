package com.minodex.bean.requst;

/**
 * 添加用户车辆
 */

public class ReqeustAddcar {
    /**
     * Request body for adding a car. All fields are Strings, even where the server expects an int.
     */
    public String us_id; //<int>    用户id
    public String key;//<string>    密钥
    public String ca_brand;//<string>    品牌
    public String ca_model;//<string>    车系
    public String ca_number;//<string>    车牌
    public String ca_km;//<int>    里程
    public String ca_realname;//<string>    车主名
    public String ca_buy;//<string>    购买时间
    public String ca_inspect;//<string>    年检时间
    public String ca_lube;//<string>    保养时间
}
