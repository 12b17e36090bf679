/*
 * Immutable holder of a year, month and day, each set once by the constructor; nothing checks that
 * they form a real date.
 */
package com.ixvivio.community.util.datapick;

import java.util.Calendar;

/**
 * A calendar date whose month counts from 1.
 */
public class DateEntity {
    private final int year;
    private final int month;
    private final int day;

    public DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity today() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January gives 0 + 1 = 1.
        return new DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
