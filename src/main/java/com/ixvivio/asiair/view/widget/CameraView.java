/*
 * Overlays guide-star markers on the camera image, with all positions given as fractions of the
 * view size. drawStar sets the main star square, setDrawCross an optional crosshair, and
 * drawMultiStar a list of extra stars; each stores its values and posts a redraw. onDraw draws the
 * square in solid green or dotted yellow, adds the crosshair only in the solid case, and draws a
 * circle for each non-null multi-star entry.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvivio.asiair.entity.GuideMultiStarBean;
import com.ixvivio.asiair.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends AppCompatImageView {
    /**
     * Half the side of the star square in pixels, 5dp by default.
     */
    private int dx = 0;
    /**
     * Negative scales hide the star square until drawStar supplies values of 0 or more.
     */
    private double xScale = -1;
    private double yScale = -1;

    private boolean needDrawCross;
    private boolean useDottedLine;
    private boolean isGuiding;
    private double crossXScale = -1;
    private double crossYScale = -1;

    private List<GuideMultiStarBean> multiList = new ArrayList<>();


    public void drawMultiStar(List<GuideMultiStarBean> list) {
        // The list reference is kept as given and must not be null, since onDraw reads its size.
        this.multiList = list;
        postInvalidate();
    }

    public void drawStar(double xScale, double yScale) {
        drawStar(xScale, yScale, false);
    }

    public void drawStar(double xScale, double yScale, boolean useDottedLine) {
        this.xScale = xScale;
        this.yScale = yScale;
        this.useDottedLine = useDottedLine;
        postInvalidate();
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dx = Dp2Px(context, 5);
    }

    public void setUseDottedLine(boolean useDottedLine) {
        this.useDottedLine = useDottedLine;
        postInvalidate();
    }

    public void setDx(double prefix) {
        // dx is based on the current width, so before layout, when getWidth() is 0, dx becomes 0.
        // For example, 0.02 on a 1000px view gives 20px.
        dx = (int) ( prefix * getWidth());
        LogUtil.i("setDx",dx+"");
    }

    public void setDrawCross(boolean needDrawCross, double crossXScale, double crossYScale,boolean isGuiding) {
        this.needDrawCross = needDrawCross;
        // The cross coordinates and the guiding flag change only when the cross is enabled.
        if (needDrawCross) {
            this.crossXScale = crossXScale;
            this.crossYScale = crossYScale;
            this.isGuiding =isGuiding;
        }
        postInvalidate();
    }
    private Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (xScale >= 0 && yScale >= 0 && !useDottedLine) {
            // The shared paint is reset in each block so that a dash effect from an earlier draw
            // does not carry over.
            paint.reset();
            paint.setColor(Color.parseColor("#00FF00"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);

            canvas.drawRect((float) (xScale * getWidth() - dx), (float) (yScale * getHeight() - dx), (float) (xScale * getWidth() + dx), (float) (yScale * getHeight() + dx), paint);

            if (needDrawCross) {
                // While guiding, the cross keeps the solid green paint set for the square;
                // otherwise it turns dotted yellow.
                if (isGuiding) {
                    paint.setColor(Color.parseColor("#00FF00"));
                } else {
                    DashPathEffect dash = new DashPathEffect(new float[]{1, 2}, 1);
                    paint.setAntiAlias(true);
                    paint.setPathEffect(dash);
                    paint.setColor(Color.parseColor("#FFFF00"));
                }

                Path path = new Path();
                path.moveTo(0, (float) (crossYScale * getHeight()));
                path.lineTo(getWidth(), (float) (crossYScale * getHeight()));
                canvas.drawPath(path, paint);

                // The path still holds the horizontal segment, so this second draw strokes both
                // lines.
                path.moveTo((float) (crossXScale * getWidth()), 0);
                path.lineTo((float) (crossXScale * getWidth()), getHeight());
                canvas.drawPath(path, paint);
            }
        } else if (xScale >= 0 && yScale >= 0 && useDottedLine) {
            paint.reset();
            paint.setColor(Color.parseColor("#FFFF00"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2f);
            DashPathEffect dash = new DashPathEffect(new float[]{1, 2}, 1);
            paint.setAntiAlias(true);
            paint.setPathEffect(dash);

            canvas.drawRect((float) (xScale * getWidth() - dx), (float) (yScale * getHeight() - dx), (float) (xScale * getWidth() + dx), (float) (yScale * getHeight() + dx), paint);
        }

        if (multiList.size() > 0) {
            paint.reset();
            paint.setColor(Color.parseColor("#00FF00"));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            for (int i = 0; i < multiList.size(); i++) {
                GuideMultiStarBean bean = multiList.get(i);
                if (bean != null) {
                    // The circle radius is a fixed 20px and is not scaled by density.
                    canvas.drawCircle((float) (getWidth() * bean.getX()), (float) (getHeight() * bean.getY()), 20, paint);
                }
            }
        }
    }

    public static int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 5dp at density 2.75 gives 13.75+0.5, which
        // truncates to 14.
        return (int) (dp * scale + 0.5f);
    }
}
