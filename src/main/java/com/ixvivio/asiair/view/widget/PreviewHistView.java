/*
 * Drives a histogram panel. A range slider picks the black and white levels, text views show the
 * max, min, mean and standard deviation, an auto checkbox derives levels from those statistics,
 * and a zoom toggle narrows the slider and histogram to a window around the current selection.
 * Statistics arrive through setHistStatistics or setHistStatisticsFromCamrea. These cache them in
 * the last* fields, switch maxOfLevel between 255 and 65535 when the JPG flag changes, and, while
 * auto is on, set select_left/select_right and the slider. zoomHistView and setHistData share
 * histZoom, border_min and border_max, so the cropped histogram bins match the slider's range.
 */
package com.ixvivio.asiair.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.blankj.utilcode.util.ThreadUtils;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.constant.Constants;
import com.ixvivio.asiair.socket.image.AirImage;
import com.ixvivio.asiair.util.Utils;

public class PreviewHistView extends FrameLayout {

    private static final String TAG = "PreviewHistView";
    private RangeSeekBar histSeekBar;
    private HistImageView histsView;
    private TextView histMaxValTv;
    private TextView histMinValTv;
    private TextView histAdvValTv;
    private TextView histStdValTv;
    private AppCompatCheckBox autoCheckBox;
    private TextView tvMin, tvMiddle, tvMax;
    private LinearLayout optLayout;
    private AppCompatCheckBox zoomBtn;

    /**
     * A value of -1 means no statistics have arrived yet; the auto checkbox listener checks
     * lastStd against -1 before doing anything.
     */
    private int lastMin = -1;
    private int lastMax = -1;
    private double lastAdv = -1;
    private double lastStd = -1;

    /**
     * When false, auto levels are not computed, and the slider, zoom button and option row are
     * hidden.
     */
    private boolean supportAuto = true;
    private boolean shouldAuto = false;
    private boolean inFocusMode = false;
    private boolean histNonlinear = true;
    private boolean isJPG = false;

    /**
     * Current zoom window in level units; setHistData crops the histogram bins to these same
     * borders.
     */
    private boolean histZoom = false;
    private int border_min = 0;
    private int border_max = 65535;


    /**
     * Last selected levels, either read back from the slider when zooming or set by auto stretch;
     * the zoom window is built around them.
     */
    private int select_left = 0;
    private int select_right = 65535;

    private int bLevel = 0;
    private int wLevel = 65535;


    private int max = 65535;

    /**
     * Records which thumb the last drag started on; it is passed through to every onValueChange
     * call.
     */
    private boolean isLeftTracking = true;

    /**
     * The last full histogram is kept so that a zoom change can re-crop it without new data.
     */
    private int[][] originHists;

