/*
 * Maps raw order fields, all passed as strings, to the Chinese labels shown on order screens: the
 * action or status text for an order detail, a paid/unpaid label and an online/offline label. It
 * also splits a redeem code into blocks of four and patches a JSON string so that a given key
 * holds an object. The methods are static and independent of each other. Each switch compares with
 * String.equals, so a null state or type argument throws NullPointerException.
 */
package com.minodex.utils;

/**
 * Description :  订单状态工具类
 */
public class OrderStateUtil {

    /**
     * 获得订单详情状态
     *
     * @return 订单详情状态提示
     */
    public static String getOrderDetailState(String order_state, String evostate, String code_state, String redeem_code) {
        String detail_state;
        switch (order_state) {
            case "0":
                detail_state = "订单取消";
                break;
            case "10":
                detail_state = "立即支付";
                break;
            case "20":
                // State "20" gives the use-now label only when code_state is "0" and a redeem code
                // is present; otherwise, with no break, control runs into case "30".
                if ("0".equals(code_state) && !LoLUtils.isEmpty(redeem_code)) {
                    detail_state = "立即使用";
                    break;
                }
                // 没有可用的兑换码时按 "30" 处理
            case "30":
                detail_state = "查看物流";
                break;
            case "40":
                // For "40", evostate "1" gives the completed label; any other value, null
                // included, gives the review-now label.
                if ("1".equals(evostate)) {
                    detail_state = "订单完成";
                }else {
                    detail_state = "现在评价";
                }

                break;
            // Unknown codes get the same label as "10".
            default:
                detail_state = "立即支付";
                break;
        }
        return detail_state;
    }

    public static String getOrderPayState(String state) {
        // The initial value covers states not listed, so an unknown code reads as unpaid.
        String order_state = "未支付";
        switch (state) {
            case "0"://订单关闭
            case "10"://未付款
                order_state = "未支付";
                break;
            case "20"://已付款未发货
            case "30"://已发货
            case "40"://已收货 (交易成功)
                order_state = "已支付";
                break;
        }
        return order_state;
    }


    public static String getOrderType(String type) {
        // Any type other than "1" yields the online label.
        String order_type = "线上订单";
        switch (type) {
            case "0"://线上订单
                order_type = "线上订单";
                break;
            case "1":
                order_type = "线下订单";
                break;
        }
        return order_type;

    }

    public static String getNewCode(String redeem_code) {
        String new_code;
        if (redeem_code == null) {
            new_code = "";
        } else {
            // Each full run of four characters gets a trailing space: "ABCDEFGHIJ" becomes "ABCD
            // EFGH IJ", while "ABCDEFGH" becomes "ABCD EFGH " with a trailing space.
            String regex = "(.{4})";
            new_code = redeem_code.replaceAll(regex, "$1 ");
        }
        return new_code;
    }


    public static String resetJSONObject(String json, String target_key) {
        String data = "data";
        // When the key is absent, it is inserted 3 characters past the first "data": for
        // {"data":{"a":1}}, indexOf is 2, so the cut is at 9, after {"data":{, giving
        // {"data":{"k":{},"a":1}}.
        if (!json.contains("\"" + target_key + "\":")) {
            int indexData = json.indexOf(data);
            int datalength = data.length();
            String cnHs = json.substring(0, indexData + datalength + 3);
            String hs = json.substring(indexData + datalength + 3);
            json = cnHs + "\"" + target_key + "\":{}," + hs;
        } else {
            // index points just past the key's opening quote, so index+length+2 is the first
            // character of the value when there is no space after the colon; for {"k":[],"x":1}
            // that is '[' at 5, and exactly two characters are replaced, giving {"k":{},"x":1}.
            int index = json.indexOf("\"" + target_key + "\":") + 1;
            int length = target_key.length();
            String cnHs = json.substring(0, index + length + 2);
            String hs = json.substring(index + length + 4);
            char c = json.charAt(index + length + 2);
            if (c != '{') {
                json = cnHs + "{}" + hs;
            }
        }
        return json;
    }
}
