/*
 * Carries an int status and a String msg. Both fields are public and are also reachable through
 * plain getters and setters.
 */
package com.minodex.bean.result;

public class RequestForgetResult {

    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
