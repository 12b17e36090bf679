/*
 * Draws three concentric white rings in the centre of the padded area, with radii r/6, r and 6r,
 * where r is the radius held in mPoint. setPointRadius stores a new r and redraws; until it is
 * called, the rings use the radius mPoint was constructed with.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixvivio.asiair.entity.Point;

/**
 *  极轴校准指示器
 */
public class PaPointView extends View {

    private Point mPoint = new Point(0);

    public PaPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int mPadding = (int) (getWidth() * 0.1);//canvas的可绘制区偏移量
        int canvasWidth = getWidth() - 2 * mPadding;//实际可绘制区域宽度
        int canvasHeight = getHeight() - 2 * mPadding;//实际可绘制区域高度
        if (mPoint != null) {
            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);                  //设置画笔为抗锯齿
            mPaint.setColor(Color.parseColor("#FFFFFF"));   //画笔颜色——白色
            mPaint.setStrokeWidth(2);                   //设置画笔宽度为2.0px
            mPaint.setStyle(Paint.Style.STROKE);        //设置画笔模式为描边
            //画点
            float cx = (float) (mPadding + 0.5 * canvasWidth);
            float cy = (float) (mPadding + 0.5 * canvasHeight);
            canvas.drawCircle(cx, cy, mPoint.getRadius(), mPaint);
            canvas.drawCircle(cx, cy, mPoint.getRadius()/6.0F, mPaint);
            canvas.drawCircle(cx, cy, mPoint.getRadius()*6, mPaint);
        }
        super.onDraw(canvas);
    }

    /**
     * Calls invalidate, so it must run on the UI thread; being package-private, only classes in
     * this package can change the radius.
     */
    void setPointRadius(int radius){
        mPoint.setRadius(radius);
        invalidate();
    }
}
