/*
 * Draws a pie-style progress indicator: a full circle in totalColor with a red wedge over it whose
 * sweep is progress times 360 degrees, starting at the top and running clockwise. setProgress
 * stores the value and schedules a redraw from any thread.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvivio.asiair.R;

public class PieProgressView extends View {
    /**
     * A fraction where 1 means a full circle, so 0.25 sweeps 90 degrees; the value is not clamped
     * here.
     */
    private float progress;//整体进度情况
    private int totalColor, partColor;//总体颜色和进度条颜色
    private Paint mPaint;

    public PieProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progress = 0;
        totalColor = getResources().getColor(R.color.color_dcdcdc_white);
        partColor = Color.parseColor("#FF0000");
        mPaint = new Paint();
    }

    //传递进度值
    public void setProgress(float progress) {
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float center_x = width / 2f;
        float center_y = height / 2f;
        //获取圆形的半径，控件是长方形时，会取短边
        float radius = Math.min(center_x, center_y);

        // 先画总体的，以总体的作为形状
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(totalColor);

        // The circle is drawn first so the wedge, which shares its bounds, sits on top; the arc
        // starts at 270 degrees, which is the top in Canvas angles, and useCenter true closes it
        // into a wedge.
        canvas.drawCircle(center_x, center_y, radius, mPaint);
        // 画进度
        mPaint.setColor(partColor);
        // 左上右下
        RectF rect = new RectF(center_x-radius, center_y-radius, center_x+radius, center_y+radius);
        // 起点设为顶部 ，旋转270
        canvas.drawArc(rect, 270, progress*360, true, mPaint);
    }
}
