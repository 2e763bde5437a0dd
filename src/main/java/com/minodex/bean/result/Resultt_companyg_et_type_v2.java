/*
 * Holds a list of categories, each DataBean with a ct_id, a ct_name and an is_selectd boolean.
 */
package com.minodex.bean.result;

import java.util.List;

public class Resultt_companyg_et_type_v2 {


    /**
     * status : 1
     * data : [{"ct_id":"51","ct_name":"大搭配","is_selectd":false},{"ct_id":"52","ct_name":"两小时电瓶快充","is_selectd":false},{"ct_id":"53","ct_name":"一键补胎","is_selectd":false},{"ct_id":"54","ct_name":"一键补胎","is_selectd":false},{"ct_id":"55","ct_name":"更换空气滤","is_selectd":false}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * ct_id : 51
         * ct_name : 大搭配
         * is_selectd : false
         */

        public String ct_id;
        public String ct_name;
        /**
         * is_selectd is a primitive, so it reads false whenever nothing sets it, matching every
         * entry in the sample.
         */
        public boolean is_selectd;
    }
}
