/*
 * Holds a list of areas, each a DataBean pairing a ci_id with a ci_name. The ids are Strings, and
 * the sample's entries are not sorted by id.
 */
package com.minodex.bean.result;

import java.util.List;

public class ResultAreaBean {

    /**
     * status : 1
     * data : [{"ci_id":"4","ci_name":"北京市"},{"ci_id":"3","ci_name":"天津市"},{"ci_id":"2","ci_name":"上海市"},{"ci_id":"1","ci_name":"重庆市"},{"ci_id":"5","ci_name":"香港特别行政区"},{"ci_id":"6","ci_name":"澳门特别行政区"}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * ci_id : 4
         * ci_name : 北京市
         */

        public String ci_id;
        public String ci_name;
    }
}
