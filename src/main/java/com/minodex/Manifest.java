package com.minodex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name kept under the app's own package; the string is matched exactly, so it
         * must not be changed here alone.
         */
        public static final String JPUSH_MESSAGE="com.minodex.permission.JPUSH_MESSAGE";
    }
}
