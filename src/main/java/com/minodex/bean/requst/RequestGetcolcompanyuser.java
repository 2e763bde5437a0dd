package com.minodex.bean.requst;

public class RequestGetcolcompanyuser {

    public String key; //<string>    密钥
    public String us_id; //<int>    用户id
    public String company; //<int>    保险公司id
    /**
     * Total premium as decimal text, for the insurer given in company.
     */
    public String money; //<float>    总保费
}
