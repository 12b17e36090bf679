/*
 * Draws the polar-alignment target: a crosshair, an outer and an inner circle whose size ratio
 * comes from the current IndicatorBean, two scale labels and the pole icon in the centre.
 * postNewData picks the current level from a fixed list of three IndicatorBeans by the magnitude
 * of tot_weight and requests a redraw. onDraw then lays everything out from the view's width and
 * height, and keeps the circle radii it computes so callers can read them back.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.IndicatorBean;
import com.ixvivio.asiair.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 *  极轴校准指示器
 */
public class PaIndicatorView extends View {

    /**
     * Both radii are written only inside onDraw, so they read 0 until the first draw and otherwise
     * reflect the last drawn layout.
     */
    private float innerRadius,outRadius;//内圆和外圆的半径

    private Resources mResources;
    private Context mContext;//绘画操作需要用

    private Bitmap ncpBitmap;//北极图标
    private Bitmap raBitmap;//赤经轴图标

    private List<IndicatorBean> weightList = new ArrayList<>();
    private IndicatorBean currentIndicator;

    private double x_axis = 0;//初始x轴
    private double y_axis = 0;//初始y轴

    public PaIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mResources = this.getResources();
        initBitmap();
        initWeightList();
    }

    private void initWeightList() {
        weightList.clear();
        // The scan in postNewData takes the first entry that fits, so the order of these entries
        // decides which level wins when several fit.
        weightList.add(new IndicatorBean("4″", "5′", 6, 4, 300));
        weightList.add(new IndicatorBean("5′", "1°", 6, 300, 3_600));
        weightList.add(new IndicatorBean("1°", "30°", 6, 3_600, 108_000));
        //设置初始精细度
        currentIndicator = weightList.get(weightList.size()-1);
    }

    private void initBitmap() {
        ncpBitmap = ((BitmapDrawable) mResources.getDrawable(R.drawable.ic_pa_sncp)).getBitmap();
        raBitmap = ((BitmapDrawable) mResources.getDrawable(R.drawable.ic_pa_ra_axis)).getBitmap();
    }

    //根据新数据更新显示
    public void postNewData(double x_axis,double y_axis,double tot_weight) {
        this.x_axis = x_axis * -1;//方向取反
        this.y_axis = y_axis * -1;//方向取反
        //根据tot_weight决定精细度
        double newWeight = Math.abs(tot_weight);
        // Compares the absolute value with each level's weight_max in list order and keeps the
        // first match; if the value exceeds every weight_max, currentIndicator stays as it was,
        // such as the initial last entry.
        FOR:
        for (int i=0;i<weightList.size();i++) {
            if (newWeight<=weightList.get(i).getWeight_max()) {
                currentIndicator = weightList.get(i);
                break FOR;
            }
        }
        // postInvalidate rather than invalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            int mPadding = (int) (getWidth() * 0.1);//canvas的可绘制区偏移量
            int canvasWidth = getWidth() - 2 * mPadding;//实际可绘制区域宽度
            int canvasHeight = getHeight() - 2 * mPadding;//实际可绘制区域高度

            Paint mPaint = new Paint();
            mPaint.setAntiAlias(true);                  //设置画笔为抗锯齿
            mPaint.setColor(Color.parseColor("#FFFFFF"));   //画笔颜色——白色
            mPaint.setStrokeWidth(1);                   //设置画笔宽度为1.0px
            mPaint.setStyle(Paint.Style.STROKE);        //设置画笔模式为描边

            //画十字线 水平线
            canvas.drawLine(mPadding, getHeight() / 2, getWidth()- mPadding, getHeight() / 2, mPaint);
            //画十字线 垂直线
            canvas.drawLine(getWidth() / 2, getHeight() / 2 -getWidth() / 2 + mPadding, getWidth() / 2, getHeight() / 2 + getWidth() / 2 - mPadding, mPaint);

            mPaint.setStrokeWidth(2);                   //设置画笔宽度为2.0px
            //画外圈圆 内圆
            double outCircleRadius = 0.5 * canvasWidth;//外圆半径
            // The inner circle is the outer one shrunk by the level's rate; a 500-pixel-wide view
            // gives mPadding 50, a 400-pixel area, outRadius 200 and, with rate 6, innerRadius
            // about 33.3.
            innerRadius = (float) (outCircleRadius / currentIndicator.getRate());
            outRadius = (float) outCircleRadius;
            // cx follows the width and cy the height, so the circles stay centred in a non-square
            // view while their radius follows the width only.
            float cx = (float) (mPadding + outCircleRadius);
            float cy = (float) (mPadding + 0.5 * canvasHeight);
            canvas.drawCircle(cx, cy, innerRadius, mPaint);
            canvas.drawCircle(cx, cy, outRadius, mPaint);
            //画圆的刻度文本
            mPaint.setTextSize(Utils.Dp2Px(mContext,14f));
            mPaint.setTextAlign(Paint.Align.LEFT);
            mPaint.setColor(Color.parseColor("#66ffffff"));    //画笔颜色——淡白色
            mPaint.setStyle(Paint.Style.FILL);        //设置画笔模式为填充
            // The labels are placed by fractions of canvasWidth from the padding corner; for the
            // 400-pixel example tag_min starts at (280, 220) beside the inner circle and tag_max
            // at (380, 90) near the outer one.
            canvas.drawText(currentIndicator.getTag_min(), (float) (mPadding + 0.575 * canvasWidth), (float) (mPadding + 0.425 * canvasWidth), mPaint);
            canvas.drawText(currentIndicator.getTag_max(), (float) (mPadding + 0.825 * canvasWidth), (float) (mPadding + 0.1 * canvasWidth), mPaint);


            mPaint.setColor(Color.parseColor("#FFFFFF"));   //画笔颜色——白色
            //画北极图片
            int w = canvasWidth / 14;
            int h = canvasWidth / 14;
            Rect rectF1 = new Rect(0, 0, ncpBitmap.getWidth(), ncpBitmap.getHeight());
            Rect rectF2 = new Rect(
                    mPadding + (canvasWidth-w)/2, mPadding + (canvasHeight-h)/2,
                    mPadding + (canvasWidth+w)/2, mPadding + (canvasHeight+h)/2);
            canvas.drawBitmap(ncpBitmap, rectF1, rectF2,mPaint);//画北极图标

        }/**synchronized_end**/
    }/**onDraw_end**/

    //获取内圆半径
    public float getInnerRadius() {
        return innerRadius;
    }
    //获取外圆半径
    public float getOutRadius() {
        return outRadius;
    }

    public IndicatorBean getCurrentIndicator() {
        return currentIndicator;
    }

    /**
     * Returns the internal list itself, so a caller's changes affect the level chosen in
     * postNewData.
     */
    public List<IndicatorBean> getWeightList() {
        return weightList;
    }
}
