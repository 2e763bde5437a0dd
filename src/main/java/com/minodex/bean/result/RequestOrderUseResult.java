/*
 * Its data is one DataBean of six strings: qrcode, goodsimg, num, co_id, co_name and code.
 */
package com.minodex.bean.result;

public class RequestOrderUseResult {

    public int status;
    public String msg;
    public DataBean data;


    public static class DataBean {

        public String qrcode;
        public String goodsimg;
        public String num;
        public String co_id;
        public String co_name;
        public String code;
    }
}
