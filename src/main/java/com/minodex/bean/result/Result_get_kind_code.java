/*
 * Holds groups of codes: each TypesBean pairs a code_type String with a list of code Strings. The
 * sample has three groups, with seven, eleven and eleven codes.
 */
package com.minodex.bean.result;

import java.util.List;

public class Result_get_kind_code {


    /**
     * code : 1
     * msg : 缓存成功
     * types : [{"code_type":"1","codes":["A01","B01","B02","B03","S01","S02","S03"]},{"code_type":"2","codes":["A00","B00","C00","D00","E00","F00","G00","H00","I00","J00","K00"]},{"code_type":"3","codes":["A11","B11","C11","D11","E11","F11","G11","H11","I11","J11","K11"]}]
     */

    public int code;
    public String msg;
    public List<TypesBean> types;

    public static class TypesBean {
        /**
         * code_type : 1
         * codes : ["A01","B01","B02","B03","S01","S02","S03"]
         */

        public String code_type;
        public List<String> codes;

    }
}
