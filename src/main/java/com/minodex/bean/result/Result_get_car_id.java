/*
 * Holds a car lookup reply with two independent parts. datas is a list of DatasBean entries
 * linking a carid to brand and type ids and names. vo_data is a nested reply with its own msg, a
 * String status and a single ResultBean of vehicle attributes. The outer code is an int, while the
 * inner status is a String.
 */
package com.minodex.bean.result;

import java.util.List;

public class Result_get_car_id {


    /**
     * code : 1
     * msg : success
     * datas : [{"carid":"1","brand_id":"品牌id","cartype_id":"车型id","brand":"品牌名","cartype":"车型","carname":"车款名字","type_car":"类型"}]
     * vo_data : {"msg":"success","status":"1","result":{"carbody":"65","brand":"奔驰","cartype":"S","drivemode":"1","gearbox":"1","name":"奇瑞QQ","engine":"1","environmentalstandards":"5","vin":"56646","manufacturer":"奇瑞QQ掌门人"}}
     */

    public int code;
    public String msg;
    /**
     * vo_data and datas are filled independently, so each needs its own null check.
     */
    public VoDataBean vo_data;
    public List<DatasBean> datas;

    public static class VoDataBean {
        /**
         * msg : success
         * status : 1
         * result : {"carbody":"65","brand":"奔驰","cartype":"S","drivemode":"1","gearbox":"1","name":"奇瑞QQ","engine":"1","environmentalstandards":"5","vin":"56646","manufacturer":"奇瑞QQ掌门人"}
         */

        public String msg;
        /**
         * status here is the String 1, not an int, so compare it with equals("1").
         */
        public String status;
        public ResultBean result;

        public static class ResultBean {
            /**
             * carbody : 65
             * brand : 奔驰
             * cartype : S
             * drivemode : 1
             * gearbox : 1
             * name : 奇瑞QQ
             * engine : 1
             * environmentalstandards : 5
             * vin : 56646
             * manufacturer : 奇瑞QQ掌门人
             */

            public String carbody;
            public String brand;
            public String cartype;
            /**
             * drivemode, gearbox and engine are short values such as 1, kept as text, and no
             * meaning is attached to them here.
             */
            public String drivemode;
            public String gearbox;
            public String name;
            public String engine;
            public String environmentalstandards;
            public String vin;
            public String manufacturer;
        }
    }

    public static class DatasBean {
        /**
         * carid : 1
         * brand_id : 品牌id
         * cartype_id : 车型id
         * brand : 品牌名
         * cartype : 车型
         * carname : 车款名字
         * type_car : 类型
         */

        public String carid;
        public String brand_id;
        public String cartype_id;
        public String brand;
        public String cartype;
        public String carname;
        /**
         * type_car is free text, and nothing here maps it to a fixed set.
         */
        public String type_car;

    }
}
