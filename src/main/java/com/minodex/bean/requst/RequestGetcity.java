package com.minodex.bean.requst;

public class RequestGetcity {


    public String city; //<string>    城市
    /**
     * Device identifier, as in the city history requests.
     */
    public String imei; //<string>    设备唯一标识
    public String key; //<string>    密钥
}
