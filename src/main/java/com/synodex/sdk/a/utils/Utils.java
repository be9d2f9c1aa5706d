/*
 * Formats the current time in UTC whatever the default zone; a new formatter per call means no
 * SimpleDateFormat is shared between threads.
 */
package com.synodex.sdk.a.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Utils {

    /**
     * The time now in UTC, in a SimpleDateFormat pattern such as "yyyyMMddHHmmss".
     */
    public static String getTimeUTCStr(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
