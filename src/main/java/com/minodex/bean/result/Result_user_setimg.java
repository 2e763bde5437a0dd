/*
 * Holds an upload reply whose DataBean gives a url String and a list of ImagesBean entries, each
 * wrapping one img path String. Both are null until assigned.
 */
package com.minodex.bean.result;

import java.util.List;

public class Result_user_setimg {


    /**
     * status : 1
     * data : {"images":[{"img":"图片路径"}],"url":"图片路径重复"}
     * msg : ok
     */

    public int status;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * images : [{"img":"图片路径"}]
         * url : 图片路径重复
         */

        public String url;
        public List<ImagesBean> images;

        public static class ImagesBean {
            /**
             * img : 图片路径
             */

            public String img;
        }
    }
}
