/*
 * Checkbox that draws no box graphic and never toggles itself on touch: a tap only delivers a
 * click to the listener set through setOnClickListener. The caller decides whether to change the
 * checked state and can call showAnimate to play a grow-in animation.
 */
package com.drabenix.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatCheckBox;

public class MyCheckBox extends AppCompatCheckBox {
    private View.OnClickListener onClickListener;

    ScaleAnimation scaleAnimation;

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
        setButtonDrawable(null);
        initAnimation();
    }

    private void initAnimation() {
        scaleAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setStartOffset(0);
        scaleAnimation.setDuration(300);
    }

    /**
     * This constructor skips initAnimation, so showAnimate creates the animation on first use.
     */
    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
        setButtonDrawable(null);
    }


    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.onClickListener = l;
    }

    public void showAnimate(){
        if(scaleAnimation==null)
            initAnimation();
        // Cancel and reset rewind the animation, so a repeat call restarts it from half size.
        scaleAnimation.cancel();
        scaleAnimation.reset();
        startAnimation(scaleAnimation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent is never called, so touch never toggles the checked state; returning
        // true while a listener is set claims the gesture, which lets the later ACTION_UP arrive.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (onClickListener != null) {
                    onClickListener.onClick(this);
                    return true;
                }
            default:
                break;
        }
        return onClickListener != null;
    }
}
