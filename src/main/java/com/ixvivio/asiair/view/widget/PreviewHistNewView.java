/*
 * Drives a histogram adjustment panel: a per-channel histogram image, labels for max/min/mean/std,
 * and a two-thumb RangeSeekBar whose thumbs choose black and white levels. Statistics come in
 * through the setHistStatistics* methods. When the auto box is checked, they derive a selection
 * from mean and std, move the thumbs and usually tell the OnAdjustListener. Dragging a thumb turns
 * auto off and reports the new levels. Zoom narrows both the seek bar range and the drawn
 * histogram slice to border_min..border_max around the selection. Those borders, select_left/right
 * and maxOfLevel (255 for JPG, else 65535) are shared by the zoom, histogram-slicing and auto
 * paths.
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
import com.valsanor.basemode.log.PLog;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.socket.image.AirImage;
import com.ixvivio.asiair.util.Utils;

public class PreviewHistNewView extends FrameLayout {

    private static final String TAG = "PreviewHistNewView";

    private TextView histMinValTv;
    private TextView histMaxValTv;
    private TextView histAdvValTv;
    private TextView histStdValTv;
    private HistImageView histsView;
    private RangeSeekBar histSeekBar;

    private AppCompatCheckBox autoCheckBox;
    private AppCompatCheckBox zoomBtn;
    private LinearLayout optLayout;

    private TextView tvMin;
    private TextView tvMiddle;
    private TextView tvMax;

    /**
     * A value of -1 means no statistics have arrived yet; the auto checkbox listener tests lastStd
     * for this before doing anything.
     */
    private int lastMin = -1;
    private int lastMax = -1;
    private double lastAdv = -1;
    private double lastStd = -1;
    private boolean supportAuto = true;
    private boolean shouldAuto = false;
    private boolean inFocusMode = false;
    private boolean histNonlinear = true;
    private boolean isJPG = false;
    private boolean histZoom = false;
    /**
     * Current seek bar range. It is 0..maxOfLevel when not zoomed, otherwise a window set by
     * zoomHistView; setHistData also uses it to choose histogram bins.
     */
    private int border_min = 0;
    private int border_max = 65535;
    /**
     * Selected levels, which may lie outside the zoom borders. The auto path stores them before
     * clamping them to the borders for the thumbs.
     */
    private int select_left = 0;
    private int select_right = 65535;
    /**
     * Last thumb values seen by onRangeChanged, whether the change came from the user or from
     * code.
     */
    private int bLevel = 0;
    private int wLevel = 65535;
    /**
     * Which thumb the user touched last; passed to every onValueChange call.
     */
    private boolean isLeftTracking = true;
    private int maxOfLevel = 65535;
    /**
     * In middle mode, re-checking auto applies mMidMin..mMidMax instead of recomputing from the
     * stored statistics.
     */
    private boolean isMiddleMode = false;
    private int mMidMin = 0;
    private int mMidMax = 0;
    /**
     * Used at construction for the seek bar range and labels. setMax changes it but does not
     * change maxOfLevel, which drives zoom and clamping.
     */
    private int max = 65535;

    public boolean isShouldAuto() {
        return shouldAuto;
    }

    /**
     * Resets both thumbs to the full 0..max span. The null check covers calls made before init has
     * looked up the seek bar.
     */
    public void setMax(int max) {
        this.max = max;
        wLevel = max;
        if (histSeekBar != null) {
            histSeekBar.setRange(0, max);
            histSeekBar.setProgress(0, max);
        }
    }

    public void setOnAdjustListener(OnAdjustListener onAdjustListener){
        this.onAdjustListener = onAdjustListener;
    }

    private OnAdjustListener onAdjustListener;

    public ImageView getImageView(){
        return histsView;
    }



    /**
     * Inflates without a parent and then adds the view, so the layout's root becomes this frame's
     * only child before init looks up its views.
     */
    public PreviewHistNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.hist_adjust_layout, null);
        addView(view);
        init(view);
    }

    /**
     * Unsliced histogram from the last setHistData call, kept so a zoom change can re-slice it.
     */
    private int[][] originHists;

    private void init(View view) {
        histSeekBar = view.findViewById(R.id.sb_range);

        histSeekBar.getLeftSeekBar().setThumbDrawableId(R.drawable.ic_slide_left);
        histSeekBar.getRightSeekBar().setThumbDrawableId(R.drawable.ic_slide_right);

        histsView = view.findViewById(R.id.hist_img_view);
        histMaxValTv = view.findViewById(R.id.max_val_tv);
        histMinValTv = view.findViewById(R.id.min_val_tv);
        histAdvValTv = view.findViewById(R.id.adv_val_tv);
        histStdValTv = view.findViewById(R.id.std_val_tv);

        histsView.setHistDrawer(new LogHistDrawer());
        autoCheckBox = view.findViewById(R.id.hist_adjust_auto_check_box);

        tvMin = view.findViewById(R.id.tv_process_min);
        tvMiddle = view.findViewById(R.id.tv_process_middle);
        tvMax = view.findViewById(R.id.tv_process_max);

        optLayout = view.findViewById(R.id.ll_opt);
        zoomBtn = view.findViewById(R.id.btn_zoom);
        zoomBtn.setChecked(false);

        // Gives the seek bar its 0..65535 range before the scale labels are filled to match.
        setMax(max);

        tvMin.setText("0");
        tvMax.setText(String.valueOf(max));
        tvMiddle.setText(String.valueOf(max / 2));

        //this is for seekbar range changed listener
        histSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // bLevel/wLevel follow every change, but only user drags update the selection,
                // clear auto and notify.
                bLevel = (int) min;
                wLevel = (int) max;
                if (isFromUser) {
                    select_left = bLevel;
                    select_right = wLevel;
                    // a manual change turns auto off without firing the auto listener
                    autoCheckBox.setOnCheckedChangeListener(null);
                    autoCheckBox.setChecked(false);
                    shouldAuto = false;
                    initAutoCheckBoxListener();
                    if (onAdjustListener != null) {
                        // fromUser is true only on this drag path; every other onValueChange call
                        // passes false.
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
                if(onAdjustListener != null){
                    // Signals that a drag has ended, after the onValueChange calls it produced.
                    onAdjustListener.onFinal();
                }
            }
        });

        {
            // The listener is installed before checking the box, so shouldAuto starts true. At
            // construction lastStd is still -1, so nothing else runs.
            initAutoCheckBoxListener();

            autoCheckBox.setChecked(true);
        }

        // CompoundButton only notifies on a real state change. When zoomHistView sets a different
        // state in code, this listener runs zoomHistView once more with the same value, and its
        // inner setChecked is then a no-op.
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
     * On check with statistics present: middle mode reapplies mMidMin..mMidMax; otherwise the
     * stored statistics are replayed to recompute the auto range. On uncheck: resets to the full
     * range, leaves zoom and reports 0..maxOfLevel.
     */
    private void initAutoCheckBoxListener() {
        autoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                shouldAuto = isChecked;
                if (lastStd != -1) {
                    if (shouldAuto) {
                        if (isMiddleMode) {
                            ThreadUtils.runOnUiThread(()-> {
                                select_left = mMidMin;
                                select_right = mMidMax;
                                if (mMidMax >= mMidMin) {
                                    getRangeSeekBar().setProgress(mMidMin, mMidMax);
                                }
                                if (onAdjustListener != null){
                                    onAdjustListener.onValueChange(false, isLeftTracking, select_left, select_right);
                                    onAdjustListener.onAuto();
                                }
                                if (histZoom) {
                                    enterZoom();
                                }
                            });
                        } else {
                            // Passes the current isJPG, so maxOfLevel is not switched and no
                            // re-zoom happens on the way in.
                            setHistStatistics(lastMax, lastMin, lastAdv, lastStd, isJPG);
                        }
                    } else {
                        // The thumbs move first because zoomHistView(false) reads the selection
                        // back from them, which leaves select_left/right at 0..maxOfLevel.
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
     * Moves the thumbs onto the stored selection before zooming, because zoomHistView rebuilds the
     * borders from the thumb positions. Thumbs still clamped to old borders would otherwise shrink
     * the new window.
     */
    private void enterZoom() {
        if (select_right > maxOfLevel) {
            select_right = maxOfLevel;
        }
        if (select_right >= select_left) {
            histSeekBar.setRange(select_left, select_right);
            histSeekBar.setProgress(select_left, select_right);
        }
        zoomHistView(true);
    }

    /**
     * Example, non-JPG, thumbs at 10000..20000: span 10000 > 1000, margin 2000, borders
     * 8000..22000. Thumbs at 5000..5500: span 500 <= 1000, margin 100, borders
     * 5000-100-400=4500..6500. Thumbs at 1000..20000: margin 3800 >= 1000, so border_min = 900.
     */
    private void zoomHistView(boolean toBeZoom) {
        histZoom = toBeZoom;
        zoomBtn.setChecked(toBeZoom);
        // The selection is re-read from the thumbs here, so what drives the borders is their
        // current position, not the earlier select_left/right.
        select_left = (int) histSeekBar.getLeftSeekBar().getProgress();
        select_right = (int) histSeekBar.getRightSeekBar().getProgress();
        if (toBeZoom) {
            int zoomMargin;
            if (isJPG) {
                // A span at or under this width gets a fixed outer margin instead of the 20% one;
                // the width is smaller on the 0..255 JPG scale.
                zoomMargin = 10;
            } else {
                zoomMargin = 1000;
            }

            int middle = (select_right - select_left);
            int margin = (int) (middle * 0.2);
            if (middle <= zoomMargin) {
                border_max = select_right + zoomMargin;
                border_min = select_left - margin - 400;
            } else {
                border_max = select_right + margin;
                if (select_left > margin) {
                    border_min = select_left - margin;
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
            // Happens when the selection still uses the old scale after a switch to JPG. For
            // example, thumbs at 30000..40000 with maxOfLevel 255 give border_max 255 and
            // border_min 28000, which becomes 0.
            if (border_min > border_max) {
                border_min = 0;
            }
        } else {
            border_min = 0;
            border_max = maxOfLevel;
        }

        Log.d("DHY__", "zoom: border_min = " + border_min + "    border_max = " + border_max);

        // Redraws the histogram sliced to the new borders, or in full when zoom is off.
        if(originHists != null) {
            setHistData(originHists);
        }


        if (border_max >= border_min) {
            histSeekBar.setRange(border_min, border_max);
        }
        // The thumbs are kept inside the new range, while select_left/right keep the unclamped
        // values.
        int progress_left = select_left < border_min ? border_min : select_left;
        int progress_right = select_right > border_max ? border_max : select_right;
        if (progress_right >= progress_left) {
            histSeekBar.setProgress(progress_left, progress_right);
        }
        tvMin.setText(String.valueOf(border_min));
        tvMax.setText(String.valueOf(border_max));
        tvMiddle.setText(String.valueOf(border_min + ((border_max - border_min) / 2)));
    }

    /**
     * Zoomed example with 256 bins and maxOfLevel 65535, borders 8000..22000: start =
     * 256*8000/65535 = 31, end = 22000*256/65535 = 85, length 54, so bins 31..84 are copied. Every
     * channel must be at least as long as the first one.
     */
    public void setHistData(int[][] dat) {
        originHists = dat;
        if (histZoom) {
            // map the zoom borders onto histogram bins and copy that slice of each channel
            int start = dat[0].length * border_min / maxOfLevel;
            int length = Math.abs(
                    (
                            (border_max * dat[0].length) / maxOfLevel)
                            - start
            );

            int[][] curHists = new int[dat.length][];
            for (int j = 0; j < curHists.length; j++) {
                curHists[j] = new int[length];
                for (int i = 0; i < curHists[j].length; i++) {
                    curHists[j][i] = dat[j][i + start];
                }


            }
            // The first argument tells the view whether it is getting a slice or the whole
            // histogram.
            histsView.setHistData(histZoom, curHists);

        } else {


            histsView.setHistData(histZoom, dat);
        }
    }

    public CheckBox getAutoChecked() {
        return autoCheckBox;
    }

    public RangeSeekBar getRangeSeekBar() {
        return histSeekBar;
    }

    public int getBLevel() {
        return bLevel;
    }

    public int getWLevel() {
        return wLevel;
    }

    public void setInFocusMode(boolean focus) {
        inFocusMode = focus;
    }

    public void setHistNonlinear(boolean nonlinear) {
        histNonlinear = nonlinear;
    }

    /**
     * Repeating the current state does nothing. Disabling leaves zoom first so the histogram and
     * range return to full scale, and supportAuto false also stops the auto computations.
     */
    public void setHistChangeAble(boolean state) {
        if (supportAuto == state) {
            return;
        }
        supportAuto = state;
        if (supportAuto) {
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
     * Treats the data as non-JPG, so a panel in JPG mode switches back to 65535 levels and
     * re-zooms.
     */
    public void setHistStatistics(final int max, final int min, final double adv, final double std) {
        setHistStatistics(max, min, adv, std, false);
    }

    public void setHistStatisticsFromCamera(AirImage image, final int max, final int min, final double adv, final double std) {
        setHistStatisticsFromCamrea(image, max, min, adv, std, false);
    }

    /**
     * Forces the 65535-level scale, stores the statistics and updates the labels without computing
     * an auto range. The fields are written on the caller's thread, and only the label and zoom
     * updates are posted to the UI thread.
     */
    public void setHistStatisticsFromCameraMiddle(AirImage image, final int max, final int min, final double adv, final double std) {
        Log.e("wss", "setHistStatisticsFromCameraMiddle=" + image.getRawPath());
        Activity activity = Utils.getActivity(histStdValTv);
        if (activity == null) {
            return;
        }
        if (isJPG != false) {
            isJPG = false;
            maxOfLevel = false ? 255 : 65535;
            ThreadUtils.runOnUiThread(() -> zoomHistView(zoomBtn.isChecked()));
        }
        lastMin = min;
        lastMax = max;
        lastAdv = adv;
        lastStd = std;

        ThreadUtils.runOnUiThread(() -> {
            histMaxValTv.setText("" + max);
            histMinValTv.setText("" + min);
            histAdvValTv.setText(String.format("%.0f", adv));
            histStdValTv.setText(String.format("%.0f", std));
        });
    }

    /**
     * Stores an externally computed auto range that a later auto re-check in middle mode
     * reapplies. When use is true it also moves the thumbs and re-zooms, with both posted in that
     * order, but it does not notify the listener.
     */
    public void setHistStatisticsFromCameraMiddle(final int minAuto, final int maxAuto, final boolean use) {
        mMidMin = minAuto;
        mMidMax = maxAuto;
        PLog.INSTANCE.e("setHistStatisticsFromCameraMiddle mMidMin="+mMidMin+" mMidMax="+mMidMax+" use="+use);
        if(use){
            select_left = mMidMin;
            select_right = mMidMax;
            ThreadUtils.runOnUiThread(()-> {
                    if (mMidMax >= mMidMin) {
                        getRangeSeekBar().setProgress(mMidMin, mMidMax);
                    }
            });
            ThreadUtils.runOnUiThread(() -> {
                if (histZoom) {
                    enterZoom();
                }
            });
        }
    }

    /**
     * Does nothing when the view has no Activity or it is finishing. Everything else runs on the
     * UI thread, so fields are changed there.
     */
    public void setHistStatistics(final int max, final int min, final double adv, final double std, final boolean isJPG) {
        Activity activity = Utils.getActivity(histStdValTv);
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }

        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lastMin = min;
                lastMax = max;
                lastAdv = adv;
                lastStd = std;

                // A change of scale rebuilds the zoom window against the new maxOfLevel before any
                // auto range is applied.
                if (PreviewHistNewView.this.isJPG != isJPG) {
                    PreviewHistNewView.this.isJPG = isJPG;
                    maxOfLevel = isJPG ? 255 : 65535;
                    zoomHistView(zoomBtn.isChecked());
                }

                histMaxValTv.setText("" + max);
                histMinValTv.setText("" + min);
                histAdvValTv.setText(String.format("%.0f", adv));
                histStdValTv.setText(String.format("%.0f", std));

                if (supportAuto && shouldAuto) {
                    int select_left, select_right;
                    // Nonlinear example, mean 1000, std 200: left 800, and right (int)(1300)*2-800
                    // = 1800, which mirrors left about mean+1.5*std. With min 900 the left becomes
                    // 900 and the right 1700. The linear non-focus case also gives 800..1800.
                    if (histNonlinear) {
                        select_left = (int) (adv - std);
                        if (min > select_left) {
                            select_left = min;
                        }
                        select_right = (int) (adv + std * 1.5) * 2 - select_left;
                    } else {
                        if (inFocusMode) {
                            select_left = min;
                            select_right = (int) (adv + std * 10);
                        } else {
                            select_left = (int) (adv - std);
                            select_right = (int) (adv + std * 4);
                        }
                    }
                    // Only the upper bound is clamped here. A negative left, when mean < std, is
                    // raised later by border_min, which is never below 0.
                    if (select_left > maxOfLevel) {
                        select_left = maxOfLevel;
                    }

                    if (select_right > maxOfLevel) {
                        select_right = maxOfLevel;
                    }


                    // Example on the JPG scale: both ends clamped to 255 become 223..255.
                    if (select_left == select_right) {
                        select_left = select_right - 32;
                    }
                    // The listener gets these values from before the border clamp, while the
                    // thumbs below get the clamped ones.
                    PreviewHistNewView.this.select_left = select_left;
                    PreviewHistNewView.this.select_right = select_right;
                    Log.d("DHY__", "shouldAuto: select_left = " + select_left + "    select_right = " + select_right);
                    if (select_left < border_min) {
                        select_left = border_min;
                    }
                    if (select_right > border_max) {
                        select_right = border_max;
                    }
                    try {
                        // Nonlinear rules can make right fall below left, for example min 3000,
                        // mean 1000, std 200 gives 3000 and -400, so the lower value is always
                        // passed first. Seek bar exceptions are swallowed.
                        histSeekBar.setProgress(Math.min(select_left, select_right), Math.max(select_left, select_right));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (onAdjustListener != null) {
                        onAdjustListener.onValueChange(false, isLeftTracking, PreviewHistNewView.this.select_left, PreviewHistNewView.this.select_right);
                        onAdjustListener.onAuto();
                    }
                    // Re-centres the zoom window on the new selection.
                    if (histZoom) {
                        enterZoom();
                    }
                }
            }
        });
    }


    /**
     * Uses the same range rules as setHistStatistics, but computes on the calling thread and posts
     * only the view updates. It skips the border clamp and the finishing check, does not notify
     * the listener, and copies the result into mMidMin/mMidMax so middle mode reuses it.
     */
    public void setHistStatisticsFromCamrea(final AirImage image, final int max, final int min, final double adv, final double std, final boolean isJPG) {
        Log.e("wss", "setHistStatisticsFromCamrea=" + image.getRawPath() + "isJPG =" + isJPG);
        if (Utils.getActivity(histStdValTv) == null) {
            return;
        }
        if (this.isJPG != isJPG) {
            this.isJPG = isJPG;
            maxOfLevel = isJPG ? 255 : 65535;
            // Posted, so the re-zoom runs after this method has already stored the new statistics
            // and selection.
            ThreadUtils.runOnUiThread(() -> zoomHistView(zoomBtn.isChecked()));
        }
        lastMin = min;
        lastMax = max;
        lastAdv = adv;
        lastStd = std;

        ThreadUtils.runOnUiThread(() -> {
            histMaxValTv.setText("" + max);
            histMinValTv.setText("" + min);
            histAdvValTv.setText(String.format("%.0f", adv));
            histStdValTv.setText(String.format("%.0f", std));
        });

        if (supportAuto && shouldAuto) {
            int select_left, select_right;
            if (histNonlinear) {
                select_left = (int) (adv - std);
                if (min > select_left) {
                    select_left = min;
                }
                select_right = (int) (adv + std * 1.5) * 2 - select_left;
            } else {
                if (inFocusMode) {
                    select_left = min;
                    select_right = (int) (adv + std * 10);
                } else {
                    select_left = (int) (adv - std);
                    select_right = (int) (adv + std * 4);
                }
            }
            if (select_left > maxOfLevel) {
                select_left = maxOfLevel;
            }

            if (select_right > maxOfLevel) {
                select_right = maxOfLevel;
            }


            if (select_left == select_right) {
                select_left = select_right - 32;
            }
            this.select_left = select_left;
            this.select_right = select_right;
            int finalSelect_right = select_right;
            int finalSelect_left = select_left;
            mMidMax = select_right;
            mMidMin = select_left;
            ThreadUtils.runOnUiThread(() -> {
                if (finalSelect_right >= finalSelect_left) {
                    getRangeSeekBar().setProgress(finalSelect_left, finalSelect_right);
                }
            });
            ThreadUtils.runOnUiThread(() -> {
                if (histZoom) {
                    enterZoom();
                }
            });
        }
    }
    /**
     * Stores the selection right away. The thumbs move later on the UI thread, and not at all when
     * right < left.
     */
    public void setProgress(int select_left,int select_right) {
        this.select_left = select_left;
        this.select_right = select_right;
        ThreadUtils.runOnUiThread(() -> {
            if (select_right >= select_left) {
                getRangeSeekBar().setProgress(select_left, select_right);
            }
        });
    }

    /**
     * Returns the stored selection, unlike getWLevel, which returns the last thumb value seen by
     * onRangeChanged; the same holds for getbLevel and getBLevel.
     */
    public int getwLevel() {
        return select_right;
    }

    public int getbLevel() {
        return select_left;
    }

    public boolean isMiddleMode() {
        return isMiddleMode;
    }

    public void setMiddleMode(boolean middleMode) {
        isMiddleMode = middleMode;
    }

    /**
     * onValueChange reports levels from drags (fromUser true) or from auto and reset paths. onAuto
     * follows the auto-driven and reset reports, and onFinal fires when a thumb is released.
     */
    public interface OnAdjustListener {
        void onAuto();
        void onValueChange(boolean fromUser, boolean leftTacking, int left, int right);
        void onFinal();
    }

}
