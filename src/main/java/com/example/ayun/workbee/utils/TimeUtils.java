package com.example.ayun.workbee.utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /** Milliseconds of a UTC time written as yyyy-MM-dd'T'HH:mm:ss'Z'; 0 when it can't be read. */
    public static long zToUtc(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = format.parse(time, new ParsePosition(0));
        return date == null ? 0 : date.getTime();
    }
}
