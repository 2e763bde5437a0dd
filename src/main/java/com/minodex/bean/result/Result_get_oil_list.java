package com.minodex.bean.result;

import java.util.List;

public class Result_get_oil_list {


    /**
     * code : success
     * msg : 1
     * datas : [{"oilName":"LZ15W","imageUrl":"/test/oil.jpg","oilCode":"A0000002","price":65,"converts":[{"id":"3","mark":"只可机油配件在搭配使用","image":"/test/bg.jpg","name":"搭配服务","type":"1","send_price":10}],"points":6,"stock":5965,"sales":52,"isSelectd":false},{"oilName":"DYW5","imageUrl":"/test/oil1.jpg","oilCode":"A0000003","price":30,"converts":[{"id":"4","mark":"只可机油配件在搭配使用","image":"/test/bg.jpg","name":"机油","type":"2","send_price":10},{"id":"5","mark":"只可机油配件在搭配使用","image":"/test/bg.jpg","name":"配件","type":"3","send_price":10}],"points":5000,"stock":965,"sales":66,"isSelectd":false}]
     */

    public int code;
    public String msg;
    public List<DatasBean> datas;

    /**
     * One oil product. price, points, stock and sales are ints, e.g. price 65 with stock 5965.
     */
    public static class DatasBean {
        /**
         * oilName : LZ15W
         * imageUrl : /test/oil.jpg
         * oilCode : A0000002
         * price : 65
         * converts : [{"id":"3","mark":"只可机油配件在搭配使用","image":"/test/bg.jpg","name":"搭配服务","type":"1","send_price":10}]
         * points : 6
         * stock : 5965
         * sales : 52
         * isSelectd : false
         */

        public String oilName;
        public String imageUrl;
        public String oilCode;
        public int price;
        public int points;
        public int stock;
        public int sales;
        /**
         * Primitive, so it is false unless the reply sets it.
         */
        public boolean isSelectd;
        /**
         * Can hold more than one add-on; the second product in the sample has two.
         */
        public List<ConvertsBean> converts;
        /**
         * The package as OilCardRechargeActivity_ shows it: a and b are its two lines, c is
         * credited each month, d is the price, e the total credited (all in yuan, per package),
         * and g the number of monthly credits, which also tells the picked package apart.
         */
        public String a;
        public String b;
        public int c;
        public int d;
        public int e;
        public String g;

        /**
         * Add-on offered with the oil. send_price is an int (10 in the sample), and type is a
         * string code.
         */
        public static class ConvertsBean {
            /**
             * id : 3
             * mark : 只可机油配件在搭配使用
             * image : /test/bg.jpg
             * name : 搭配服务
             * type : 1
             * send_price : 10
             */

            public String id;
            public String mark;
            public String image;
            public String name;
            public String type;
            public int send_price;
        }
    }
}
