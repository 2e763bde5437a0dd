/*
 * Holds a list of categories, each DataBean with a ct_id, a ct_name and an is_selectd flag. Both
 * classes implement Serializable, so each bean can go through Java serialization.
 */
package com.minodex.bean.result;

import java.io.Serializable;
import java.util.List;

public class Result_order_getTwoclass implements Serializable {

    /**
     * status : 1
     * data : [{"ct_id":"51","ct_name":"两小时电池快充","is_selectd":false}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        /**
         * ct_id : 51
         * ct_name : 两小时电池快充
         * is_selectd:用于前台展示
         */

        public String ct_id;
        public String ct_name;
        public boolean is_selectd;
    }
}
