/*
 * Holds one page of point-change records: status and msg, then a DataBean with a count String and
 * a list of UpointBean entries, all as public fields with no logic.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestUser_shoplogResult {


    /**
     * status : 1
     * data : {"count":"意味着页码数","upoint":[{"up_date":"10-01 09:00","up_id":"1","up_int":"100","up_itme":"抽奖所得"}]}
     * msg : ok
     */

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * count : 意味着页码数
         * upoint : [{"up_date":"10-01 09:00","up_id":"1","up_int":"100","up_itme":"抽奖所得"}]
         */

        public String count;
        public List<UpointBean> upoint;

        public static class UpointBean {
            /**
             * up_date : 10-01 09:00
             * up_id : 1
             * up_int : 100
             * up_itme : 抽奖所得
             */

            public String up_date;
            public String up_id;
            /**
             * up_int is kept as text, like the sample's 100, so any sum over the entries has to
             * parse each one first.
             */
            public String up_int;
            public String up_itme;
        }
    }
}
