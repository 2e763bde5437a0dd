/*
 * Holds an int code, a msg and the images list, an ArrayList of path Strings kept in the order the
 * reply gives them.
 */
package com.minodex.bean.result;

import java.util.ArrayList;

public class ResultHomeImages {

    /**
     * code : 2
     * msg : ok
     * images : ["/data/upload/shop/banner/15998982483139268.jpg","/data/upload/shop/banner/15998982486155487.jpg","/data/upload/shop/banner/15998982489331137.jpg","/data/upload/shop/banner/15998982492647932.jpg"]
     */

    public int code;
    public String msg;
    public ArrayList<String> images;

}
