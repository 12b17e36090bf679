/*
 * Makes a ClearableEditText follow skin changes: two skin-support helpers read the view's
 * background and text attributes in the constructor, each setter override forwards the new
 * resource id to the matching helper after the normal call, and applySkin asks both helpers to
 * reapply what they recorded. The helpers are assigned only after super returns, so every override
 * checks them for null before use.
 */
package com.drabenix.astronet.view.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.R;

import com.drabenix.astronet.util.yyUtil.ClearableEditText;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;
import skin.support.widget.SkinCompatTextHelper;

/**
 * ClearableEditText whose background, text appearance and compound drawables follow skin changes.
 */
public class SkinClearEditText extends ClearableEditText implements SkinCompatSupportable {
    private SkinCompatTextHelper mTextHelper;
    private SkinCompatBackgroundHelper mBackgroundTintHelper;

    public SkinClearEditText(Context context) {
        this(context, null);
    }

    public SkinClearEditText(Context context, AttributeSet attrs) {
        // defStyleAttr defaults to the AppCompat editTextStyle attribute, which both helpers then
        // read along with attrs.
        this(context, attrs, R.attr.editTextStyle);
    }

    public SkinClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The resource ids loaded here are what applySkin later reapplies when the skin changes.
        mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);
        mTextHelper = SkinCompatTextHelper.create(this);
        mTextHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);

        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId);
        }
    }

    @Override
    public void setTextAppearance(int resId) {
        // Routes through the two-argument overload, so the text helper records the appearance
        // exactly once whichever overload a caller uses.
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        if (mTextHelper != null) {
            mTextHelper.onSetTextAppearance(context, resId);
        }
    }

    public int getTextColorResId() {
        // 0 means no text colour resource is known, which is also the answer before the helper
        // exists.
        return mTextHelper != null ? mTextHelper.getTextColorResId() : 0;
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);

        if (mTextHelper != null) {
            mTextHelper.onSetCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

        if (mTextHelper != null) {
            mTextHelper.onSetCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    @Override
    public void applySkin() {
        // Each helper reapplies only the ids it has recorded; a helper that is still null is
        // skipped.
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin();
        }
        if (mTextHelper != null) {
            mTextHelper.applySkin();
        }
    }


}
