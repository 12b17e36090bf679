/*
 * Draws a red crosshair with four concentric circles, fitted to a rectangle that follows the
 * transform of the image under it. setMatrix maps the view bounds through the given matrix, or
 * restores plain bounds for null, and then redraws. onDraw centres the lines and circles on that
 * rectangle.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixvivio.asiair.util.LogUtil;

public class CrossHairView extends View {
    private RectF mDispalyRect ;
    private Matrix mMatrix = new Matrix();
    public CrossHairView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        // This runs in the constructor before layout, when width and height are still 0, so the
        // rectangle stays empty until setMatrix is called.
        mDispalyRect = new RectF(0, 0, this.getWidth(), this.getHeight());
    }
    /**
     * 外部设置变换矩阵。
     *
     * @param matrix ：变换矩阵。
     */
    public void setMatrix(Matrix matrix) {
        if(matrix==null){
            mMatrix.reset();
            mDispalyRect.left=0;
            mDispalyRect.top=0;
            mDispalyRect.right = this.getWidth();
            mDispalyRect.bottom = this.getHeight();
        }else {
            mMatrix.set(matrix);
            RectF rt = new RectF(0, 0, this.getWidth(), this.getHeight());
            // mapRect stores the axis-aligned bounds of the mapped rectangle. For example, a scale
            // of 2 about the origin turns a 400x300 view into (0,0,800,600).
            mMatrix.mapRect(rt);
            LogUtil.d("PreviewFragment", rt.toShortString());
            mDispalyRect = rt;
        }
        // invalidate() must be called on the UI thread, unlike postInvalidate.
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (this) {
            float height = mDispalyRect.height();
            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#FF0000"));
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(mDispalyRect.left, mDispalyRect.centerY(), mDispalyRect.right, mDispalyRect.centerY(), paint);
            canvas.drawLine(mDispalyRect.centerX(), mDispalyRect.top, mDispalyRect.centerX(), mDispalyRect.bottom, paint);

            // The radii are fractions of the rectangle height; for a height of 500 they are 25,
            // 50, 100 and 200.
            canvas.drawCircle(mDispalyRect.centerX(),mDispalyRect.centerY(),height/20,paint);
            canvas.drawCircle(mDispalyRect.centerX(), mDispalyRect.centerY(), height / 10, paint);
            canvas.drawCircle(mDispalyRect.centerX(), mDispalyRect.centerY(), height / 5, paint);
            canvas.drawCircle(mDispalyRect.centerX(), mDispalyRect.centerY(), (float) (height / 2.5), paint);
        }
    }
}
