package com.minodex.bean.requst;

public class RequestAddsuggestion {


    public String us_id; //<int>    用户id
    public String key; //<string>    密钥
    public String su_title; //<string>    建议标题
    public String su_content; //<string>    建议内容
    /**
     * Contact number given with the suggestion, separate from the account.
     */
    public String su_mobile; //<string>    手机号码
}
