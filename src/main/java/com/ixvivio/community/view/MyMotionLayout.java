/*
 * The MotionLayout of a work's detail page, which collapses the picture as the page scrolls.
 */
package com.ixvivio.community.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class MyMotionLayout extends MotionLayout {

    public MyMotionLayout(Context context) {
        super(context);
    }

    public MyMotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyMotionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
