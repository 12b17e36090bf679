package com.ixvivio.community.util.datapick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel of consecutive numbers, as the date picker's year, month and day columns use it.
 */
public class NumberWheelView extends NumberPicker {
    public NumberWheelView(Context context) {
        super(context);
    }

    public NumberWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
