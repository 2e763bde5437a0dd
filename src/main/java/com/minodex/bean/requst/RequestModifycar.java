package com.minodex.bean.requst;

/**
 * Same fields as ReqeustAddcar plus ca_id, which picks the car to change.
 */
public class RequestModifycar {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String ca_id; //<int>    车id
    public String ca_brand; //<string>    品牌
    public String ca_model; //<string>    车系
    public String ca_number; //<string>    车牌号码
    public String ca_km; //<int>    里程
    public String ca_realname; //<string>    车主姓名
    public String ca_buy; //<string>    购买时间
    public String ca_inspect; //<string>    年检时间
    public String ca_lube; //<string>    保养时间
}
