package com.lorrelor.sidekick.util;

/**
 * Parses the string values of a push bundle. A missing or malformed value never throws: it gives
 * the fallback (-1 unless one is passed).
 */
public class PushParser {

    /**
     * The numeric push "type": 1 challenge invite, 2 badge, 3 and 4 challenge, 5 notification
     * counters; -1 for none.
     */
    public static int getPushType(String type) {
        return parseInt(type);
    }

    public static int parseInt(String value) {
        return parseIntOrDefault(value, -1);
    }

    public static int parseIntOrDefault(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static long parseLong(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
