/*
 * Its data sits one level below status and msg, pairing a count with a list of AddressBean
 * records.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestAlladdressResult {

    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {
        /**
         * Kept apart from the list as text; nothing here derives it from address.size().
         */
        public String count;
        public List<AddressBean> address;

        public static class AddressBean {
            public String ar_id;
            public String ar_user;
            public String ar_realname;
            public String ar_sex;
            public String ar_mobile;
            public String ar_province;
            public String ar_city;
            public String ar_town;
            /**
             * These name strings sit beside ar_province, ar_city and ar_town as separate fields,
             * and nothing here links the two sets.
             */
            public String province_name;
            public String city_name;
            public String town_name;
            public String ar_address;
            public String ar_time;
            public String defalut;
        }
    }
}
