// Stand-in for RangeSeekBar (not served by any registry): one thumb of a RangeSeekBar, with its value and look.
package com.jaygoo.widget;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    float progress;
    Drawable thumb;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public float getProgress() {
        return progress;
    }

    /** The value, kept inside the bounds set by RangeSeekBar.setRangeMoveLeft. */
    public float getLimmitProgress() {
        return rangeSeekBar.limit(this, progress);
    }

    public void setThumbDrawableId(int id) {
        thumb = ContextCompat.getDrawable(rangeSeekBar.getContext(), id);
        rangeSeekBar.invalidate();
    }
}
