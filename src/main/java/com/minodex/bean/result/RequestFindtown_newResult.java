/*
 * Its data is a list of DataBean entries holding ci_id and ci_name, with no constructors declared.
 */
package com.minodex.bean.result;

import java.util.List;

public class RequestFindtown_newResult  {

    public int status;
    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String ci_id;
        public String ci_name;

    }
}
