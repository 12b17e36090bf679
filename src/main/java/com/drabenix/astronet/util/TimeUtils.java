/*
 * Computes the next reset moments in UTC: the next day, the next Monday, the first of next month
 * and the first of next quarter. It returns each one as a local date-time string. Each getter
 * shifts a Calendar back by its zone and DST offsets so its fields read as UTC, builds a
 * "year-month-dayT00:00" string, and passes it to setCurrentTime. setCurrentTime parses that
 * string as UTC and renders it in the device's zone. Day or month values past their range, such as
 * day 32 or month 13, are rolled forward by the lenient parser.
 */
package com.drabenix.astronet.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * UTC hour from which getDayTime moves the cutoff to the next day. As a static int it starts
     * at 0.
     */
    static int tempTime;


    public static String getDayTime(Context context) throws ParseException {
        String str = "";
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        // Example in UTC+8: a local 09:30 becomes 01:30, so year, month and day now hold the UTC
        // date.
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);

        //截止时间
        int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        // With tempTime at 0 the condition holds for every hour, so the result is always the next
        // UTC midnight; day + 1 on the 31st rolls into the next month when parsed.
        str = year + "-" + month + "-" + (hour_of_day >= tempTime ? (day + 1) : day) + "T00:00";
        return setCurrentTime(str, context);

    }

    public static String getWeekTime(Context context) throws ParseException {
        String str = "";
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int dayOfWeekIndex = cal.get(Calendar.DAY_OF_WEEK);
        int addTime = 1;
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so Sunday adds 1 and Monday (2) adds 7
        // to reach the following Monday.
        if (dayOfWeekIndex < 2) {
            addTime = 2 - dayOfWeekIndex;
        } else {
            // Saturday (7) adds 2; every branch lands on a Monday.
            addTime = 9 - dayOfWeekIndex;
        }
        str = cal.get(Calendar.YEAR) + "-" +
                (cal.get(Calendar.MONTH) + 1) + "-" +
                (cal.get(Calendar.DAY_OF_MONTH) + addTime) + "T00:00";
        return setCurrentTime(str, context);
    }

    public static String getMonth(Context context) throws ParseException {
        String str = "";
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int dayOfWeekIndex = cal.get(Calendar.DAY_OF_WEEK);
        String falg = "01";
        // MONTH is zero-based, so + 2 gives next month's number; in December it gives 13, which
        // parses as January of the next year.
        str = cal.get(Calendar.YEAR) + "-" +
                (cal.get(Calendar.MONTH) + 2) + "-" +
                falg + "T00:00";
        return setCurrentTime(str, context);
    }

    public static String getQuality(Context context) throws ParseException {
        String str = "";
        Calendar cal = Calendar.getInstance();
        int zoneOffset = cal.get(java.util.Calendar.ZONE_OFFSET);
        int dstOffset = cal.get(java.util.Calendar.DST_OFFSET);
        cal.add(java.util.Calendar.MILLISECOND, -(zoneOffset + dstOffset));
        int dayOfWeekIndex = cal.get(Calendar.DAY_OF_WEEK);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String one = "01";
        String two = "04";
        String three = "07";
        String four = "10";
        String date = "";
        // Each quarter maps to the first month of the next one; October to December wraps to
        // January, and the year is incremented.
        if (month >= 1 && month <= 3) {
            date = two;
        } else if (month >= 4 && month <= 6) {
            date = three;
        } else if (month >= 7 && month <= 9) {
            date = four;
        } else if (month >= 10 && month <= 12) {
            date = one;
            year = year + 1;
        }
        str = year + "-" +
                date + "-01" +
                "T00:00";
        return setCurrentTime(str, context);
    }

    public static String setCurrentTime(String time, Context context) throws ParseException {
        // The 'Z' in the pattern is a literal, which is why the caller's string gets "Z" appended
        // before parsing.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'");
        inputDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Instant instant = inputDateFormat.parse(time + "Z").toInstant();
        // Converts to the device's default zone: "2024-1-2T00:00" in UTC+8 becomes
        // "2024-01-02T08:00".
        LocalDateTime time1 = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        // LocalDateTime.toString leaves out zero seconds, so the output looks like "2024-01-02
        // 08:00".
        return time1.toString().replace("T", " ");
    }
}
