/*
 * Shows a date dialog whose month and day wheels narrow as the year and month change, so no date
 * after today can be picked. The constructor inflates the wheel layout once and fixes the year
 * range at 1900 to the current year. updateDays runs at start and on each year or month change,
 * and recomputes the month and day maxima from the current wheel values. setDefaultValue sets
 * year, month and day in that order, calling updateDays between them. show wraps the same binding
 * in an AlertDialog whose OK button reads the three wheels.
 */
package com.ixvivio.community.util.datapick;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.ixvivio.community.databinding.WheelPickerDateBinding;

import java.util.Calendar;

/**
 * A dialog of year, month and day wheels (layout wheel_picker_date) for dates up to today; the
 * confirm button hands the chosen date to the OnDatePickedListener.
 */
public class BirthdayPicker {
    private final Activity activity;
    private final WheelPickerDateBinding binding;
    private OnDatePickedListener onDatePickedListener;

    public BirthdayPicker(Activity activity) {
        this.activity = activity;
        this.binding = WheelPickerDateBinding.inflate(activity.getLayoutInflater());
        DateEntity today = DateEntity.today();
        binding.wheelPickerDateYearWheel.setMinValue(1900);
        binding.wheelPickerDateYearWheel.setMaxValue(today.getYear());
        binding.wheelPickerDateMonthWheel.setMinValue(1);
        binding.wheelPickerDateMonthWheel.setMaxValue(12);
        binding.wheelPickerDateDayWheel.setMinValue(1);
        // Only year and month changes recompute the ranges; the day wheel limits no other wheel,
        // so it has no listener.
        binding.wheelPickerDateYearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        binding.wheelPickerDateMonthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        updateDays();
    }

    private void updateDays() {
        Calendar now = Calendar.getInstance();
        // A year at or past the current one counts as this year, so its month wheel ends at the
        // current month.
        boolean thisYear = binding.wheelPickerDateYearWheel.getValue() >= now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1: in March the maximum is 3.
        binding.wheelPickerDateMonthWheel.setMaxValue(thisYear ? now.get(Calendar.MONTH) + 1 : 12);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() resets every field first, then the date is set to day 1 of the chosen month,
        // with the 1-based wheel month turned back to Calendar's 0-based one.
        calendar.set(binding.wheelPickerDateYearWheel.getValue(), binding.wheelPickerDateMonthWheel.getValue() - 1, 1);
        // The length of the chosen month: February 2024 gives 29, February 2023 gives 28.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (thisYear && binding.wheelPickerDateMonthWheel.getValue() == now.get(Calendar.MONTH) + 1) {
            // In the current month the day wheel also ends at today, so on the 10th it runs from 1
            // to 10.
            maxDay = Math.min(maxDay, now.get(Calendar.DAY_OF_MONTH));
        }
        binding.wheelPickerDateDayWheel.setMaxValue(maxDay);
    }

    public void setOnDatePickedListener(OnDatePickedListener onDatePickedListener) {
        this.onDatePickedListener = onDatePickedListener;
    }

    public void setDefaultValue(int year, int month, int day) {
        binding.wheelPickerDateYearWheel.setValue(year);
        // NumberPicker clamps each value to its range at the moment it is set, so each range is
        // updated before the next wheel is set; day 31 is kept only if the chosen month has 31
        // days.
        updateDays();
        binding.wheelPickerDateMonthWheel.setValue(month);
        updateDays();
        binding.wheelPickerDateDayWheel.setValue(day);
    }

    public void show() {
        View root = binding.getRoot();
        new AlertDialog.Builder(activity)
                .setView(root)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no listener set, OK just closes the dialog.
                    if (onDatePickedListener != null) {
                        onDatePickedListener.onDatePicked(binding.wheelPickerDateYearWheel.getValue(),
                                binding.wheelPickerDateMonthWheel.getValue(), binding.wheelPickerDateDayWheel.getValue());
                    }
                })
                .show();
    }
}
