package com.minodex.bean.requst;

/**
 * Description:
 * 志愿者申请
 */

public class RequestVoinfo {
    public String key;

    /**
     * Held as text; nothing here checks that vo_id is numeric.
     */
    public String vo_id;//活动id；

}
