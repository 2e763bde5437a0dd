/*
 * Holds one category entry's id and name, plus a selected flag.
 */
package com.minodex.bean;

public class FicationBean {
    /**
     * 重叠页面显示的数据
     */
    public String ft_id;
    public String ft_name;
    public boolean is_selectd;
}
