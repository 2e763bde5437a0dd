/*
 * Derives an index header from a pinyin string: a leading letter gives its uppercase form, a
 * leading "1" gives 热门, and anything else gives 定位.
 */
package com.minodex.view.select_city_about.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 获取首字母
     */
    public static String getFirstLetter(String pinyin) {
        if(TextUtils.isEmpty(pinyin)) {
            return "定位";
        }

        // Only the first character is tested, so "beijing" yields "B" and "1abc" yields 热门.
        pinyin = pinyin.substring(0, 1);

        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if(pattern.matcher(pinyin).matches()){
            return pinyin.toUpperCase();
        }else{
            if("0".equals(pinyin)) {
                return "定位";
            }
            else if("1".equals(pinyin)) {
                return "热门";
            }

            return "定位";
        }

    }
}
