/*
 * Holds a city response: an int status, a message and a data block with two city lists and a
 * loosely typed history value. CitylistBean entries double as rows of a local table named city,
 * mapped through xUtils annotations.
 */
package com.minodex.bean.result;

import java.util.List;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

public class GetcityResult {

    public int status;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * Typed as Object, so any value, nested or plain, can sit here without a fixed shape.
         */
        public Object cityhistory;
        public List<CitylistBean> citylist;
        public List<HotcityBean> hotcity;

        @Table(name = "city")
        public static class CitylistBean {
            /**
             * isId makes id the table's key column, while pingYing maps to the pinyin column.
             */
            @Column(name = "id", isId = true )
            public String id;
            @Column(name = "ci_id")
            public String ci_id;
            @Column(name = "name")
            public String ci_name;
            @Column(name = "pinyin")
            public String pingYing;

            /**
             * Fills only ci_id and ci_name; id and pingYing stay null.
             */
            public CitylistBean(String xd_id, String xd_name) {
                super();
                this.ci_id = xd_id;
                this.ci_name = xd_name;
            }

            public CitylistBean() {
                super();
            }

        }

        public static class HotcityBean {
            public String ci_id;
            public String ci_name;
        }
    }
}
