package com.minodex.bean.result;

/**
 * Update check. status is a string ("ok") here, unlike the int status used elsewhere.
 */
public class Result_isupdate {


    /**
     * status : ok
     * data : {"need":"","must":"0","text":"[\\r\\n公告1\\r\\n公告2\\r\\n公告3\\r\\n公告4\\r\\n]"}
     * msg : ok
     */

    public String status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * need :
         * must : 0
         * text : [\r\n公告1\r\n公告2\r\n公告3\r\n公告4\r\n]
         */

        public String need;
        public String must;
        /**
         * Announcement lines separated by \r\n inside brackets. Split on line breaks to list them.
         */
        public String text;
    }
}
