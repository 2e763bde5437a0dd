package com.minodex.bean.result;

import java.util.List;

/**
 * Holds a list of discount options, plus a default item number and an OBD flag for the whole
 * reply. Each option is a ConvertsBean with quantity bounds, two proportion values and a list of
 * ProprortionBean parts. Unlike most results here, it mixes Strings with ints, booleans and
 * doubles.
 */
public class ResultOrderDiscontBean {


    /**
     * code : 1
     * msg : success
     * defult_item : 4
     * is_OBD : true
     * converts : [{"id":"4","mark":"如图所示","image":"/test/bg.jpg","name":"OBD盒","is_defult":true,"num_defult":1,"num_max":15,"num_min":1,"ca_proportion_especially":"0.2","ca_proportion_ordinary":"0.1","type":"1","proprortion":[{"ca_id":"4","ca_name":"OBD盒","count":"5","is_defult":true,"num_defult":"1"},{"ca_id":"5","ca_name":"其他","count":"10","is_defult":false,"num_defult":"1"}]},{"id":"1","mark":"如图所示","image":"/test/bg.jpg","name":"OBD盒","is_defult":false,"num_defult":1,"num_max":15,"num_min":1,"ca_proportion_especially":"0.1","ca_proportion_ordinary":"0.2","type":"1","proprortion":[{"ca_id":"4","ca_name":"OBD盒","count":"5","is_defult":true,"num_defult":"1"},{"ca_id":"5","ca_name":"其他","count":"10","is_defult":false,"num_defult":"1"}]}]
     */

    public int code;
    public String msg;
    /**
     * defult_item is 4 in the sample, equal to the id of the converts entry whose is_defult is
     * true. Ids are Strings, so matching them needs String.valueOf or parsing.
     */
    public int defult_item;
    public boolean is_OBD;
    public List<ConvertsBean> converts;

    public static class ConvertsBean {
        /**
         * id : 4
         * mark : 如图所示
         * image : /test/bg.jpg
         * name : OBD盒
         * is_defult : true
         * num_defult : 1
         * num_max : 15
         * num_min : 1
         * ca_proportion_especially : 0.2
         * ca_proportion_ordinary : 0.1
         * type : 1
         * proprortion : [{"ca_id":"4","ca_name":"OBD盒","count":"5","is_defult":true,"num_defult":"1"},{"ca_id":"5","ca_name":"其他","count":"10","is_defult":false,"num_defult":"1"}]
         */

        public String id;
        public String mark;
        public String image;
        public String name;
        public boolean is_defult;
        public int num_defult;
        /**
         * num_min, num_defult and num_max are 1, 1 and 15 in the sample, and nothing here enforces
         * num_min <= num_defult <= num_max.
         */
        public int num_max;
        public int num_min;
        /**
         * These are doubles, so 0.2 and 0.1 are held in binary floating point and may not be
         * exact, and both read 0.0 when unset.
         */
        public double ca_proportion_especially;
        public double ca_proportion_ordinary;
        public String type;
        public String ca_name;
        public List<ProprortionBean> proprortion;

        public static class ProprortionBean {
            /**
             * ca_id : 4
             * ca_name : OBD盒
             * count : 5
             * is_defult : true
             * num_defult : 1
             */

            public String ca_id;
            public String ca_name;
            public int count;
            public boolean is_defult;
            /**
             * Primitive fields such as count and num_defult read 0 when unset, which cannot be
             * told apart from a real zero.
             */
            public int num_defult;
        }
    }
}
