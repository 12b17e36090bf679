package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RadioGroup;

/**
 * A RadioGroup that can be locked: while the intercept is enabled, touches never reach the
 * buttons, and the callback is told about each press (to explain why nothing changes).
 */
public class MyRadioGroup extends RadioGroup {

    private boolean enableIntercept = false;
    private InterceptCallback interceptCallback;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableIntercept(boolean enableIntercept) {
        this.enableIntercept = enableIntercept;
    }

    public void setInterceptCallback(InterceptCallback interceptCallback) {
        this.interceptCallback = interceptCallback;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (enableIntercept) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN && interceptCallback != null) {
                interceptCallback.onIntercept();
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface InterceptCallback {
        void onIntercept();
    }
}
