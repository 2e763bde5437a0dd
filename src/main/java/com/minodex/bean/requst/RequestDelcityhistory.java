package com.minodex.bean.requst;

public class RequestDelcityhistory {

    public String city; //<string>    城市
    /**
     * Matches the imei that RequestAddcityhistory used for the same device.
     */
    public String imei; //<string>    设备唯一标识
    public String key; //<string>    密钥
}
