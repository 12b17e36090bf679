package com.ixvivio.community.util.datapick;

/**
 * Receives the date chosen in a date picker; the month counts from 1.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
