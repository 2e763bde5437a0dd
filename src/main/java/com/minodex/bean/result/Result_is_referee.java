package com.minodex.bean.result;

/**
 * Referee lookup. Ids and referee_type are strings, so compare them as text. Name and phone can be
 * empty.
 */
public class Result_is_referee {

    /**
     * code : 1
     * msg : 不是推荐人
     * referee_user_id : 2
     * referee_name :
     * referee_img : /test/bg.jpg
     * referee_phone :
     * referee_type : 1
     * referee_compary_id : 1
     */

    public int code;
    public String msg;
    public String referee_user_id;
    public String referee_name;
    public String referee_img;
    public String referee_phone;
    public String referee_type;//推荐人类型 (0自由推荐人 1销售总经理2 销售经理 3理财推广经理)
    public String referee_compary_id;
}
