/*
 * Scroll container that stops intercepting touches that are on the circular control panel's thumb
 * or part of a drag already under way, so vertical scrolling does not take over the thumb drag.
 */
package com.ixvivio.asiair.view.caa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.ixvivio.asiair.R;

public class CaaScrollView extends ScrollView {
    private CCPView ccp;

    public CaaScrollView(Context context) {
        super(context);
        init();
    }


    public CaaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CaaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Child views are not yet attached while a constructor runs during layout inflation, so
        // this can return null and is retried on the first intercepted touch.
        ccp = findViewById(R.id.ccp_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ccp == null) {
            init();
        }
        if (ccp.isInTouchRegion(ev)) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }
}
