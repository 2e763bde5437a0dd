/*
 * Holds a two-level category tree in which each DataBean is a top entry with a list of ChildBean
 * entries. In the sample, each child's ct_pid equals its parent's ct_id.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequstAllcompanytypeResult {


    /**
     * status : 1
     * msg : ok
     * data : [{"ct_id":"123123123","ct_name":"服务类型","ct_pid":"0","child":[{"ct_id":"13","ct_name":"百万车险","ct_pid":"123123123"}]}]
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * ct_id : 123123123
         * ct_name : 服务类型
         * ct_pid : 0
         * child : [{"ct_id":"13","ct_name":"百万车险","ct_pid":"123123123"}]
         */

        public String ct_id;
        public String ct_name;
        public String ct_pid;
        /**
         * The tree has only two levels, because ChildBean has no child list of its own, so deeper
         * nesting in a reply has nowhere to go.
         */
        public List<ChildBean> child;

        public static class ChildBean {
            /**
             * ct_id : 13
             * ct_name : 百万车险
             * ct_pid : 123123123
             */

            public String ct_id;
            public String ct_name;
            public String ct_pid;

        }
    }
}
