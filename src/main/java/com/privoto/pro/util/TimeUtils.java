/*
 * Static helpers that turn a Date or a millisecond count into fixed-pattern text, and today's date
 * into an integer day key. Each call builds its own SimpleDateFormat or Calendar.
 */
package com.privoto.pro.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts and day keys, all in the device's default time zone.
 */
public class TimeUtils {

    /** For example "2024-01-15 08:30:05". */
    public static String formatDate(Date date) {
        // A new formatter is built for each call because SimpleDateFormat keeps internal state.
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** A millisecond timestamp as "2024-01-21 00:00", for example the leaderboard deadline. */
    public static String formatTime(Long millis) {
        // millis is unboxed for new Date, so a null argument throws NullPointerException.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    /**
     * Today as the number yyyyMMdd, for example 20240115. A later day always gives a larger
     * number, so a stored day can be compared with today.
     */
    public static int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) * 10000
                + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /** Same key as getCurrentDay; both leaderboard tabs store it under "SP_LEADER_BOARD_OPEN_LAST". */
    public static int getTodayKey() {
        return getCurrentDay();
    }
}
