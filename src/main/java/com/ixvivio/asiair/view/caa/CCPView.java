/*
 * Pairs a draggable target thumb on a circular track with a pointer and a label that show the
 * camera's current angle. A thumb drag and each setter all report to the angle listener, along
 * with whether the thumb and camera angles agree to one decimal place.
 */
package com.ixvivio.asiair.view.caa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvivio.asiair.R;

public class CCPView extends ConstraintLayout {
    private CircleTrackView circleTrackView;
    private TextView textAngle;
    private ImageView anglePointer;
    /**
     * Replaced by 0 during construction; no listener is set yet then, so that call fires no
     * callback.
     */
    private float mCameraAngle = -90;
    private AngleChangeListener onAngleChangeListener;

    public CCPView(Context context) {
        super(context);
        initView(context);
    }


    public CCPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CCPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AngleChangeListener getOnAngleChangeListener() {
        return onAngleChangeListener;
    }

    public void setOnAngleChangeListener(AngleChangeListener onAngleChangeListener) {
        this.onAngleChangeListener = onAngleChangeListener;
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.caa_control_panel_layout, this, true);
        circleTrackView = (CircleTrackView) root.findViewById(R.id.circleTrackView);
        textAngle = root.findViewById(R.id.textAngle);
        anglePointer = root.findViewById(R.id.anglePointer);
        circleTrackView.setOnThumbListener(new CircleTrackView.ThumbListener() {
            @Override
            public void onAngleChange(float thumbAngle) {
                if (getOnAngleChangeListener() != null) {
                    // Drag updates pass the reported thumb angle, which runs from 0 to 360 with 0
                    // at the top.
                    getOnAngleChangeListener().onAngleChange(thumbAngle, isSameAngle(mCameraAngle, thumbAngle));
                }
            }
        });
        setCameraAngle(0);
        // External 0 puts the thumb at the top of the track.
        setThumbAngle(0);
    }

    public void setThumbEnable(Boolean enabled) {
        circleTrackView.setThumbEnable(enabled);
    }

    public float getThumbAngle() {
        return circleTrackView.getThumbAngle();
    }

    /**
     * Programmatic moves notify the listener just as a drag does.
     */
    public void setThumbAngle(float thumbAngle) {
        circleTrackView.setThumbAngle(thumbAngle);
        if (getOnAngleChangeListener() != null) {
            getOnAngleChangeListener().onAngleChange(thumbAngle, isSameAngle(mCameraAngle, thumbAngle));
        }
    }

    public void setCameraAngle(float angle) {
        mCameraAngle = angle;
        anglePointer.setRotation(angle);
        // The label uses one decimal, so 12.34 shows "12.3°", while the pointer rotates by the raw
        // value.
        textAngle.setText(String.format("%.1f°", angle));
        if (getOnAngleChangeListener() != null) {
            // A null newAngle means only the camera angle changed and the thumb target did not.
            getOnAngleChangeListener().onAngleChange(null, isSameAngle(mCameraAngle, getThumbAngle()));
        }
    }

    public boolean isInTouchRegion(MotionEvent event) {
        // 获取事件的坐标
        int[] location = new int[2];
        circleTrackView.getLocationOnScreen(location);
        float x = event.getRawX() - location[0];
        float y = event.getRawY() - location[1];
        // During a drag every event counts as in the region, even once the finger leaves the
        // thumb. The coordinates are converted from screen space into the track view's own
        // frame.
        return circleTrackView.ismIsDragging() || circleTrackView.isTouchInsideIcon((int) x, (int) y);
    }

    /**
     * Compares rounded strings, so 12.34 and 12.3 match, while 12.36 rounds to 12.4 and does not.
     */
    private boolean isSameAngle(float mCameraAngle, float thumbAngle) {
        //保留一位小数
        String formatCA = String.format("%.1f", mCameraAngle);
        String formatTA = String.format("%.1f", thumbAngle);
        return formatCA.equals(formatTA);
    }

    public interface AngleChangeListener {
        void onAngleChange(Float newAngle, Boolean whetherSameAngle);
    }
}
