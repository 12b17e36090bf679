package com.drabenix.astronet.view.subImgView;

import android.graphics.RectF;

/**
 * The label of a drawn marked object: its text box, the marked object, the view point of its
 * centre and the offset of the text from that point.
 */
public class CircleMarkedLevel {
    public RectF rectF;
    public CircleMarked circleMarked;
    public float offestX;
    public float offestY;
    public float x;
    public float y;
}
