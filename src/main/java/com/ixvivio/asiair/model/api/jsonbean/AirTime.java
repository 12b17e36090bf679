/*
 * Packs a local date-time into an immutable value. The constructor sets every field, and the class
 * exposes only getters.
 */
package com.ixvivio.asiair.model.api.jsonbean;

/**
 * Local date and time of the phone with its time zone id, sent as the param of pi_set_time.
 */
public class AirTime {
    private int year;
    /**
     * No field is range-checked, so an invalid value such as mon 13 or sec 60 is kept exactly as
     * passed.
     */
    private int mon;
    private int day;
    private int hour;
    private int min;
    private int sec;
    /**
     * time_zone keeps its snake_case name, which a serializer that matches on field names writes
     * out as the key.
     */
    private String time_zone;

    public AirTime(int year, int mon, int day, int hour, int min, int sec, String time_zone) {
        this.year = year;
        this.mon = mon;
        this.day = day;
        this.hour = hour;
        this.min = min;
        this.sec = sec;
        this.time_zone = time_zone;
    }

    public int getYear() {
        return year;
    }

    public int getMon() {
        return mon;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSec() {
        return sec;
    }

    public String getTime_zone() {
        return time_zone;
    }
}
