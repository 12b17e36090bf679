/*
 * Defines a vertical pager whose page-change animation always lasts 800 ms with deceleration, and
 * which never intercepts touches from its children. Both constructors swap the parent's private
 * scroller by reflection right after super construction. From then on, every smooth page scroll
 * goes through MyScroller.startScroll. A position listener can be stored through
 * setOnPositionListener.
 */
package com.ixvivio.community.nextpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.yc.pagerlib.pager.VerticalViewPager;

import java.lang.reflect.Field;

public class MyViewpager extends VerticalViewPager {
    boolean isScroll;

    public MyViewpager(Context context) {
        super(context);
        setMyScroller();
    }

    // 通过反射替换 VerticalViewPager 的 mScroller，固定滚动时长
    private void setMyScroller() {
        try {
            Class<?> viewpager = VerticalViewPager.class;
            Field scroller = viewpager.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            // If the field lookup or assignment fails, the exception is only printed, and the
            // parent's own scroller and durations stay in place.
            scroller.set(this, new MyScroller(getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMyScroller();
    }

    private double startY;
    private double endY;
    OnVpPositionListener onPositionListener;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public class MyScroller extends Scroller {
        public MyScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The caller's duration is discarded, so short flings and multi-page jumps both
            // animate for 800 ms.
            super.startScroll(startX, startY, dx, dy, 800);
        }
    }

    public void setOnPositionListener(OnVpPositionListener listener) {
        this.onPositionListener = listener;
    }

    interface OnVpPositionListener {
        void setPosition(int position);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent i) {
        // Always false, so a child that consumes a gesture keeps it and the pager cannot take it
        // over.
        return false;
    }
}
