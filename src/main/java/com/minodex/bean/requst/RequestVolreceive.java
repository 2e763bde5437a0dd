/*
 * Sends us_id, key and vo_id together, each as an unchecked public string.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * 点击领取志愿者活动
 */

public class RequestVolreceive {
   public String us_id;
   public String key;
   public String vo_id;
}