    public PreviewHistView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated without a parent and then added, so the layout becomes this frame's child.
        View view = LayoutInflater.from(context).inflate(R.layout.hist_adjust_layout, null);
        addView(view);
        init(view);
    }

    public boolean isShouldAuto() {
        return shouldAuto;
    }

    /**
     * Resets the slider range and selection to 0..max and the white level to max; maxOfLevel is
     * left unchanged. The null check covers calls made before init has looked up the slider.
     */
    public void setMax(int max) {
        this.max = max;
        this.wLevel = max;
        if (histSeekBar != null) {
            histSeekBar.setRange(0, max);
            histSeekBar.setProgress(0, max);
        }
    }

    /**
     * fromUser is true only for slider drags; auto stretch and unchecking auto report false and
     * follow with onAuto, while the end of a drag reports onFinal.
     */
    public interface OnAdjustListener {
        void onAuto();

        void onValueChange(boolean fromUser, boolean isLeft, int minLevel, int maxLevel);

        void onFinal();
    }

    private OnAdjustListener onAdjustListener;

    public void setOnAdjustListener(OnAdjustListener onAdjustListener) {
        this.onAdjustListener = onAdjustListener;
    }

    public ImageView getImageView() {
        return this.histsView;
    }

    /**
     * Highest level of the current image type: 255 for JPG and 65535 otherwise. It is switched
     * only when incoming statistics change the JPG flag, and it bounds the zoom window and auto
     * levels.
     */
    private int maxOfLevel = 65535;

    private void init(View v) {
        histSeekBar = v.findViewById(R.id.sb_range);
        histSeekBar.getLeftSeekBar().setThumbDrawableId(R.drawable.ic_slide_left);
        histSeekBar.getRightSeekBar().setThumbDrawableId(R.drawable.ic_slide_right);
        histsView = v.findViewById(R.id.hist_img_view);
        histMaxValTv = v.findViewById(R.id.max_val_tv);
        histMinValTv = v.findViewById(R.id.min_val_tv);
        histAdvValTv = v.findViewById(R.id.adv_val_tv);
        histStdValTv = v.findViewById(R.id.std_val_tv);
        autoCheckBox = v.findViewById(R.id.hist_adjust_auto_check_box);
        tvMin = v.findViewById(R.id.tv_process_min);
        tvMiddle = v.findViewById(R.id.tv_process_middle);
        tvMax = v.findViewById(R.id.tv_process_max);
        optLayout = v.findViewById(R.id.ll_opt);
        zoomBtn = v.findViewById(R.id.btn_zoom);
        zoomBtn.setChecked(false);
        setMax(max);

        tvMin.setText("0");
        tvMax.setText(String.valueOf(max));
        tvMiddle.setText(String.valueOf(max / 2));

        histSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                bLevel = (int) leftValue;
                wLevel = (int) rightValue;
                // Only user drags turn auto off and reach the listener; progress set from code is
                // ignored here.
                if (isFromUser) {
                    // A manual adjustment switches off auto stretch without triggering its listener
                    autoCheckBox.setOnCheckedChangeListener(null);
                    autoCheckBox.setChecked(false);
                    shouldAuto = false;
                    initAutoCheckBoxListener();
                    if (onAdjustListener != null) {
                        onAdjustListener.onValueChange(true, isLeftTracking, bLevel, wLevel);
                        Log.e(TAG, "onRangeChanged: " + bLevel + " - " + wLevel);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                Log.e(TAG, "Start Tracking");
                isLeftTracking = isLeft;
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                Log.e(TAG, "Stop Tracking" + histSeekBar.getLeftSeekBar().getProgress() + " - " + histSeekBar.getRightSeekBar().getProgress());
                if (onAdjustListener != null) {
                    onAdjustListener.onFinal();
                }
            }
        });
        // The listener is installed before checking the box, but lastStd is still -1, so checking
        // only sets shouldAuto to true.
        initAutoCheckBoxListener();
        autoCheckBox.setChecked(true);
        zoomBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    zoomHistView(isChecked);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The listener is reinstalled after each user drag, which detaches it. Checking with cached
     * statistics replays setHistStatistics to recompute the levels. Unchecking resets the slider
     * to 0..maxOfLevel, leaves zoom, and reports that full range.
     */
    private void initAutoCheckBoxListener() {
        autoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shouldAuto = isChecked;
                // Only react once statistics have been received
                if (lastStd != -1) {
                    if (shouldAuto) {
                        setHistStatistics(lastMax, lastMin, lastAdv, lastStd, isJPG);
                    } else {
                        histSeekBar.setRange(0, maxOfLevel);
                        histSeekBar.setProgress(0, maxOfLevel);
                        zoomHistView(false);
                        if (onAdjustListener != null) {
                            onAdjustListener.onValueChange(false, isLeftTracking, 0, maxOfLevel);
                            onAdjustListener.onAuto();
                        }
                    }
                }
            }
        });
    }

    /**
     * Puts the slider on the stored selection first, because zoomHistView reads the window centre
     * back from the slider progress.
     */
    private void enterZoom() {
        if (select_right > maxOfLevel)
            select_right = maxOfLevel;
        histSeekBar.setRange(select_left, select_right);
        histSeekBar.setProgress(select_left, select_right);
        zoomHistView(true);
    }

    /**
     * Example for a non-JPG image (addRange 1000). A selection of 2000..2500 has delta 500 and gap
     * 100, giving a window of 1500..3500. A selection of 10000..30000 has gap 4000, giving
     * 6000..34000. A selection starting at 3000 with gap 4000 gets a lower border of 2700, which
     * is 90% of 3000.
     */
    private void zoomHistView(boolean isZoom) {
        histZoom = isZoom;
        zoomBtn.setChecked(isZoom);

        // The selection is captured before the slider range changes, so the window is built around
        // what was shown.
        select_left = (int) histSeekBar.getLeftSeekBar().getProgress();
        select_right = (int) histSeekBar.getRightSeekBar().getProgress();

        if (isZoom) {
            int addRange = 1000;
            if (isJPG) {
                addRange = 10;
            }

            double addup = 0.2;
            int delta = select_right - select_left;
            int gap = (int) (delta * addup);
            if (delta <= addRange) {
                border_max = select_right + addRange;
                border_min = select_left - gap - 400;
            } else {
                border_max = select_right + gap;
                if (select_left > gap) {
                    border_min = select_left - gap;
                } else {
                    border_min = (int) (select_left * 0.9);
                }
            }
            if (border_max > maxOfLevel) {
                border_max = maxOfLevel;
            }
            if (border_min < 0) {
                border_min = 0;
            }
            // If clamping leaves the lower border above the upper one, the window falls back to
            // starting at 0.
            if (border_min > border_max) {
                border_min = 0;
            }
        } else {
            border_min = 0;
            border_max = maxOfLevel;
        }
        Log.d("DHY__", "zoom: border_min = " + border_min + "    border_max = " + border_max);
        // Re-crops the stored histogram to the new borders before the slider is moved.
        if (originHists != null) {
            setHistData(originHists);
        }
        histSeekBar.setRange(border_min, border_max);
        // The selection is clamped into the window, so the thumbs stay inside the new range.
        int left = select_left < border_min ? border_min : select_left;
        int right = select_right > border_max ? border_max : select_right;
        histSeekBar.setProgress(left, right);
        tvMin.setText(String.valueOf(border_min));
        tvMax.setText(String.valueOf(border_max));
        // The middle label is the window's midpoint, for example 2500 for 1500..3500.
        tvMiddle.setText(String.valueOf(border_min + ((border_max - border_min) / 2)));
    }

    /**
     * Level borders map to bin indices in proportion, as bin = level * binCount / maxOfLevel. With
     * 256 bins and borders 1500..3500 out of 65535, this starts at bin 5 and takes 8 bins. Every
     * channel row is cut at the same indices taken from row 0's length.
     */
    public void setHistData(int[][] hists) {
        originHists = hists;
        if (histZoom) {
            // Cut out the bins between the zoom borders
            int select_left = border_min * hists[0].length / maxOfLevel;
            int size = Math.abs(border_max * hists[0].length / maxOfLevel - select_left);
            int[][] hists2 = new int[hists.length][];
            for (int i = 0; i < hists2.length; i++) {
                hists2[i] = new int[size];
                for (int j = 0; j < hists2[i].length; j++) {
                    hists2[i][j] = hists[i][select_left + j];
                }
            }
            histsView.setHistData(histZoom, hists2);
        } else {
            histsView.setHistData(histZoom, hists);
        }
    }

    public CheckBox getAutoChecked() {
        return autoCheckBox;
    }

    public RangeSeekBar getRangeSeekBar() {
        return histSeekBar;
    }

    public void setInFocusMode(boolean inFocusMode) {
        this.inFocusMode = inFocusMode;
    }

    public void setHistNonlinear(boolean histNonlinear) {
        this.histNonlinear = histNonlinear;
    }

    /**
     * Does nothing if the flag is unchanged. When disabling, zoom is left first so the borders
     * return to the full range before the controls are hidden.
     */
    public void setHistChangeAble(boolean supportAuto) {
        if (this.supportAuto == supportAuto) {
            return;
        }
        this.supportAuto = supportAuto;

        if (this.supportAuto) {
            zoomBtn.setVisibility(View.VISIBLE);
            optLayout.setVisibility(View.VISIBLE);
            histSeekBar.setVisibility(View.VISIBLE);
        } else {
            if (zoomBtn.isChecked()) {
                zoomHistView(false);
            }
            zoomBtn.setVisibility(View.GONE);
            optLayout.setVisibility(View.GONE);
            histSeekBar.setVisibility(View.GONE);
        }
    }

    /**
     * Both short overloads pass false for the JPG flag.
     */
    public void setHistStatistics(final int maxVal, final int minVal, final double advVal, final double stdVal) {
        setHistStatistics(maxVal, minVal, advVal, stdVal, false);
    }

    public void setHistStatisticsFromCamera(final AirImage image, final int maxVal, final int minVal, final double advVal, final double stdVal) {
        setHistStatisticsFromCamrea(image, maxVal, minVal, advVal, stdVal, false);
    }


    /**
     * Returns early if the view has no activity or it is finishing; otherwise all state changes
     * and UI work run on the UI thread. A change of image type swaps maxOfLevel and rebuilds the
     * zoom window.
     */
    public void setHistStatistics(final int maxVal, final int minVal, final double advVal, final double stdVal, final boolean isJPG) {
        Activity activity = Utils.getActivity(histStdValTv);
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastMin = minVal;
                lastMax = maxVal;
                lastAdv = advVal;
                lastStd = stdVal;
                if (PreviewHistView.this.isJPG != isJPG) {
                    PreviewHistView.this.isJPG = isJPG;
                    maxOfLevel = isJPG ? 255 : 65535;
                    zoomHistView(zoomBtn.isChecked());
                }

                histMaxValTv.setText("" + maxVal);
                histMinValTv.setText("" + minVal);
                histAdvValTv.setText(String.format("%.0f", advVal));
                histStdValTv.setText(String.format("%.0f", stdVal));
                if (supportAuto) {
                    if (shouldAuto) {
                        // Auto stretch levels derived from mean and standard deviation
                        int min;
                        int max;
                        // Example with mean 1000, std 200 and minVal 500. Nonlinear gives min 800
                        // and max 1300, then 2*1300-800 = 1800. Linear outside focus mode gives
                        // 800..1800, and focus mode gives 500..3000.
                        if (histNonlinear) {
                            min = (int) (advVal - stdVal);
                            if (minVal > min) {
                                min = minVal;
                            }
                            max = (int) (advVal + stdVal * 1.5);
                            max = max * 2 - min;

                        } else {
                            if (inFocusMode) {
                                min = minVal;
                                max = (int) (advVal + stdVal * 10);
                            } else {
                                min = (int) (advVal - stdVal);
                                max = (int) (advVal + stdVal * 4);
                            }
                        }

                        if (min > maxOfLevel) {
                            min = maxOfLevel;
                        }
                        if (max > maxOfLevel) {
                            max = maxOfLevel;
                        }
                        // Keeps a nonzero span, for example a JPG where both values are clamped to
                        // 255 gets 223..255.
                        if (min == max) {
                            int delta = 32;
                            min = max - delta;
                        }

                        select_left = min;
                        select_right = max;
                        Log.d("DHY__", "shouldAuto: select_left = " + select_left + "    select_right = " + select_right);
                        // Only the slider progress is clamped into the zoom window; the listener
                        // receives the unclamped select values.
                        min = select_left < border_min ? border_min : select_left;
                        max = select_right > border_max ? border_max : select_right;
                        try {
                            // Math.min and Math.max keep the order valid when clamping pushes min
                            // past max. An exception from setProgress is discarded, so the
                            // listener is still notified.
                            getRangeSeekBar().setProgress(Math.min(min, max), Math.max(min, max));
                        } catch (Exception e) {
                        }
                        if (onAdjustListener != null) {
                            onAdjustListener.onValueChange(false, isLeftTracking, select_left, select_right);
                            onAdjustListener.onAuto();
                        }

                        // Rebuilds the zoom window around the new auto selection.
                        if (histZoom) {
                            enterZoom();
                        }
                    }
                }
            }
        });
    }

    /**
     * Differs from setHistStatistics: it does not check isFinishing, it caches the statistics and
     * computes the levels on the caller's thread, and it posts only the view updates to the UI
     * thread. It does not clamp progress to the zoom window. It writes the levels into Constants
     * instead of calling the listener.
     */
    public void setHistStatisticsFromCamrea(final AirImage image, final int maxVal, final int minVal, final double advVal, final double stdVal, final boolean isJPG) {

        Log.e("wss", "setHistStatisticsFromCamrea=" + image.getRawPath());

        Activity activity = Utils.getActivity(histStdValTv);
        if (activity == null) {
            return;
        }

        if (PreviewHistView.this.isJPG != isJPG) {
            PreviewHistView.this.isJPG = isJPG;
            maxOfLevel = isJPG ? 255 : 65535;
            // The re-zoom for the new image type is posted before the text updates, so it runs
            // first on the UI thread.
            ThreadUtils.runOnUiThread(() -> zoomHistView(zoomBtn.isChecked()));
        }
        lastMin = minVal;
        lastMax = maxVal;
        lastAdv = advVal;
        lastStd = stdVal;

        ThreadUtils.runOnUiThread(() -> {
            histMaxValTv.setText("" + maxVal);
            histMinValTv.setText("" + minVal);
            histAdvValTv.setText(String.format("%.0f", advVal));
            histStdValTv.setText(String.format("%.0f", stdVal));
        });

        if (supportAuto) {
            if (shouldAuto) {
                int min;
                int max;
                if (histNonlinear) {
                    min = (int) (advVal - stdVal);
                    if (minVal > min) {
                        min = minVal;
                    }
                    max = (int) (advVal + stdVal * 1.5);
                    max = max * 2 - min;

                } else {
                    if (inFocusMode) {
                        min = minVal;
                        max = (int) (advVal + stdVal * 10);
                    } else {
                        min = (int) (advVal - stdVal);
                        max = (int) (advVal + stdVal * 4);
                    }
                }

                if (min > maxOfLevel) {
                    min = maxOfLevel;
                }
                if (max > maxOfLevel) {
                    max = maxOfLevel;
                }
                if (min == max) {
                    int delta = 32;
                    min = max - delta;
                }

                select_left = min;
                select_right = max;

                // Copies into effectively final locals, which the lambda below requires.
                int finalMin = min;
                int finalMax = max;
                ThreadUtils.runOnUiThread(() -> getRangeSeekBar().setProgress(finalMin, finalMax));

                // wLevel is always written, but bLevel is written only when a listener is set.
                Constants.wLevel = select_right;
                if (onAdjustListener != null) {
                    Constants.bLevel = select_left;
                    Constants.wLevel = select_right;
                }


                ThreadUtils.runOnUiThread(() -> {
                    if (histZoom) {
                        enterZoom();
                    }
                });
            }
        }
    }
}
