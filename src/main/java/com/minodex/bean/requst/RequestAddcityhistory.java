package com.minodex.bean.requst;

public class RequestAddcityhistory {


    public String city; //<string>    城市
    /**
     * History is tied to this device identifier, so the request has no user id.
     */
    public String imei; //<string>    设备唯一标识
    public String key; //<string>    密钥
}
