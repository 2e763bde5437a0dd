/*
 * Carries only vin_number as a public string, which is null until assigned.
 */
package com.minodex.bean.requst;

/**
 * Description:
 * /get_car_id
 */

public class Request_get_car_id {
    public String vin_number;
}
