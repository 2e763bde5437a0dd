package com.minodex.lib.lib.Utils;

import java.util.regex.Pattern;

public final class VerificationUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private VerificationUtils() {
    }

    /**
     * true for an 11-digit mainland China mobile number (1, then 3-9, then nine digits).
     */
    public static boolean matcherPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
