/*
 * Holds a status, a msg and a list of banner entries, each made of an image address and a company
 * value.
 */
package com.minodex.bean.result;

import java.util.List;

/**
 * Home banner ads. ad_company is the company a banner opens.
 */
public class RequestAdResult {

    public int status;
    public String msg;
    /**
     * Only data has a getter and setter; status and msg are read as public fields. The list is
     * null until it is set.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        public String ad_imgurl;
        public String ad_company;

        public String getAd_imgurl() {
            return ad_imgurl;
        }

        public void setAd_imgurl(String ad_imgurl) {
            this.ad_imgurl = ad_imgurl;
        }

        public String getAd_company() {
            return ad_company;
        }

        public void setAd_company(String ad_company) {
            this.ad_company = ad_company;
        }
    }
}
