package com.minodex.bean.requst;

/**
 * 首页广告请求实体
 */

public class RequestAd {
    /**
     * Ads are chosen per city, and this is the only field sent.
     */
    public String city; //<string>    城市
}
