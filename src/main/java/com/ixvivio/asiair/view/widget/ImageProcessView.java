/*
 * Builds a four-control image adjustment panel for brightness, contrast, saturation and denoising.
 * The constructor inflates a layout, looks up four progress views and four vertical scale views,
 * and wires them so that only one pair is active at a time. Tapping a progress view selects it,
 * shows its matching scale, hides the other three, seeds that scale from the progress view's
 * current value and attaches new listeners to it. Dragging the scale writes back into the progress
 * view, and when the drag stops the registered OnValueChangedListener receives all four current
 * values together. The getters read the progress views directly rather than any cached copy.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixvivio.asiair.R;

public class ImageProcessView extends FrameLayout {

    private static final String TAG = "ImageProcessView";

    /**
     * The four progress views hold each adjustment's value; their getCurrentPrecent results are
     * what the getters and the outer listener report.
     */
    private ImageProcessProgressView progressBrightness;
    private ImageProcessProgressView progressContrast;
    private ImageProcessProgressView progressSaturation;
    private ImageProcessProgressView progressDenoising;
    /**
     * One scale per progress view, paired by prefix: b with brightness, c with contrast, s with
     * saturation and d with denoising. Only the scale of the selected adjustment is left visible.
     */
    private VerticalScaleView bScaleView;
    private VerticalScaleView cScaleView;
    private VerticalScaleView sScaleView;
    private VerticalScaleView dScaleView;

    /**
     * May be null, and every stop callback checks it before calling. It is read at stop time, so a
     * listener set after construction still receives later changes.
     */
    private OnValueChangedListener onValueChangedListener;
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    /**
     * Inflating with a null root means the layout's own root layout_ attributes are not applied,
     * and addView then gives it FrameLayout's default parameters. init must run after inflation
     * because it looks the child views up in the inflated tree.
     */
    public ImageProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.image_process_layout, null);
        addView(view);
        init(view);
    }

    /**
     * Valid as soon as the constructor has returned, because init has already bound the progress
     * field.
     */
    public float getBrightness() {
        return progressBrightness.getCurrentPrecent();
    }

    public float getContrast() {
        return progressContrast.getCurrentPrecent();
    }

    public float getSaturation() {
        return progressSaturation.getCurrentPrecent();
    }

    public float getDenoising() {
        return progressDenoising.getCurrentPrecent();
    }

    /**
     * Binds the eight child views by id, then gives each progress view a click handler that
     * follows the same pattern for its own pair. The four handlers differ only in which pair they
     * touch, so a change to one usually has to be mirrored in the other three.
     */
    private void init(final View v) {
        progressBrightness = v.findViewById(R.id.brightness_progress);
        progressContrast = v.findViewById(R.id.contrast_progress);
        progressSaturation = v.findViewById(R.id.saturation_progress);
        progressDenoising = v.findViewById(R.id.denoising_progress);
        bScaleView = v.findViewById(R.id.scale_view_1);
        cScaleView = v.findViewById(R.id.scale_view_2);
        sScaleView = v.findViewById(R.id.scale_view_3);
        dScaleView = v.findViewById(R.id.scale_view_4);
        // Sets the same eight states as the other handlers, but for brightness: exactly one
        // progress view ends up selected and exactly one scale visible.
        progressBrightness.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBrightness.setSelected(true);
                progressContrast.setSelected(false);
                progressSaturation.setSelected(false);
                progressDenoising.setSelected(false);
                bScaleView.setVisibility(VISIBLE);
                cScaleView.setVisibility(GONE);
                sScaleView.setVisibility(GONE);
                dScaleView.setVisibility(GONE);
                // Seeds the scale from the progress view's current value divided by 10, so a
                // current value of 5 is passed as 0.5. The first three arguments are the same
                // fixed numbers for all four scales.
                bScaleView.setRange(-10, 10, 0, (float) progressBrightness.getCurrentPrecent() / 10);
                bScaleView.setOnValueChangeListener(new VerticalScaleView.OnValueChangeListener() {
                    @Override
                    public void onValueChanged(float value) {
                        // Converts back by dividing the scale's value by 10, so a scale value of 3
                        // becomes a progress of 0.3. Running this from the change callback keeps
                        // the progress view in step during the drag.
                        progressBrightness.setProgress(value / 10);
                    }
                });
                bScaleView.setOnValueStopChangeListener(new VerticalScaleView.OnValueStopChangeListener() {
                    @Override
                    public void onValueStopChanged(float value) {
                        // Only the stop callback notifies the outer listener, so it hears once per
                        // finished drag and not for every intermediate value. All four values are
                        // sent, not only brightness, so the receiver can apply the full set at
                        // once.
                        if (onValueChangedListener != null) {
                            onValueChangedListener.onChanged(
                                    progressBrightness.getCurrentPrecent(),
                                    progressContrast.getCurrentPrecent(),
                                    progressSaturation.getCurrentPrecent(),
                                    progressDenoising.getCurrentPrecent());
                        }
                    }
                });
            }
        });
        progressContrast.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBrightness.setSelected(false);
                progressContrast.setSelected(true);
                progressSaturation.setSelected(false);
                progressDenoising.setSelected(false);
                bScaleView.setVisibility(GONE);
                cScaleView.setVisibility(VISIBLE);
                sScaleView.setVisibility(GONE);
                dScaleView.setVisibility(GONE);
                // Same seeding as for brightness: the contrast progress value divided by 10 goes
                // to its own scale.
                cScaleView.setRange(-10, 10, 0, (float) progressContrast.getCurrentPrecent() / 10);
                cScaleView.setOnValueChangeListener(new VerticalScaleView.OnValueChangeListener() {
                    @Override
                    public void onValueChanged(float value) {
                        progressContrast.setProgress(value / 10);
                        Log.d("DHY__", "Changing = " + (float) value);
                    }
                });
                cScaleView.setOnValueStopChangeListener(new VerticalScaleView.OnValueStopChangeListener() {
                    @Override
                    public void onValueStopChanged(float value) {
                        Log.d("DHY__", "StopChanged = " + (float) value);
                        // As with brightness, the listener gets all four current values, contrast
                        // included.
                        if (onValueChangedListener != null) {
                            onValueChangedListener.onChanged(
                                    progressBrightness.getCurrentPrecent(),
                                    progressContrast.getCurrentPrecent(),
                                    progressSaturation.getCurrentPrecent(),
                                    progressDenoising.getCurrentPrecent());
                        }
                    }
                });
            }
        });
        progressSaturation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBrightness.setSelected(false);
                progressContrast.setSelected(false);
                progressSaturation.setSelected(true);
                progressDenoising.setSelected(false);
                bScaleView.setVisibility(GONE);
                cScaleView.setVisibility(GONE);
                sScaleView.setVisibility(VISIBLE);
                dScaleView.setVisibility(GONE);
                // The saturation progress value divided by 10 seeds the saturation scale.
                sScaleView.setRange(-10, 10, 0, (float) progressSaturation.getCurrentPrecent() / 10);
                sScaleView.setOnValueChangeListener(new VerticalScaleView.OnValueChangeListener() {
                    @Override
                    public void onValueChanged(float value) {
                        progressSaturation.setProgress(value / 10);
                        Log.d("DHY__", "Changing = " + (float) value);
                    }
                });
                sScaleView.setOnValueStopChangeListener(new VerticalScaleView.OnValueStopChangeListener() {
                    @Override
                    public void onValueStopChanged(float value) {
                        Log.d("DHY__", "StopChanged = " + (float) value);
                        if (onValueChangedListener != null) {
                            onValueChangedListener.onChanged(
                                    progressBrightness.getCurrentPrecent(),
                                    progressContrast.getCurrentPrecent(),
                                    progressSaturation.getCurrentPrecent(),
                                    progressDenoising.getCurrentPrecent());
                        }
                    }
                });
            }
        });
        progressDenoising.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBrightness.setSelected(false);
                progressContrast.setSelected(false);
                progressSaturation.setSelected(false);
                progressDenoising.setSelected(true);
                bScaleView.setVisibility(GONE);
                cScaleView.setVisibility(GONE);
                sScaleView.setVisibility(GONE);
                dScaleView.setVisibility(VISIBLE);
                // The denoising progress value divided by 10 seeds the denoising scale.
                dScaleView.setRange(-10, 10, 0, (float) progressDenoising.getCurrentPrecent() / 10);
                dScaleView.setOnValueChangeListener(new VerticalScaleView.OnValueChangeListener() {
                    @Override
                    public void onValueChanged(float value) {
                        progressDenoising.setProgress(value / 10);
                        Log.d("DHY__", "Changing = " + (float) value);
                    }
                });
                dScaleView.setOnValueStopChangeListener(new VerticalScaleView.OnValueStopChangeListener() {
                    @Override
                    public void onValueStopChanged(float value) {
                        Log.d("DHY__", "StopChanged = " + (float) value);
                        if (onValueChangedListener != null) {
                            onValueChangedListener.onChanged(
                                    progressBrightness.getCurrentPrecent(),
                                    progressContrast.getCurrentPrecent(),
                                    progressSaturation.getCurrentPrecent(),
                                    progressDenoising.getCurrentPrecent());
                        }
                    }
                });
            }
        });
        // Runs the brightness click handler once, so the panel starts with a control selected and
        // its scale wired. It does not trigger onChanged, because only a scale's stop callback
        // does that.
        progressBrightness.performClick(); // 初始化的时候，需要自动选中Light
    }

    /**
     * Receives brightness, contrast, saturation and denoising in that order, each taken from its
     * progress view's getCurrentPrecent at the moment a drag stops.
     */
    public interface OnValueChangedListener {
        void onChanged(float brightness, float contrast,
                       float saturation, float denoising);
    }
}
