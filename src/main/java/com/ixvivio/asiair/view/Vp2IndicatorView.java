package com.ixvivio.asiair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one per page of a ViewPager2; the dot of the current page is highlighted.
 */
public class Vp2IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#DCDCDC");
    private int count;
    private int current;

    public Vp2IndicatorView(Context context) {
        super(context);
    }

    public Vp2IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Vp2IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The page count is read from the pager's adapter now and again on each page change, so the
     * adapter should be set before or soon after this call.
     */
    public void attachToViewPager2(ViewPager2 viewPager2) {
        RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        current = viewPager2.getCurrentItem();
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RecyclerView.Adapter<?> a = viewPager2.getAdapter();
                count = a == null ? 0 : a.getItemCount();
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, getResources().getDisplayMetrics().density * 3);
        float gap = radius * 3;
        float totalWidth = radius * 2 * count + gap * (count - 1);
        float x = (getWidth() - totalWidth) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + gap;
        }
    }
}
