package com.minodex.bean.requst;

/**
 * 删除车辆
 */

public class RequestDelcar {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    /**
     * Car to delete; us_id and key identify its owner.
     */
    public String ca_id; //<int>    车辆id
}
