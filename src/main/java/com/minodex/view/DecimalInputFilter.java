package com.minodex.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Accepts an edit only if the resulting number has at most maxIntegerDigits before the point and
 * maxDecimalDigits after it.
 */
public class DecimalInputFilter implements InputFilter {

    private final Pattern pattern;

    public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
        pattern = Pattern.compile("\\d{0," + maxIntegerDigits + "}(\\.\\d{0," + maxDecimalDigits + "})?");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
