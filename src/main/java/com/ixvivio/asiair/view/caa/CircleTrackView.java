/*
 * Draws one thumb image on a circular track of 80dp radius around the view centre and lets the
 * user drag it round. Internally the angle is in screen degrees, with 0 to the right and growing
 * clockwise because y points down, so -90 is the top; getThumbAngle and setThumbAngle shift it by
 * 90 so callers see 0 at the top. A drag starts only when the press lands on the thumb while it is
 * enabled, and each move then recomputes the angle from the touch point, notifies the listener and
 * redraws.
 */
package com.ixvivio.asiair.view.caa;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.VibrateUtils;
import com.ixvivio.asiair.R;

public class CircleTrackView extends View {

    private float mCenterY;
    private float mCenterX;
    /**
     * Field initialisers run after the View constructor, so getContext() is already available
     * here.
     */
    private float mRadius = Dp2Px(getContext(), 80);//* 这里是圆环轨道的半径
    private float mThumbAngle = -90;//起始位置位于顶部
    private Drawable enableThumb;
    private Drawable disableThumb;
    private boolean mIsDragging = false;
    /**
     * Reported angle at the last haptic tick; a new tick fires once the angle is 5 degrees away
     * from it.
     */
    private float mVibrateAngle = 0F;
    private ThumbListener onThumbListener;
    private boolean thumbEnable = true;

    public CircleTrackView(Context context) {
        super(context);
        init(null);
    }

    public CircleTrackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircleTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ThumbListener getOnThumbListener() {
        return onThumbListener;
    }

    public void setOnThumbListener(ThumbListener onThumbListener) {
        this.onThumbListener = onThumbListener;
    }

    private void init(AttributeSet attrs) {
        // Width and height are still 0 here, so the centre stays at 0,0 until onSizeChanged sets
        // the real one.
        mCenterX = getWidth() / 2f;
        mCenterY = getHeight() / 2f;
        // 从xml自定义属性中读取默认小球图片
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleTrackView);

            // Both attributes are optional: if either is missing onDraw draws nothing, and without
            // the enabled image isTouchInsideIcon never reports a hit.
            int enableRes = a.getResourceId(R.styleable.CircleTrackView_thumbImageEnable, 0);
            if (enableRes != 0) {
                enableThumb = getResources().getDrawable(enableRes, null);
            }
            int disableRes = a.getResourceId(R.styleable.CircleTrackView_thumbImageDisable, 0);
            if (disableRes != 0) {
                disableThumb = getResources().getDrawable(disableRes, null);
            }
            a.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2f;
        mCenterY = h / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // At internal -90, cos is 0 and sin is -1, so the thumb sits one radius straight above the
        // centre.
        float thumbX = (float) (mCenterX + mRadius * Math.cos(Math.toRadians(mThumbAngle)));
        float thumbY = (float) (mCenterY + mRadius * Math.sin(Math.toRadians(mThumbAngle)));
        // 绘制拖动圆点
        if (enableThumb != null && disableThumb != null) {
            int drawableWidth = enableThumb.getIntrinsicWidth();
            int drawableHeight = enableThumb.getIntrinsicHeight();
            enableThumb.setBounds(0, 0, drawableWidth, drawableHeight);
            // Both images get the enabled image's intrinsic size.
            disableThumb.setBounds(0, 0, drawableWidth, drawableHeight);
            int enableBoundWidth = enableThumb.getBounds().width();
            int enableBoundHeight = enableThumb.getBounds().height();
            canvas.save();
            canvas.translate(thumbX, thumbY); // 移动到圆点位置
            // Rotating by angle + 90 keeps the image upright at the top and turns it with the
            // track, for example 90 degrees at the right-hand point (internal 0).
            canvas.rotate(mThumbAngle + 90);
            canvas.translate(-enableBoundWidth / 2, -enableBoundHeight / 2); // 调整到中心位置
            if (thumbEnable) enableThumb.draw(canvas);
            else disableThumb.draw(canvas);
            canvas.restore(); // 恢复画布状态
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The method returns true for every action, so this view keeps getting the
                // gesture's MOVE and UP events even when the press misses the thumb.
                if (thumbEnable && isTouchInsideIcon(touchX, touchY)) {
                    mIsDragging = true;
                    VibrateUtils.vibrate(10);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsDragging) {
                    return true; // 如果没有开始拖动，不处理移动事件
                }
                float deltaX = touchX - mCenterX;
                float deltaY = touchY - mCenterY;
                // atan2 gives -180 to 180 and negatives get 360 added: a touch straight above the
                // centre gives -90 and is stored as 270, and one straight left gives 180.
                mThumbAngle = (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
                // 处理角度为负数的情况
                if (mThumbAngle < 0) {
                    mThumbAngle += 360;
                }
                if (mThumbAngle > 360) {
                    mThumbAngle -= 360;
                }
                if (getOnThumbListener() != null) {
                    float thumbAngle = getThumbAngle();
                    getOnThumbListener().onAngleChange(thumbAngle);
                    // The ticks sit inside the listener check, so a drag with no listener set
                    // gives no vibration.
                    if (Math.abs(mVibrateAngle - thumbAngle) >= 5F) {
                        mVibrateAngle = thumbAngle;
                        VibrateUtils.vibrate(10);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 结束拖动
                mIsDragging = false;
                break;
        }

        return true;
    }

    public boolean ismIsDragging() {
        return mIsDragging;
    }

    public boolean isTouchInsideIcon(float touchX, float touchY) {
        // 检查触摸点是否在图标范围内
        if (enableThumb == null) return false;
        float thumbX = (float) (mCenterX + mRadius * Math.cos(Math.toRadians(mThumbAngle)));
        float thumbY = (float) (mCenterY + mRadius * Math.sin(Math.toRadians(mThumbAngle)));
        float distance = (float) Math.sqrt((touchX - thumbX) * (touchX - thumbX) + (touchY - thumbY) * (touchY - thumbY));
        // The hit radius is half the image width with integer division, so a 48px-wide image
        // accepts touches within 24px of the thumb centre.
        return distance <= enableThumb.getIntrinsicWidth() / 2;
    }

    public void setThumbEnable(boolean thumbEnable) {
        this.thumbEnable = thumbEnable;
        invalidate();
    }

    /**
     * Reports internal + 90, wrapped. Internal 180 (left) gives 270. Internal 270 (top, after a
     * drag) gives 0, as does any value from 359.95 up, which would print as 360.0.
     */
    public float getThumbAngle() {
        float angle = mThumbAngle + 90;
        if (angle < 0) {
            angle += 360;
        }
        if (angle >= 360) {
            angle -= 360;
        }
        if (angle >= 359.95f) {
            angle = 0;
        }
        return angle;
    }

    public void setThumbAngle(float thumbAngle) {
        // Inverse of getThumbAngle: 0 becomes internal -90 (top) and 90 becomes 0 (right); the
        // result can be negative, which drawing and getThumbAngle both handle.
        mThumbAngle = thumbAngle - 90;
        invalidate();
    }

    public static int Px2Dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 26px at
        // density 2.625 is about 9.9, plus 0.5, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int Dp2Px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding: 10dp at density 2.625 is 26.25, plus 0.5, truncated to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public interface ThumbListener {
        void onAngleChange(float newAngle);
    }
}
