/*
 * Logs the Y position of every touch event that reaches this shimmer list, then dispatches the
 * event normally, so touch handling itself is unchanged.
 */
package com.ixvivio.community.nextpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.valsanor.basemode.log.PLog;

public class MyShimmerRecy extends ShimmerRecyclerView {
    public MyShimmerRecy(Context context) {
        super(context);
    }

    public MyShimmerRecy(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyShimmerRecy(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Logs at error level on every event, including each move, with the view-relative Y first
        // and the screen-relative raw Y after a newline.
        PLog.INSTANCE.e("滑动"+ev.getY()+"\n"+ev.getRawY());
        return super.dispatchTouchEvent(ev);
    }
}
