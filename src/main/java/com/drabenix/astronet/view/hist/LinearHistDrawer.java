/*
 * Renders one histogram channel as a filled area whose top edge links the nonzero bins, scaled so
 * the global maximum reaches 90% of the canvas height.
 */
package com.drabenix.astronet.view.hist;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * 以线性方式绘制填充的直方图
 */
public class LinearHistDrawer extends HistDrawer {

    @Override
    public void draw(int[] histArray, int max, Canvas canvas, Paint paint) {
        Integer canvasWidth = canvas.getWidth();
        Integer canvasHeight = canvas.getHeight();
        //宽度的缩放倍数
        float widthOffset = (float) canvasWidth / histArray.length;
        //高度最大允许数值
        float maxHeight = canvasHeight * 0.9f;
        //绘制直方图图形，或者绘制直方图线条，区别就是有没有连接到y=0的底边上。
        {
            // The path starts at the bottom-left corner so that the closing edges form a shape
            // down to the baseline.
            Path fillPath = new Path();
            //线，首个点放在左下角
            fillPath.moveTo(0, canvasHeight);
            Float tempH;
            for (int i = 0; i < histArray.length; i++) {
                //排除为0的数值
                if (histArray[i] != 0) {
                    //按比例缩放
                    tempH = (((float) histArray[i] * maxHeight) / max);
                    if (i == 0) {
                        // Worked example: height 200 gives maxHeight 180. A value of 50 against a
                        // max of 100 gives tempH 90, so y is 110.
                        fillPath.lineTo(i * widthOffset, (float) canvasHeight - tempH);
                    } else {
                        fillPath.lineTo(i * widthOffset, (float) canvasHeight - tempH);
                    }
                }
            }
            //最后加左下右下两个点构成封闭图形
            fillPath.lineTo(canvasWidth, canvasHeight);
            fillPath.lineTo(0, canvasHeight);
            // This changes the shared paint passed in by HistDrawer, so its style stays
            // fill-and-stroke afterwards.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            canvas.drawPath(fillPath, paint);
        }

    }


}
