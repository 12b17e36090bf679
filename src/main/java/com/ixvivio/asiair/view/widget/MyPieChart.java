/*
 * Draws a pie of selectable wedges around the view's pivot point and toggles a wedge's selection
 * when it is touched. onDraw sizes each wedge from its entry's share of the total, paints selected
 * wedges green at the full radius and the rest in translucent grey slightly smaller, and records
 * each entry's start and end angle on the entry. onTouchEvent relies on those recorded angles and
 * on the centre and radius fields set during drawing, so hit-testing matches correctly only after
 * a draw with the current entries. Angles are in degrees, measured clockwise from the positive x
 * axis, which is the convention drawArc uses.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixvivio.asiair.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPieChart extends View {
    private float centerX;
    private float centerY;
    /**
     * radius is the drawn size of unselected wedges and the limit for touches; sRadius is the
     * outer size used for selected wedges.
     */
    private float radius;
    private float sRadius;
    private Paint paint;
    /**
     * setPieEntries copies the given entry references into this list. getPieEntries returns the
     * list itself, so callers see the selection changes made by touches.
     */
    private List<PieEntry> pieEntries;
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyPieChart(Context context) {
        super(context);
        init();
    }

    public MyPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        pieEntries = new ArrayList<>();
        paint = new Paint();
        paint.setTextSize(DisplayUtil.sp2px(getContext(), 14));
        paint.setAntiAlias(true);
    }

    /**
     * A value of 0 makes onDraw compute the radius from the view size on the next draw.
     */
    public void setRadius(float s) {
        sRadius = s;
    }

    public void setPieEntries(List<PieEntry> pieEntries) {
        this.pieEntries.clear();
        this.pieEntries.addAll(pieEntries);
        invalidate();
    }

    public List<PieEntry> getPieEntries() {
        return this.pieEntries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float start = 0;
        float count = 0;
        for (int i = 0; i < pieEntries.size(); i++) {
            count += pieEntries.get(i).getNumber();
        }
        // The pivot defaults to the view's centre, so the pie is centred unless the pivot has been
        // moved.
        centerX = getPivotX();
        centerY = getPivotY();
        // Computed once and then kept in the field, so a later size change keeps the first radius.
        // For a 300 by 200 view it is 200 / 2 = 100.
        if (sRadius == 0) {
            sRadius = (getWidth() > getHeight() ? getHeight() : getWidth()) / 2;
        }

        // Unselected wedges are drawn 3dp smaller, which makes a selected wedge stand out beyond
        // the rest.
        radius = sRadius - DisplayUtil.dip2px(getContext(), 3.0f);
        for (int i = 0; i < pieEntries.size(); i++) {
            float sweep;
            // With a zero or negative total, each wedge gets an equal share by integer division.
            // For example, 7 entries get 51 degrees each and 3 degrees remain unfilled.
            if (count <= 0) {
                sweep = 360 / pieEntries.size();
            } else {
                // Otherwise wedges are proportional: numbers 1, 1 and 2 give 90, 90 and 180
                // degrees.
                sweep = pieEntries.get(i).getNumber() / count * 360f;
            }
            if (pieEntries.get(i).isSelected()) {
                paint.setColor(Color.parseColor("#259B24"));
            } else {
                paint.setColor(Color.parseColor("#1ADCDCDC"));
            }
            RectF rectF = new RectF(centerX - (pieEntries.get(i).isSelected() ? sRadius : radius), centerY - (pieEntries.get(i).isSelected() ? sRadius : radius), centerX + (pieEntries.get(i).isSelected() ? sRadius : radius), centerY + (pieEntries.get(i).isSelected() ? sRadius : radius));
            // Moving the start forward by 0.5 and trimming the sweep by 0.5 leaves a half-degree
            // gap between neighbouring wedges. useCenter true draws a filled wedge rather than an
            // arc band.
            canvas.drawArc(rectF, start + 0.5f, sweep - 0.5f, true, paint);
            paint.setColor(Color.parseColor("#DCDCDC"));
            // The label sits above the centre at 70% of the inner radius, shifted left by a third
            // of the text size. It is redrawn after each wedge, so it stays on top.
            canvas.drawText("N", centerX - paint.getTextSize() / 3, centerY - radius * 0.7f, paint);
            // start += sweep both stores this entry's end angle and advances start, so each
            // entry's range begins where the previous one ended.
            pieEntries.get(i).setStartC(start);
            pieEntries.get(i).setEndC(start += sweep);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined, so a touch toggles at once without waiting for the finger
        // to lift.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float touchX = event.getX();
            float touchY = event.getY();

            // Compares squared distances, so no square root is needed. The limit is the smaller
            // unselected radius, so the outer rim of a selected wedge does not respond.
            if (Math.pow(touchX - centerX, 2) + Math.pow(touchY - centerY, 2) <= Math.pow(radius, 2)) {

                float touchAngle = getSweep(touchX, touchY);
                for (int i = 0; i < pieEntries.size(); i++) {
                    // Half-open ranges keep a touch on a shared boundary from matching two
                    // entries. A touch in the half-degree gap belongs to the entry whose wedge
                    // follows the gap.
                    if (touchAngle >= pieEntries.get(i).getStartC() && touchAngle < pieEntries.get(i).getEndC()) {
                        Boolean selected = !pieEntries.get(i).isSelected();
                        pieEntries.get(i).setSelected(selected);
                        if (listener != null) {
                            listener.onItemClick(i, selected);
                        }
                    }
                }

                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Turns a touch point into its clockwise angle from the positive x axis, between 0 and 360
     * degrees. atan of |dy|/|dx| gives 0 to 90 degrees, and the signs of dx and dy pick the
     * quadrant; screen y grows downward, so dy >= 0 means below the centre. A touch 10px left of
     * and 10px below the centre gives k = 1 and atan 45, and the second branch returns 135. A
     * touch exactly at the centre gives 0/0, a NaN angle that no entry's range matches.
     */
    private float getSweep(float mTouchX, float mTouchY) {
        float dx = mTouchX - centerX;
        float dy = mTouchY - centerY;
        float tran = Math.abs(dx);
        double k = Math.abs(dy) / tran;
        double angle = Math.atan(k);
        double touchAngle = Math.toDegrees(angle);
        float finalAngle = 0;
        if (dx >= 0 && dy >= 0) {//第一象限
            finalAngle = (float) touchAngle;
        } else if (dx <= 0 && dy >= 0) {//第二象限
            finalAngle = 180 - (float) touchAngle;
        } else if (dx <= 0 && dy <= 0) {//第三象限
            finalAngle = 180 + (float) touchAngle;
        } else {//第四象限
            finalAngle = 360 - (float) touchAngle;
        }
        return finalAngle;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Boolean selected);
    }

    /**
     * startC and endC are written by onDraw and read by the touch handling; number sets the wedge
     * size, and touches flip selected.
     */
    public static class PieEntry {
        private float startC;
        private float endC;
        private float number;
        private boolean selected;

        public PieEntry(float number, boolean selected) {
            this.number = number;
            this.selected = selected;
        }

        public float getStartC() {
            return startC;
        }

        public void setStartC(float startC) {
            this.startC = startC;
        }

        public float getEndC() {
            return endC;
        }

        public void setEndC(float endC) {
            this.endC = endC;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public float getNumber() {
            return number;
        }

        public void setNumber(float number) {
            this.number = number;
        }
    }
}
