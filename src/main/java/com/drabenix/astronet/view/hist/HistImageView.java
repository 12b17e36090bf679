package com.drabenix.astronet.view.hist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.drabenix.astronet.R;

public class HistImageView extends AppCompatImageView {

    private Boolean inZoom = false;
    private int[][] hists;
    private HistDrawer histDrawer;

    public HistImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        histDrawer = new LinearHistDrawer();
        histDrawer.setColor(
                Color.parseColor("#FFFFFF"),
                ContextCompat.getColor(context, R.color.com_cef1235_trans),
                Color.parseColor("#ee00FF00"),
                ContextCompat.getColor(context, R.color.color_ra_trans));
    }

    public void setHistDrawer(HistDrawer histDrawer) {
        this.histDrawer = histDrawer;
    }

    /**
     * Stores new histogram data and schedules a redraw. postInvalidate lets callers use this from
     * a non-UI thread.
     */
    public void setHistData(boolean inZoom, int[][] hists) {
        Log.d("DHY__", "直方图更新 HistImageView.setHistData");
        this.inZoom = inZoom;
        this.hists = hists;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draws nothing until setHistData has supplied data.
        if (canvas != null && hists != null) {
            // inZoom is passed as getCacheMax, so in zoom mode the maximum cached by the last
            // non-zoom draw is reused.
            histDrawer.drawHist(inZoom, hists, canvas);
        }
    }


}
