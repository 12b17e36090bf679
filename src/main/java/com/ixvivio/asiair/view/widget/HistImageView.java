/*
 * Image view that keeps the latest histogram data and paints it through a replaceable HistDrawer,
 * by default a LinearHistDrawer whose red and blue colours come from app resources.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.ixvivio.asiair.R;

public class HistImageView extends AppCompatImageView {
    private HistDrawer histDrawer;
    private int[][] hists;
    private Boolean inZoom = false;

    public HistImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        histDrawer = new LinearHistDrawer();
        histDrawer.setColor(Color.parseColor("#FFFFFF"), ContextCompat.getColor(context, R.color.color_dec), Color.parseColor("#00FF00"), ContextCompat.getColor(context, R.color.color_ra));
    }

    public void setHistDrawer(HistDrawer histDrawer) {
        this.histDrawer = histDrawer;
    }

    public void setHistData(boolean inZoom, int[][] hists) {
        Log.d("DHY__", "直方图更新 HistImageView.setHistData");
        this.inZoom = inZoom;
        this.hists = hists;
        // postInvalidate queues the redraw on the view's message loop, so this can be called from
        // off the UI thread.
        postInvalidate();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (canvas != null) {
            if (this.hists != null) {
                // inZoom is passed through so the drawer can reuse its cached peak instead of
                // rescanning.
                histDrawer.drawHist(inZoom, this.hists, canvas);
            }
        }
    }
}
