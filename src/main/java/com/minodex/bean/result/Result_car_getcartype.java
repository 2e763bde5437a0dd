package com.minodex.bean.result;

import java.util.List;

public class Result_car_getcartype {

    /**
     * status : 1
     * data : [{"brand_id":"品牌id","cartype_id":"车型id","cartype":"无敌车"}]
     * msg : ok
     */

    public int status;
    public String msg;
    public List<DataBean> data;

    /**
     * One car type under brand_id. All ids are strings.
     */
    public static class DataBean {
        /**
         * brand_id : 品牌id
         * cartype_id : 车型id
         * cartype : 无敌车
         */

        public String brand_id;
        public String cartype_id;
        public String cartype;

    }
}
