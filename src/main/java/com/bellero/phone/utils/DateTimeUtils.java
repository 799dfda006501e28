package com.bellero.phone.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd */
    public static String getYMD(Date date) {
        return format("yyyy-MM-dd", date);
    }

    /** yyyy */
    public static String getYear(Date date) {
        return format("yyyy", date);
    }

    /** MM */
    public static String getMonth(Date date) {
        return format("MM", date);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or with a T) as MM-dd HH:mm; text in another form comes back as it is. */
    public static String getMDHmDate(String dateTime) {
        if (dateTime == null) return "";
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(dateTime.replace('T', ' '));
            return format("MM-dd HH:mm", date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
