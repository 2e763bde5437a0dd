package com.minodex.bean.result;

import java.util.List;

/**
 * Holds the discount choices for a platform. Besides code and msg, the envelope has platformId,
 * us_id, an OBD flag and a default item number. converts lists one ConvertsBean per option, each
 * with quantity bounds, two proportions and a ProprortionBean list. Fields mix Strings, ints and
 * booleans.
 */
public class Result_get_discount {


    /**
     * code : 1
     * msg : success
     * platformId : 中华联合
     * us_id : 2
     * is_OBD : true
     * defult_item : 3
     * converts : [{"id":"3","mark":"中华联合折扣如下","type":"2","image":"/test/bg.jpg","name":"中华联合","is_defult":true,"num_defult":1,"num_max":15,"num_min":1,"ca_proportion_especially":0.2,"ca_proportion_ordinary":0.1,"proprortion":[{"ca_id":"6","ca_name":"交强险","count":"10","is_defult":false,"num_defult":"1"},{"ca_id":"7","ca_name":"商业险","count":"101","is_defult":false,"num_defult":"1"},{"ca_id":"8","ca_name":"增值税","count":"10","is_defult":false,"num_defult":"1"}]},{"id":"1","mark":"永安折扣如下","type":"3","image":"/test/bg.jpg","name":"永安险","is_defult":false,"num_defult":1,"num_max":15,"num_min":1,"ca_proportion_especially":0.2,"ca_proportion_ordinary":0.1,"proprortion":[{"ca_id":"6","ca_name":"交强险","count":"10","is_defult":false,"num_defult":"1"},{"ca_id":"7","ca_name":"商业险","count":"101","is_defult":false,"num_defult":"1"},{"ca_id":"8","ca_name":"增值税","count":"10","is_defult":false,"num_defult":"1"}]},{"id":"2","mark":"天安如下","type":"1","image":"/test/bg.jpg","name":"天安险","is_defult":false,"num_defult":1,"num_max":15,"num_min":1,"ca_proportion_especially":0.2,"ca_proportion_ordinary":0.1,"proprortion":[{"ca_id":"6","ca_name":"交强险","count":"10","is_defult":false,"num_defult":"1"},{"ca_id":"7","ca_name":"商业险","count":"101","is_defult":false,"num_defult":"1"},{"ca_id":"8","ca_name":"增值税","count":"10","is_defult":false,"num_defult":"1"}]}]
     */

    public String code;
    public String msg;
    public String platformId;
    public String us_id;
    public boolean is_OBD;
    /**
     * defult_item is 3 in the sample, matching the id of the one converts entry whose is_defult is
     * true. That id is a String, so compare it with String.valueOf(defult_item).
     */
    public int defult_item;
    public List<ConvertsBean> converts;

    public static class ConvertsBean {
        /**
         * id : 3
         * mark : 中华联合折扣如下
         * type : 2
         * image : /test/bg.jpg
         * name : 中华联合
         * is_defult : true
         * num_defult : 1
         * num_max : 15
         * num_min : 1
         * ca_proportion_especially : 0.2
         * ca_proportion_ordinary : 0.1
         * proprortion : [{"ca_id":"6","ca_name":"交强险","count":"10","is_defult":false,"num_defult":"1"},{"ca_id":"7","ca_name":"商业险","count":"101","is_defult":false,"num_defult":"1"},{"ca_id":"8","ca_name":"增值税","count":"10","is_defult":false,"num_defult":"1"}]
         */

        public String id;
        public String mark;
        /**
         * type is text, 1, 2 or 3 in the sample, so compare it with equals.
         */
        public String type;
        public String image;
        public String name;
        public boolean is_defult;
        public int num_defult;
        public int num_max;
        /**
         * num_min, num_defult and num_max are 1, 1 and 15 in the sample, and nothing here keeps
         * num_defult inside that range.
         */
        public int num_min;
        public int ca_proportion_especially;
        public int ca_proportion_ordinary;
        public String ca_name;
        /**
         * proprortion holds one entry per part, three in each sample option, and is null until
         * assigned.
         */
        public List<ProprortionBean> proprortion;


        public static class ProprortionBean {
            /**
             * ca_id : 6
             * ca_name : 交强险
             * count : 10
             * is_defult : false
             * num_defult : 1
             */

            public String ca_id;
            public String ca_name;
            /**
             * count is an int, so when unset it reads 0, which cannot be told apart from a real
             * zero.
             */
            public int count;
            public boolean is_defult;
            public int num_defult;

        }
    }

}
