package com.ixvivio.asiair.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.qmuiteam.qmui.util.QMUINotchHelper;

/**
 * A FrameLayout that keeps its children out of the display notch: once attached, its padding is
 * set to the notch's safe insets (none on a screen without a notch).
 */
public class QMUINotchConsumeLayout extends FrameLayout {

    public QMUINotchConsumeLayout(Context context) {
        super(context);
    }

    public QMUINotchConsumeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QMUINotchConsumeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (QMUINotchHelper.hasNotch(this)) {
            setPadding(QMUINotchHelper.getSafeInsetLeft(this), QMUINotchHelper.getSafeInsetTop(this),
                    QMUINotchHelper.getSafeInsetRight(this), QMUINotchHelper.getSafeInsetBottom(this));
        }
    }
}
