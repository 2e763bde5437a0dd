package com.minodex.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed letters upper-case while allCaps is true; the text itself keeps the typed case.
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final boolean allCaps;

    public AllCapTransformationMethod(boolean allCaps) {
        this.allCaps = allCaps;
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return allCaps ? UPPER : LOWER;
    }
}
