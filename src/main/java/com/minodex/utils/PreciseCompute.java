package com.minodex.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic done in BigDecimal, so results carry no binary rounding error.
 */
public final class PreciseCompute {

    private PreciseCompute() {
    }

    /**
     * a - b
     */
    public static double sub(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
