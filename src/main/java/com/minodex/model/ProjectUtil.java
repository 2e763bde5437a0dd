package com.minodex.model;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.minodex.R;
import com.minodex.utils.OrderStateUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers shared by the network model and the screens: request JSON and its key, reply
 * clean-up before parsing, dates, star images and the input shake.
 */
public class ProjectUtil {

    private static final int[] STAR_IMAGES = {R.drawable.comments_star_0_0, R.drawable.comments_star_1_0,
            R.drawable.comments_star_2_0, R.drawable.comments_star_3_0, R.drawable.comments_star_4_0,
            R.drawable.comments_star_5_0};

    /**
     * Serialises every field, private ones included; null fields are left out.
     */
    public static String getJsonFromEntity(Object entity) {
        return new Gson().toJson(entity);
    }

    /**
     * Lower-case hex MD5 of the text, sent as the request's key.
     */
    public static String getMd5Password(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Makes the value of each named key an array, at any depth, so that it parses into a List:
     * "", null, false or {} become [], and an object keyed "0", "1"... becomes the array of its
     * values. Text that is not a JSON object comes back unchanged.
     */
    public static String resetJson(String json, String... keys) {
        JSONObject root;
        try {
            root = JSON.parseObject(json, Feature.OrderedField);
        } catch (JSONException e) {
            return json;
        }
        if (root == null) return json;
        for (String key : keys) {
            toArray(root, key);
        }
        return JSON.toJSONString(root);
    }

    private static void toArray(Object node, String key) {
        if (node instanceof JSONObject) {
            JSONObject object = (JSONObject) node;
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getKey().equals(key) && !(entry.getValue() instanceof JSONArray)) {
                    entry.setValue(asArray(entry.getValue()));
                } else {
                    toArray(entry.getValue(), key);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                toArray(item, key);
            }
        }
    }

    private static JSONArray asArray(Object value) {
        JSONArray array = new JSONArray();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (String index : object.keySet()) {
                if (!index.matches("\\d+")) return array;
            }
            array.addAll(new ArrayList<>(object.values()));
        }
        return array;
    }

    /**
     * Makes the key's value an object; see OrderStateUtil.resetJSONObject.
     */
    public static String resetJSONObject(String json, String key) {
        return OrderStateUtil.resetJSONObject(json, key);
    }

    /**
     * Replaces an empty array under the key, at any depth, with the given JSON (e.g. "{}").
     */
    public static String resetJSONArray(String json, String key, String replacement) {
        JSONObject root;
        try {
            root = JSON.parseObject(json, Feature.OrderedField);
        } catch (JSONException e) {
            return json;
        }
        if (root == null) return json;
        replaceEmptyArray(root, key, JSON.parse(replacement));
        return JSON.toJSONString(root);
    }

    /**
     * Makes the key's value an array, as resetJson does.
     */
    public static String resetJSONArray(String json, String key) {
        return resetJson(json, key);
    }

    private static void replaceEmptyArray(Object node, String key, Object replacement) {
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) node).entrySet()) {
                Object value = entry.getValue();
                if (entry.getKey().equals(key) && value instanceof JSONArray && ((JSONArray) value).isEmpty()) {
                    entry.setValue(replacement);
                } else {
                    replaceEmptyArray(value, key, replacement);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object item : (JSONArray) node) {
                replaceEmptyArray(item, key, replacement);
            }
        }
    }

    /**
     * Date picked in a TimePickerDialog, e.g. 2017-07-01.
     */
    public static String getDateToString(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Hour of the day picked in a TimePickerDialog, e.g. 08.
     */
    public static String getDateToHString(long millis) {
        return new SimpleDateFormat("HH", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Rating image for 0 to 5 stars.
     */
    public static int getStarImg(int mark) {
        return STAR_IMAGES[mark];
    }

    /**
     * Rating image of a comment, 0 to 5 stars.
     */
    public static int getCommentsStarImg(int mark) {
        return getStarImg(mark);
    }

    /**
     * Shakes a view sideways to point at an input that is missing or wrong.
     */
    public static void shakeAimation(View view) {
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(500);
        view.startAnimation(shake);
    }
}
