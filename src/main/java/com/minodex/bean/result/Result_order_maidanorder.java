/*
 * Holds a list of orders, each DataBean giving its values as Strings. Both classes implement
 * Serializable, so an instance can go through Java serialization as long as the list object it
 * holds can too.
 */
package com.minodex.bean.result;

import java.io.Serializable;
import java.util.List;

public class Result_order_maidanorder implements Serializable {

    /**
     * status : 1
     * data : [{"co_id":"1","md_id":"16","md_order_sn":"1","co_img":"/data/upload/agent_company/store_logo/20180403104941749.png","co_name":"","md_money":"5","md_evostate":"正常","md_finnshed_time":"2018-04-12 17:37:25","md_order_time":"2018-04-12","md_evostate":"已评价","md_order_state":"失败"}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * co_id : 1
         * md_id : 16
         * md_order_sn : 1
         * co_img : /data/upload/agent_company/store_logo/20180403104941749.png
         * co_name :
         * md_money : 5
         * md_evostate : 正常
         * md_finnshed_time : 2018-04-12 17:37:25
         * md_order_time : 2018-04-12
         * md_evostate : 已评价
         * md_order_state : 失败
         */

        public String co_id;
        public String md_id;
        public String md_order_sn;
        public String co_img;
        public String co_name;
        public String md_money;
        /**
         * md_evostate appears twice in the sample with different values, but the bean has only one
         * field for it.
         */
        public String md_evostate;
        /**
         * Times stay as text, in two formats in the sample: md_finnshed_time includes a time of
         * day, while md_order_time is date only.
         */
        public String md_finnshed_time;
        public String md_order_time;
        public String md_order_state;
    }
}
