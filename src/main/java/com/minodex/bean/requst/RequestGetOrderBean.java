package com.minodex.bean.requst;

public class RequestGetOrderBean {

    public String us_id; //<int>    咕噜ID
    /**
     * Filter code as text; 0 returns all orders, and 1 to 5 each return one state.
     */
    public String type; //<string>    0： 全部订单 1：待付款 2:已付定金 3：已付尾款 4：已取消 5：已完成
    public String page; //<string>    第几页
}
