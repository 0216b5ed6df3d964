/*
 * A mutable static slot that any code in the process can read or write, starting as an empty
 * string.
 */
package com.dalronor.liveearthmap.utils;

/**
 * Ids shared across the app; native_id is cleared when the server stops the ads.
 */
public class ConstantsData {
    public static String native_id = "";
}
