/*
 * Sends key, version and the type code as strings, not numbers.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 检查更新
 */

public class Request_isupdate {
    public String key;
    public String version;

    //类型type: 1用户端IOS，2用户端安卓，3商家端IOS，4商家端安卓，5员工端app
    public String type;
}
