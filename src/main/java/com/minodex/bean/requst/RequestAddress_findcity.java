/*
 * Request body carrying a single province id string, pid.
 */
package com.minodex.bean.requst;

public class RequestAddress_findcity {


    public String pid; //<int>    省份ID
}
