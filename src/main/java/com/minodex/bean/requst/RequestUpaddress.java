package com.minodex.bean.requst;

/**
 * Description:
 * 添加用户地址
 *
 */

public class RequestUpaddress {
    /*地址ID*/
    public String ar_id;

    /*用户us_id*/
    public String  us_id;

    /*验证key*/
    public String key;

    /*城市名称 city*/
    public String city;

   /* 收货地址 address*/
    public String address;

    /*收货人姓名realname*/
    public String realname;

    /*收货人电话mobile*/
    public String mobile;

     /*是否是默认地址defalut*/
   public String defalut;

    /*地区乡镇id*/
    public String town;

    /*市区id*/
   public String street;

    /*省ID*/
    public String province;
    /*性别*/
    public String  sex;
}
