package com.milarel.wlhy.driver.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters in upper case, for plate and ID numbers.
 */
public class Transformation extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
