/*
 * Frame layout that paints its whole area with the user-guide cover color beneath its children;
 * setHighLightRect only schedules a redraw.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvivio.asiair.R;

public class HighLightFrameLayout extends FrameLayout {

    public HighLightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 请求重绘高亮区域
     */
    public void setHighLightRect(View highLightView) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //draw cover  绘制遮罩层
        canvas.drawColor(getResources().getColor(R.color.color_15_user_guide_cover));
        super.onDraw(canvas);
    }
}
