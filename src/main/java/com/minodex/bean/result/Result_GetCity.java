package com.minodex.bean.result;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * City picker data: provinces, each with its cities in list.
 */
public class Result_GetCity implements Serializable {

    /**
     * code : 1
     * msg : success
     * citys : [{"city":"安徽","code":"ANHUI","level":"A","is_show":false,"list":[{"city":"合肥市","code":"A000001","level":"A"}]}]
     */

    public String code;
    public String msg;
    public List<CityBean> citys;

    public static class CityBean implements Serializable {
        /**
         * city : 安徽
         * code : ANHUI
         * level : A
         * is_show : false
         * list : [{"city":"合肥市","code":"A000001","level":"A"}]
         */

        public String city;
        public String code;
        public String level;
        /**
         * Primitive, so it stays false when the key is absent; the sample also sends false.
         */
        public boolean is_show;
        public ArrayList<InnerIcon> list;

        /**
         * One city. Its code differs in form from the province's ("A000001" versus "ANHUI"), while
         * level "A" is shared.
         */
        public static class InnerIcon implements Serializable {
            /**
             * city : 合肥市
             * code : A000001
             * level : A
             */

            public String city;
            public String code;
            public String level;
        }
    }
}
