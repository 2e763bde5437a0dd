/*
 * Holds a page of reviewed orders: status and msg, then a DataBean with an int count and a list of
 * ResultBean entries. Each ResultBean carries the md_ order fields, the ev_ review fields with
 * five image slots, and the ev_add_ follow-up fields with five more. It also holds a list of
 * EvServicetypeBean entries. ResultBean implements MultiItemEntity and turns its String type into
 * an int through getItemType, so each entry reports one of three kinds. Every class here is
 * Serializable.
 */
package com.minodex.bean.result;

import com.minodex.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class Result_order_maidanorderevastate implements Serializable {

    /**
     * status : 1
     * data : {"count":"5","result":[{"md_id":"16","com_img":"/data/upload/agent_company/brand/20180403174037955.png","com_name":"","md_money":"5","md_order_time":"2018-04-12","host_url":"http://192.168.3.15:8099","ev_add_date":"2018-04-24 12:33:58","ev_img1":"/data/upload/evaluation/2018/04/24/10855705334float_hb_1522475190895.jpg","ev_img2":"并行解析获","ev_img3":"hegehe","ev_text":"ses","ev_mark":"5","ev_add_text":"hhhhhhhh","ev_add_img1":"/data/upload/evaluation/2018/04/24/12335802522float_hb_1522475190895.jpg","ev_reply":"didi","ev_add_state":"1","md_company":"门店","md_finnshed_time":"2018-04-12 17:37:25","md_state":"正常","ev_add_img2":"/data/upload/evaluation/2018/04/24/12335813236float_hb_1522475190895.jpg","ev_add_img3":"/data/upload/evaluation/2018/04/24/12335814397float_hb_1522475190895.jpg","ev_add_img4":"/data/upload/evaluation/2018/04/24/12335815392float_hb_1522475190895.jpg","ev_add_img5":"/data/upload/evaluation/2018/04/24/12335816042float_hb_1522475190895.jpg","ev_img4":"/data/upload/evaluation/2018/04/24/10855708074float_hb_1522475190895.jpg","ev_img5":"/data/upload/evaluation/2018/04/24/10855736704float_hb_1522475190895.jpg","ev_servicetype":[{"ct_id":"7","ct_name":"醒酒","ct_pid":"4","ct_wcach":"0","ct_show":"0","ct_company":"0","ct_isindex":"0"}]}]}
     * msg : ok
     */

    public int status;
    public DataBean data;
    public String msg;


    /**
     * count is an int, unlike the String counts in similar replies, so it reads 0 when unset.
     */
    public static class DataBean implements Serializable {
        /**
         * count : 5
         * result : [{"md_id":"16","com_img":"/data/upload/agent_company/brand/20180403174037955.png","com_name":"","md_money":"5","md_order_time":"2018-04-12","host_url":"http://192.168.3.15:8099","ev_add_date":"2018-04-24 12:33:58","ev_img1":"/data/upload/evaluation/2018/04/24/10855705334float_hb_1522475190895.jpg","ev_img2":"并行解析获","ev_img3":"hegehe","ev_text":"ses","ev_mark":"5","ev_add_text":"hhhhhhhh","ev_add_img1":"/data/upload/evaluation/2018/04/24/12335802522float_hb_1522475190895.jpg","ev_reply":"didi","ev_add_state":"1","md_company":"门店","md_finnshed_time":"2018-04-12 17:37:25","md_state":"正常","ev_add_img2":"/data/upload/evaluation/2018/04/24/12335813236float_hb_1522475190895.jpg","ev_add_img3":"/data/upload/evaluation/2018/04/24/12335814397float_hb_1522475190895.jpg","ev_add_img4":"/data/upload/evaluation/2018/04/24/12335815392float_hb_1522475190895.jpg","ev_add_img5":"/data/upload/evaluation/2018/04/24/12335816042float_hb_1522475190895.jpg","ev_img4":"/data/upload/evaluation/2018/04/24/10855708074float_hb_1522475190895.jpg","ev_img5":"/data/upload/evaluation/2018/04/24/10855736704float_hb_1522475190895.jpg","ev_servicetype":[{"ct_id":"7","ct_name":"醒酒","ct_pid":"4","ct_wcach":"0","ct_show":"0","ct_company":"0","ct_isindex":"0"}]}]
         */

        public int count;
        public List<ResultBean> result;

        /**
         * ResultBean must stay Serializable along with EvServicetypeBean, because serializing a
         * ResultBean walks into ev_servicetype. Any element there that is not Serializable makes
         * it throw NotSerializableException.
         */
        public static class ResultBean implements Serializable, MultiItemEntity {
            /**
             * md_id : 16
             * com_img : /data/upload/agent_company/brand/20180403174037955.png
             * com_name :
             * md_money : 5
             * md_order_time : 2018-04-12
             * host_url : http://192.168.3.15:8099
             * ev_add_date : 2018-04-24 12:33:58
             * ev_img1 : /data/upload/evaluation/2018/04/24/10855705334float_hb_1522475190895.jpg
             * ev_img2 : 并行解析获
             * ev_img3 : hegehe
             * ev_text : ses
             * ev_mark : 5
             * ev_add_text : hhhhhhhh
             * ev_add_img1 : /data/upload/evaluation/2018/04/24/12335802522float_hb_1522475190895.jpg
             * ev_reply : didi
             * ev_add_state : 1
             * md_company : 门店
             * md_finnshed_time : 2018-04-12 17:37:25
             * md_state : 正常
             * ev_add_img2 : /data/upload/evaluation/2018/04/24/12335813236float_hb_1522475190895.jpg
             * ev_add_img3 : /data/upload/evaluation/2018/04/24/12335814397float_hb_1522475190895.jpg
             * ev_add_img4 : /data/upload/evaluation/2018/04/24/12335815392float_hb_1522475190895.jpg
             * ev_add_img5 : /data/upload/evaluation/2018/04/24/12335816042float_hb_1522475190895.jpg
             * ev_img4 : /data/upload/evaluation/2018/04/24/10855708074float_hb_1522475190895.jpg
             * ev_img5 : /data/upload/evaluation/2018/04/24/10855736704float_hb_1522475190895.jpg
             * ev_servicetype : [{"ct_id":"7","ct_name":"醒酒","ct_pid":"4","ct_wcach":"0","ct_show":"0","ct_company":"0","ct_isindex":"0"}]
             */

            public String md_id;
            public String com_img;
            public String com_name;
            public String md_money;
            public String md_order_time;
            /**
             * host_url is kept apart from the image paths below, which start with a slash in the
             * sample, and joining the two is left to callers.
             */
            public String host_url;
            public String ev_add_date;
            /**
             * ev_img1 through ev_img5 are fixed slots, not a list, so an unused slot can be null
             * or hold text that is not a path; check each one before loading it.
             */
            public String ev_img1;
            public String ev_img2;
            public String ev_img3;
            public String ev_text;
            public String ev_mark;
            public String ev_add_text;
            /**
             * ev_add_img1 through ev_add_img5 mirror the ev_img slots for the follow-up and are
             * scattered among the other fields.
             */
            public String ev_add_img1;
            public String ev_reply;
            /**
             * ev_add_state is text, 1 in the sample, so compare it with equals.
             */
            public String ev_add_state;
            public String md_company;
            public String md_finnshed_time;
            public String md_state;
            public String ev_add_img2;
            public String ev_add_img3;
            public String ev_add_img4;
            public String ev_add_img5;
            public String ev_img4;
            public String ev_img5;
            /**
             * type drives getItemType and has no entry in the sample above. Java leaves it null
             * until something assigns it, and while it is null getItemType reports 0.
             */
            public String type;
            /**
             * ev_servicetype is null until assigned and can hold several categories.
             */
            public List<EvServicetypeBean> ev_servicetype;

            /**
             * Maps type to an item kind: "0" gives 0, "1" gives 1 and "2" gives 2. Null or any
             * other text, such as "3" or " 1", falls back to 0. A null type and "0" therefore
             * cannot be told apart, and adding a kind means adding a branch before the final else.
             */
            @Override
            public int getItemType() {
                // Each test checks type for null before calling equals, so a null type reaches the
                // else branch instead of throwing NullPointerException.
                if(type!=null&&type.equals("0")){
                    return 0;
                }else if(type!=null&&type.equals("1")){
                    return 1;
                }else if(type!=null&&type.equals("2")){
                    return 2;
                }else{
                    // The fallback shares 0 with "0", so unknown or missing types count as the
                    // first kind. The match is exact and case-sensitive, with no trimming.
                    return 0;
                }

            }

            /**
             * Holds one service category named on the review. All seven fields are Strings, and
             * ones such as ct_show are the text 0 in the sample.
             */
            public static class EvServicetypeBean implements Serializable {
                /**
                 * ct_id : 7
                 * ct_name : 醒酒
                 * ct_pid : 4
                 * ct_wcach : 0
                 * ct_show : 0
                 * ct_company : 0
                 * ct_isindex : 0
                 */

                public String ct_id;
                public String ct_name;
                public String ct_pid;
                public String ct_wcach;
                public String ct_show;
                public String ct_company;
                public String ct_isindex;
            }



        }
    }
}
