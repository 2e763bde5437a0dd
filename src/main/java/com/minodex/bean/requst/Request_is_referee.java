/*
 * Request holding one referee phone, which is set when the object is built.
 */
package com.minodex.bean.requst;

public class Request_is_referee {
    /**
     * Declaring this constructor removes the implicit no-argument one, so callers must pass the
     * phone.
     */
    public Request_is_referee(String referee_phone) {
        this.referee_phone = referee_phone;
    }

    //推荐人手机号
    public String referee_phone;
}
