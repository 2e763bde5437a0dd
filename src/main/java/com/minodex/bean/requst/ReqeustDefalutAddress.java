package com.minodex.bean.requst;

/**
 * Request to mark one saved address as the user's default.
 */
public class ReqeustDefalutAddress {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String ar_id; //<int>    地址id（此id传过来的地址为默认地址，其余地址默认地址标识为0）
}
