/*
 * Holds a list of cars, each DataBean giving carid, carname, cartype_id and year as Strings. year
 * stays text, so the sample's 007 keeps its leading zeros.
 */
package com.minodex.bean.result;

import java.util.List;

public class Result_car_getcarname {

    /**
     * status : 1
     * data : [{"carid":"1","carname":"奔驰EL","cartype_id":"1","year":"007"}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * carid : 1
         * carname : 奔驰EL
         * cartype_id : 1
         * year : 007
         */

        public String carid;
        public String carname;
        public String cartype_id;
        public String year;
    }
}
