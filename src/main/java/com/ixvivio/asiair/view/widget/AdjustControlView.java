/*
 * Shows one adjustable camera setting as a title and a value, inflated from adjust_control_layout,
 * and tracks whether the setting is in automatic mode. The constructor stores the current, maximum
 * and minimum values, and init then draws them. setNowVal later replaces the value, and a click
 * hands the stored values to the registered listener. Entering or leaving automatic mode recolours
 * both texts and swaps the title through changeTitle. Entering it also pushes the values into a
 * bound VerticalSlideView.
 */
package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.repository.preference.PreferenceHelper;
import com.ixvivio.asiair.view.widget.scaleruler.view.VerticalSlideView;

public class AdjustControlView extends FrameLayout {
    public static String TAG = "AdjustControlView";

    /**
     * Type codes select the title strings in changeTitle; only TYPE_EXP also adds a unit suffix to
     * the value text.
     */
    public static final int TYPE_WB_R = 1;
    public static final int TYPE_WB_B = 2;
    public static final int TYPE_GAIN = 3;
    public static final int TYPE_EXP = 4;

    private int controlType;
    /**
     * Held as a raw long and passed unscaled to the click listener and the slide view, whatever
     * unit the text shows.
     */
    private long nowVal;
    private long maxVal;
    private long minVal;
    private boolean supportAuto;
    private boolean isAutoing;
    private VerticalSlideView verticalSlideView=null;

    private Context context;
    TextView titleTv;
    TextView valTv;
    View indicatorView;
    private AdjustControlViewListener adjustControlViewListener;

    public boolean isAutoing() {
        return isAutoing;
    }

    public boolean isSupportAuto() {
        return supportAuto;
    }

    /**
     * Setting a value by hand leaves automatic mode first. For exposure with the second unit, 7 is
     * stored while "70μs" is shown.
     */
    public void setNowVal(int val) {
        // If the value text view was not found, the call returns before nowVal is stored or auto
        // mode is cancelled.
        if (null == valTv) {
            return;
        }
        if (isAutoing) {
            cancelAuto();
        }
        nowVal = val;
        String suffix = "";
        if (controlType == TYPE_EXP) {
            if (PreferenceHelper.getVideoExpUnit() == 0) {
                suffix = "ms";
            } else {
                suffix = "\u03BCs";
                val = val * 10;

            }
        }
        valTv.setText(val + suffix);
    }

    /**
     * Returns the number as displayed rather than nowVal, so with the second exposure unit a
     * stored 7 reads back as 70.
     */
    public int getVal() {
        // Strips ASCII letters and the micro sign so that "12ms" parses as 12. If the text still
        // does not parse, this returns 1.
        String valStr = valTv.getText().toString().trim().replaceAll("[a-zA-Z\u03BC]", "");
        int nowVal = 1;
        try {
            nowVal = Integer.parseInt(valStr);
        } catch (Exception e) {

        }
        return nowVal;
    }

    public void setIndicatorVisibility(int visibility) {
        if (indicatorView != null) {
            indicatorView.setVisibility(visibility);
        }
    }

    /**
     * Fields are assigned before init because init reads nowVal and controlType to draw the first
     * value.
     */
    public AdjustControlView(Context context, String title, int type, int nowVal, int maxVal, int minVal, boolean is_auto, boolean support_auto) {
        super(context);
        this.context = context;
        controlType = type;
        this.nowVal = nowVal;
        this.maxVal = maxVal;
        this.minVal = minVal;
        this.supportAuto = support_auto;
        init(context, title, is_auto);
    }

    public void setAdjustControlViewListener(AdjustControlViewListener adjustControlViewListener) {
        this.adjustControlViewListener = adjustControlViewListener;
        // The handler reads the fields at click time, so it reports values set later by setNowVal.
        // Until this method is called, this class sets no click handler.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adjustControlViewListener.onClick(v, nowVal, maxVal, minVal);
            }
        });
    }

    /**
     * The bound view is used only by setAuto, which fills it with the current value and range.
     */
    public void bindSlideView(VerticalSlideView viewParam){
       this.verticalSlideView=viewParam;
    }
    public void unbindSlideView(){
        verticalSlideView=null;
    }



    public int getControlType() {
        return controlType;
    }

    private void init(Context context, String title, Boolean is_auto) {
        // Inflated without a parent, so the layout params are set by hand before the view is
        // added.
        View adjustContorlView = LayoutInflater.from(context).inflate(R.layout.adjust_control_layout, null);
        adjustContorlView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(adjustContorlView);
        titleTv = adjustContorlView.findViewById(R.id.title);
        valTv = adjustContorlView.findViewById(R.id.val);
        indicatorView = adjustContorlView.findViewById(R.id.indicator);
        if (title != null) {
            titleTv.setText(title);
        }

        String suffix = "";
        long val = nowVal;
        if (controlType == TYPE_EXP) {
            if (PreferenceHelper.getVideoExpUnit() == 0) {
                suffix = "ms";
            } else {
                suffix = "\u03BCs";
                // As in setNowVal, only the text is scaled. With the second unit, 25 is shown as
                // "250μs", while the listener and the slide view receive the raw 25.
                val = nowVal * 10;

            }
        }
        valTv.setText(val + suffix);
        // isAutoing starts false, so with is_auto false cancelAuto returns at its guard and the
        // given title stays. With is_auto true, changeTitle replaces it with the type's auto
        // title. No slide view can be bound yet, so none is initialised here.
        if (is_auto) {
            setAuto();
        } else {
            cancelAuto();
        }

    }

    /**
     * Repeated calls are ignored. Only the first call after leaving auto mode recolours, retitles
     * and reinitialises the bound slide view.
     */
    public void setAuto() {
        if (isAutoing()) {
            return;
        }
        isAutoing = true;
        changeTitle();
        if (verticalSlideView!=null){
            verticalSlideView.initViewParam(nowVal,maxVal,minVal);
        }
    }

    public void cancelAuto() {
        if (!isAutoing()) {
            return;
        }
        isAutoing = false;
        changeTitle();

    }

    /**
     * Colours change for every type, but a type outside the four constants keeps its current title
     * text.
     */
    private void changeTitle() {
        int normalColor = getResources().getColor(R.color.color_dcdcdc);
        int autoColor = getResources().getColor(R.color.color_15_function_green);
        titleTv.setTextColor(isAutoing ? autoColor : normalColor);
        valTv.setTextColor(isAutoing ? autoColor : normalColor);
        // 1 是白平衡R，2是白平衡B，3是增益，4是曝光
        switch (controlType) {
            case TYPE_WB_R:
                titleTv.setText(isAutoing ? context.getString(R.string.video_adjust_balance_r_auto) : context.getString(R.string.video_wb_r));
                break;
            case TYPE_WB_B:
                titleTv.setText(isAutoing ? context.getString(R.string.video_adjust_balance_b_auto) : context.getString(R.string.video_wb_b));
                break;
            case TYPE_GAIN:
                titleTv.setText(isAutoing ? context.getString(R.string.video_adjust_gain_auto) : context.getString(R.string.common_gain));
                break;
            case TYPE_EXP:
                titleTv.setText(isAutoing ? context.getString(R.string.video_adjust_exp_auto) : context.getString(R.string.common_exp));

                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The flag is reset and the title and colours follow it. A later setAuto will pass its
        // guard again.
        isAutoing = false;
        changeTitle();

    }

    /**
     * The current value arrives widened to float, while the limits stay long.
     */
    public interface AdjustControlViewListener {
        public void onClick(View v, float nowVal, long maxVal, long minVal);

    }
}
