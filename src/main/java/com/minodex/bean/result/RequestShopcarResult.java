/*
 * Its data is a list of DataBean groups, each with co_id, co_name and a list of GoodsBean items
 * whose payload fields are all strings.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestShopcarResult {


    public int status;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String co_id;
        public String co_name;

        public List<GoodsBean> goods;

        public static class GoodsBean {
            public String sc_id;
            public String sc_goods;
            public String go_name;
            public String go_img1;
            public String go_marketvalue;
            public String go_point;
            public String go_company;
            public String sc_nums;
            public String sc_user;
            // client-side quantity and price state
            public int mCurretntNum = 1;
            /**
             * Each new GoodsBean starts at 0 here, just as mCurretntNum starts at 1. No code here
             * ties either one to sc_nums or go_point.
             */
            public int mCurrentPrice = 0;
        }
    }
}
