package com.minodex.bean.requst;

/**
 * 新增地址
 */

public class RequestAddaddress {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String realname; //<string>    收货人姓名
    public String mobile; //<string>    电话号码
    public String province; //<string>    省
    public String city; //<string>    市
    public String town; //<string>    区
    public String street; //<string>    街道
    public String address; //<string>    详细地址(到门牌号)
    /**
     * sex and defalut are byte flags sent as text, "0" or "1".
     */
    public String sex; //<byte>    性别（0男1女）
    public String defalut; //<byte>    默认地址（0否1是）
}
