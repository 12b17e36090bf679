/*
 * Draws the autofocus star profile as a red polyline, with HFD and peak readouts beneath it.
 * setData copies the list, stores the peak, converts hfd100 to a float and posts a redraw. onDraw
 * reads those fields under the same monitor, so a frame never mixes old and new values.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ixvivio.asiair.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoFocusStarView extends AppCompatImageView {
    private List<Integer> data=new ArrayList<>();
    /**
     * The initial -1 values mean there is no data yet; while maxVal is still negative, onDraw
     * stops before the text panel.
     */
    private float hfd=-1;
    private float maxVal=-1 ;
    private Context context ;

    public AutoFocusStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        // 红色 #FF0000
        redColor = ContextCompat.getColor(context, R.color.color_dec);
    }

    private int redColor = Color.parseColor("#FF0000");


    /**
     * hfd100 is the HFD times 100, so 253 becomes 2.53 and is shown as "2.53".
     */
    public void setData(List<Integer> data,int maxVal,int hfd100) {
        synchronized(this) {
            this.data = new ArrayList<Integer>(data);
            this.maxVal = maxVal ;
            this.hfd = hfd100/100.0f ;
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized(this) {
            int width = getWidth();
            int height = getHeight();

            float starX = 0.05f * width;
            // Points are spread over the middle 90% of the width, starting 5% from the left, and
            // data needs at least two entries for any segment to be drawn.
            float mWidth = 0.9f*width / (data.size() - 1);
            Paint paint = new Paint();
            paint.setColor(redColor); // 红色
            paint.setStrokeWidth(1f); // 点的大小
            paint.setStyle(Paint.Style.STROKE);
            double p50=0;
            // 取最大值50%的点
            double dv = maxVal * 1.0d / 2;
            for (int i = 0; i < data.size() - 1; i++) {
                float valBase = data.get(i);
                float oct50 = data.get(i + 1);
                if( (valBase<=dv && oct50>=dv) ||(valBase>=dv&&oct50<=dv)  ){
                    // 计算当前的50百分数所在的位置，
                    double a = oct50 -  valBase;
                    double b = valBase- i *a;
                    double c = dv - b;
                    c = c/a;
                    if( p50==0 ) p50 = c;
                }
                float val = 0.65f;
                // y is scaled by 0.65 so the curve stays above the text panel. A value equal to
                // maxVal maps to 0.65*starX near the top, and 0 maps to 0.65*(height+starX).
                canvas.drawLine((float) (starX+i*mWidth),  (height + starX - height * valBase / maxVal)*val,   starX+(i + 1) * mWidth, (height + starX - height * oct50 /maxVal)*val ,  paint);
            }

            TextPaint pt = new TextPaint();
            pt.setStrokeWidth(0.1f); // 点的大小
            pt.setColor(redColor);
            pt.setTextSize(width * 0.1f);
            pt.setAntiAlias(true);
            if (maxVal < 0) return;
            // The panel covers the bottom 35% in translucent black. Values go on the first row and
            // their labels one columnH lower, with HFD at x=20 and peak at 10+0.55*width.
            float windowY = height * 0.65f;
            float columnH = height * 0.15f;
            float titleX = width * 0.12f;
            float titleY = width * 0.1f;
            paint.setColor(Color.parseColor("#55000000"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0,windowY,width,height,paint);
            // Hfd
            String s = String.format(Locale.ENGLISH, "%.2f", hfd);
            drawMyText(canvas, titleX, s, width / 2, 20, windowY + 10);
            s = context.getString(R.string.view_element_hfd);
            drawMyText(canvas, titleY, s, width / 2, 20, windowY + columnH + 10);
            // 最大
            s = String.format(Locale.ENGLISH, "%d", (int) (maxVal));
            drawMyText(canvas, titleX, s, width / 2, 10 + width * 0.55f, windowY + 10);
            // maxval
            s = context.getString(R.string.view_element_peak);
            drawMyText(canvas, titleY, s, width / 2, 10 + width * 0.55f, windowY + columnH + 10);
        }
    }
    /**
     * titleX is used as the text size here. Text wraps within drawWidth and starts at (starx,
     * stary), and any layout or draw exception is printed and skipped.
     */
    private void drawMyText(Canvas canvas,float titleX,String s,int drawWidth,float starx,float stary) {
        try {
            TextPaint pt = new TextPaint();
            pt.setStrokeWidth(0.1f); // 点的大小
            pt.setColor(redColor);
            pt.setTextSize(titleX);
            pt.setAntiAlias(true);
            StaticLayout stt = new StaticLayout(s, pt, drawWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            canvas.save();
            canvas.translate(starx, stary);//平移到绘制起点（默认为左上角）
            stt.draw(canvas);
            canvas.restore();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }
}
