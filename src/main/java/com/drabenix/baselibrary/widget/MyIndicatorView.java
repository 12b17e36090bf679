/*
 * Shows a row of indicator images and marks one of them as selected. Construction reads the
 * selected and unselected drawables from XML attributes, inflates layout_indicator into this view,
 * and builds one ImageView per indicator inside its container. setIndicatorNumber discards and
 * rebuilds the row. setCurrentItem only swaps drawables on the existing views, choosing the index
 * currentItem modulo the count.
 */
package com.drabenix.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabenix.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

public class MyIndicatorView extends LinearLayout {

    private LinearLayout mIndicatorContainer;

    private List<ImageView> mIndicators = new ArrayList<>();

    private Drawable selectedDrawable;
    private Drawable unSelectedDrawable;

    private int indicatorNumber = 3;

    private int mCurrentItem = 0;

    public MyIndicatorView(Context context) {
        super(context);
        init(null, 0);
    }

    public MyIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MyIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray array = getContext().obtainStyledAttributes(
                attrs, R.styleable.MyIndicatorView, defStyle, 0);

        // An absent attribute leaves that drawable null, so those indicators show no image; a
        // drawable that is present is one instance set on every matching indicator view.
        if (array.hasValue(R.styleable.MyIndicatorView_selectedDrawable)) {
            selectedDrawable = array.getDrawable(
                    R.styleable.MyIndicatorView_selectedDrawable);
            selectedDrawable.setCallback(this);
        }

        if (array.hasValue(R.styleable.MyIndicatorView_unSelectedDrawable)) {
            unSelectedDrawable = array.getDrawable(
                    R.styleable.MyIndicatorView_unSelectedDrawable);
            unSelectedDrawable.setCallback(this);
        }

        // Released only after both drawables are read; the TypedArray must not be used after this.
        array.recycle();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // With attachToRoot true, inflate returns this view itself, so findViewById searches the
        // children just inflated into it.
        View view = inflater.inflate(R.layout.layout_indicator, this, true);
        mIndicatorContainer = (LinearLayout) view.findViewById(R.id.container);

        // Build the indicator images
        invalidateTextPaintAndMeasurements();
    }

    private void invalidateTextPaintAndMeasurements() {
        initIndicator();
    }

    private void initIndicator() {

        // Clearing both the container and the list keeps them in step: mIndicators.get(i) is the
        // i-th child this loop adds.
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        for (int i = 0; i < indicatorNumber; i++) {
            ImageView view = new ImageView(getContext());
            // setPadding takes raw pixels, so the 6 px gap does not scale with screen density.
            view.setPadding(6, 0, 6, 0);
            // The modulo wraps large positions: with 3 indicators, currentItem 4 selects index 1.
            // A count of 0 never reaches this line, since the loop does not run.
            if (i == mCurrentItem % indicatorNumber) {
                view.setImageDrawable(selectedDrawable);
            } else {
                view.setImageDrawable(unSelectedDrawable);
            }

            mIndicators.add(view);
            mIndicatorContainer.addView(view);
        }
    }

    public void setIndicatorNumber(int indicatorNumber) {
        this.indicatorNumber = indicatorNumber;
        invalidateTextPaintAndMeasurements();
    }

    /**
     * setIndicatorNumber rebuilds using the stored item, so the two setters work in either order.
     * A negative item gives a negative remainder, for example -1 % 3 is -1, so no indicator is
     * selected.
     */
    public void setCurrentItem(int currentItem) {
        this.mCurrentItem = currentItem;
        for (int i = 0; i < mIndicators.size(); i++) {
            if (i == (mCurrentItem % indicatorNumber))
                mIndicators.get(i).setImageDrawable(selectedDrawable);
            else
                mIndicators.get(i).setImageDrawable(unSelectedDrawable);
        }
    }
}
