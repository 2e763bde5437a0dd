package com.minodex.bean.requst;

/**
 * Description:
 * 用户解除绑定接口
 */

public class RequestSetmobile {
    /*用户ID*/
    public String us_id;
    /*用户验证KEY*/
    public String key;
    /*验证码code*/
  public String code;
    /*手机号mobile*/
   public String mobile;
}
