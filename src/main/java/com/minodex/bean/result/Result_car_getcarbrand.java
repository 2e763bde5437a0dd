package com.minodex.bean.result;

import java.io.Serializable;
import java.util.List;

/**
 * Brand index. initals holds a single letter, "C" in the sample, and brand_id is text.
 */
public class Result_car_getcarbrand implements Serializable {

    /**
     * status : 1
     * data : [{"brand":"雪佛兰","brand_id":"品牌id","img":"品牌图片","initals":"C","is_show":false,"list":[{"brand":"内部品牌名","brand_id":"品牌id","img":"品牌图片"}]}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable{
        /**
         * brand : 雪佛兰
         * brand_id : 品牌id
         * img : 品牌图片
         * initals : C
         * is_show : false
         * list : [{"brand":"内部品牌名","brand_id":"品牌id","img":"品牌图片"}]
         */

        public String brand;
        public String brand_id;
        public String img;
        public String initals;
        /**
         * Primitive, so it stays false when the key is absent.
         */
        public boolean is_show;
        /**
         * Sub-brands under this brand, each with its own brand_id and img.
         */
        public List<InnerIcon> list;

        public static class InnerIcon implements Serializable {
            /**
             * brand : 内部品牌名
             * brand_id : 品牌id
             * img : 品牌图片
             */

            public String brand;
            public String brand_id;
            public String img;
        }
    }
}
