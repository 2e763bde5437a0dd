package com.minodex.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Time stamps for the insurance requests (sendTime and msgId).
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Current time as yyyyMMddHHmmss, the sendTime format the requests recommend.
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    /**
     * Unique message id: the current time to the millisecond followed by four random digits.
     */
    public static String get_msgId() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
        return time + String.format(Locale.CHINA, "%04d", new Random().nextInt(10000));
    }
}
