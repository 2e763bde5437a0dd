package com.minodex.bean.result;

/**
 * Upload reply. code is an int, 1 with a success message in the sample.
 */
public class ResultUpdateOrder {

    /**
     * code : 1
     * msg : 上传成功
     */

    public int code;
    public String msg;
}
