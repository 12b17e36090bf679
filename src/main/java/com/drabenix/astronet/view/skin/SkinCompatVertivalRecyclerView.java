/*
 * Wraps the popup library's VerticalRecyclerView so the skin-support library can re-theme its
 * background. Every constructor ends in the three-argument one, which reads the background from
 * the layout attributes into the helper.
 */
package com.drabenix.astronet.view.skin;

import android.content.Context;
import android.util.AttributeSet;

import com.lxj.xpopup.widget.VerticalRecyclerView;

import skin.support.appcompat.R;
import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatVertivalRecyclerView extends VerticalRecyclerView implements SkinCompatSupportable {

    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinCompatVertivalRecyclerView(Context context) {
        this(context, null);
    }

    public SkinCompatVertivalRecyclerView(Context context, AttributeSet attrs) {
        // A default style attribute of 0 means no theme style is applied beyond the given
        // attributes.
        this(context, attrs, 0);
    }

    public SkinCompatVertivalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Java runs the superclass constructor before this field is assigned, so a background set
        // during that constructor finds the helper still null.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
    }

}
