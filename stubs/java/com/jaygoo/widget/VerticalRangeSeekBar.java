// Stand-in for RangeSeekBar (not served by any registry): a RangeSeekBar laid out bottom to top.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float fractionAt(MotionEvent event) {
        float usable = getHeight() - getWidth();
        return usable <= 0 ? 0 : (getHeight() - getWidth() / 2f - event.getY()) / usable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // the horizontal bar turned a quarter, so that it starts at the bottom
        canvas.save();
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        drawBar(canvas, getHeight(), getWidth());
        canvas.restore();
    }
}
