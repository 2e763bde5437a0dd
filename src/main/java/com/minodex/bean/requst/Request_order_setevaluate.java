/*
 * Evaluation payload whose images are five separate strings, ev_img1 to ev_img5, not an array.
 * Unlike RequestSetevaluate, it declares no key field.
 */
package com.minodex.bean.requst;

public class Request_order_setevaluate {

    public String ev_text;

    public String state;

    public String ev_mark;
    public String type;
    public String ev_goodsid;
    public String ev_orderid;

    public String ev_company;
    public String ev_img1;
    public String ev_img2;


    public String ev_img3;
    public String ev_img4;
    public String ev_img5;
    public String ev_service_type;

}
