/*
 * Holds a title, an int drawable value and a position, all set together by its only constructor.
 */
package com.minodex.bean;

public class HomeGVBean {
    
    
    /**
     * 底部GridView适配器实体
     */
    
    public String title;
    public int drawable;
    public int posstion;


    public HomeGVBean(String title, int drawable,int posstion) {
        this.title = title;
        this.drawable = drawable;
        this.posstion = posstion;
    }
    
}
