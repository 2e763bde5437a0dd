/*
 * Single-field request whose cartype_id has no default, so it stays null until set.
 */
package com.minodex.bean.requst;

public class Request_cargetcarname {
    //cartype_id: 车型ID是上一个接口的ID
    public String cartype_id;
}
