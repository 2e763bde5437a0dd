/*
 * Holds three distinct integer codes for locating, failed and successful states.
 */
package com.minodex.view.select_city_about.model;

/**
 * 描述: 定位状态
 */
public class LocateState {

    public static final int LOCATING = 111;
    public static final int FAILED = 666;
    public static final int SUCCESS = 888;
}
