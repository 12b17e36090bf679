/*
 * Draws the right-ascension axis icon at a position taken from the last x and y offsets given to
 * postNewData. postNewData negates both offsets, picks one of three IndicatorBean levels by the
 * magnitude of tot_weight exactly as PaIndicatorView does, and requests a redraw. onDraw maps each
 * offset to pixels piecewise so that, for a view of the same size, weight_min lands on
 * PaIndicatorView's inner circle and weight_max on its outer circle.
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
import android.util.Log;
import android.view.View;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.IndicatorBean;
import com.ixvivio.asiair.entity.Point;

import java.util.ArrayList;
import java.util.List;

/**
 *  北极视图
 */
public class PaNCPView extends View {

    private Point mPoint = new Point(0);

    private Resources mResources;
    private Context mContext;//绘画操作需要用

    private Bitmap raBitmap;//赤经轴图标

    private List<IndicatorBean> weightList = new ArrayList<>();
    private IndicatorBean currentIndicator;

    private double x_axis = 0;//初始x轴
    private double y_axis = 0;//初始y轴

    public PaNCPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mResources = this.getResources();
        initBitmap();
        initWeightList();
    }

    private void initBitmap() {
        raBitmap = ((BitmapDrawable) mResources.getDrawable(R.drawable.ic_pa_ra_axis)).getBitmap();
    }
    private void initWeightList() {
        weightList.clear();
        weightList.add(new IndicatorBean("4″", "5′", 6, 4, 300));
        weightList.add(new IndicatorBean("5′", "1°", 6, 300, 3_600));
        weightList.add(new IndicatorBean("1°", "30°", 6, 3_600, 108_000));
        //设置初始精细度
        currentIndicator = weightList.get(weightList.size()-1);
    }

    //根据新数据更新显示
    public void postNewData(double x_axis,double y_axis,double tot_weight) {
        this.x_axis = x_axis * -1;//方向取反
        this.y_axis = y_axis * -1;//方向取反
        //根据tot_weight决定精细度
        double newWeight = Math.abs(tot_weight);
        // The first level whose weight_max covers the absolute tot_weight wins; when none does,
        // the previous level is kept.
        FOR:
        for (int i=0;i<weightList.size();i++) {
            if (newWeight<=weightList.get(i).getWeight_max()) {
                currentIndicator = weightList.get(i);
                break FOR;
            }
        }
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
            //计算图标位置
            int point_x =0;
            // Inside weight_min the offset scales so that exactly weight_min lands on the inner
            // radius canvasWidth/2/rate; with rate 6, weight_min 300 and canvasWidth 400, an
            // offset of 150 maps to about 16.7 pixels and 300 to about 33.3.
            if (Math.abs(x_axis)<=currentIndicator.getWeight_min()){//进入最小一级精细度
                point_x = (int) ((x_axis)  * canvasWidth / 2.0 / currentIndicator.getRate() / currentIndicator.getWeight_min());
            }else {
                //超出最小一级精细度时，在内圆半径之外按比例映射
                if (x_axis>0){//右
                    // Past weight_min, the rest of the range up to weight_max is spread over the
                    // ring between the inner and outer radius and added to the inner radius; with
                    // weight_max 3600 in that example, 1950 lands near 116.7 and 3600 at 200, the
                    // outer radius, while larger offsets keep the same slope and fall outside the
                    // outer circle.
                    point_x = (int) ((x_axis-currentIndicator.getWeight_min()) * canvasWidth / 2.0 / currentIndicator.getRate() * (currentIndicator.getRate()-1) / (currentIndicator.getWeight_max()-currentIndicator.getWeight_min())) + canvasWidth / 2 / currentIndicator.getRate();
                }else {//左
                    // Mirror of the branch above: adding weight_min to the negative offset
                    // measures how far it lies past the inner circle on the left, and the inner
                    // radius is subtracted.
                    point_x = (int) ((x_axis+currentIndicator.getWeight_min()) * canvasWidth / 2.0 / currentIndicator.getRate() * (currentIndicator.getRate()-1) / (currentIndicator.getWeight_max()-currentIndicator.getWeight_min())) - canvasWidth / 2 / currentIndicator.getRate();
                }
            }
            int point_y = 0;
            // The y mapping repeats the x mapping with canvasHeight, so in a non-square view the
            // vertical scale differs from the horizontal one.
            if (Math.abs(y_axis)<=currentIndicator.getWeight_min()){//进入最小一级精细度
                point_y = (int) ((y_axis)  * canvasHeight / 2.0 / currentIndicator.getRate() / currentIndicator.getWeight_min());
            }else {
                //超出最小一级精细度时，在内圆半径之外按比例映射
                if (y_axis>0){//上
                    point_y = (int) ((y_axis-currentIndicator.getWeight_min()) * canvasHeight / 2.0 / currentIndicator.getRate() * (currentIndicator.getRate()-1) / (currentIndicator.getWeight_max()-currentIndicator.getWeight_min())) + canvasHeight / 2 / currentIndicator.getRate();
                }else {//下
                    point_y = (int) ((y_axis+currentIndicator.getWeight_min()) * canvasHeight / 2.0 / currentIndicator.getRate() * (currentIndicator.getRate()-1) / (currentIndicator.getWeight_max()-currentIndicator.getWeight_min())) - canvasHeight / 2 / currentIndicator.getRate();
                }
            }
            //画赤经轴图标
            int w = canvasWidth / 16;
            int h = canvasWidth / 16;
            Rect rectF1 = new Rect(0, 0, raBitmap.getWidth(), raBitmap.getHeight());
            // For either sign these ternaries come to the centre plus point_x, because
            // canvasWidth/2 - |point_x| equals canvasWidth/2 + point_x when point_x is not
            // positive.
            int left = point_x > 0 ? (canvasWidth / 2 + point_x) - w : (canvasWidth / 2 - Math.abs(point_x)) - w;
            // A positive y is drawn upward, so it is subtracted from the vertical centre.
            int top = point_y > 0 ? (canvasHeight / 2 - point_y) - h : (canvasHeight / 2 + Math.abs(point_y)) - h;
            int right = point_x > 0 ? (canvasWidth / 2 + point_x) + w : (canvasWidth / 2 - Math.abs(point_x)) + w;
            int bottom = point_y > 0 ? (canvasHeight / 2 - point_y) + h : (canvasHeight / 2 + Math.abs(point_y)) + h;
            Log.d( "DHY", "canvas.width="+canvasWidth+" canvas.height="+canvasHeight);
            Log.d( "DHY", "raBitmap:ra.width="+canvasWidth/8+" ra.height="+canvasWidth/8+" ra.radius="+w);
            Log.d( "DHY", "point("+point_x+","+point_y+")");
            Log.d( "DHY", "left="+left+" top="+top+" right="+right+" bottom="+bottom);
            // The box, computed relative to the drawing area, is shifted by mPadding into view
            // coordinates.
            Rect rectF2 = new Rect(
                    mPadding + left, mPadding + top,
                    mPadding + right, mPadding + bottom);
            canvas.drawBitmap(raBitmap, rectF1, rectF2,mPaint);//画定位图标

        }/**synchronized_end**/
    }/**onDraw_end**/
}
