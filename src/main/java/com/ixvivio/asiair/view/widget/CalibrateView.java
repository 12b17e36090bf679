/*
 * Shows two rotated rays over grey centre axes for two angles given in radians. setData converts
 * them to degrees, offsets the Y angle by 180 so it points the other way, and posts a redraw that
 * reads the pair under the same lock.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CalibrateView extends View {

    private double angleX = 0;
    private double angleY = 0;

    public CalibrateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setData(double angleX, double angleY) {
        synchronized(this) {
            // 弧度转角度
            this.angleX = angleX * 180 / 3.142;
            this.angleY = angleY * 180 / 3.142 + 180;
            postInvalidate();
        }

    }

    public Boolean hasData() {
        // True only when both stored angles are nonzero; because angleY is offset by 180, a Y
        // input of 0 still counts as nonzero.
        return angleX != 0 && angleY != 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            int width = getWidth();
            int height = getHeight();
            Paint paint = new Paint();

            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#80DCDCDC"));
            paint.setStrokeWidth(2);
            paint.setStyle(Paint.Style.FILL);

            canvas.drawLine(0f, 0.5f*height, width, 0.5f*height, paint);
            canvas.drawLine(0.5f*width, 0f, 0.5f*width, height, paint);

            // The rays are skipped when both angles are exact multiples of 90, for example inputs
            // of 0 and 0, which give 0 and 180.
            if ((angleX % 90) == 0 && (angleY % 90) == 0) {
                return;
            }

            paint.setStrokeWidth(5);
            paint.setColor(Color.parseColor("#3765FF"));

            canvas.save();
            // Canvas.rotate turns clockwise about the view centre, so the blue ray swings from the
            // right-pointing horizontal by angleX.
            canvas.rotate((float)angleX, 0.5f * width, 0.5f * height);
            canvas.drawLine(0.5f*width, 0.5f*height, width, 0.5f*height, paint);
            canvas.restore();

            canvas.save();
            canvas.rotate((float)angleY,0.5f * width, 0.5f*height);
            paint.setColor(Color.parseColor("#FF2D61"));
            canvas.drawLine(0.5f*width, 0.5f*height, width, 0.5f*height, paint);
            canvas.restore();
        }
    }
}
