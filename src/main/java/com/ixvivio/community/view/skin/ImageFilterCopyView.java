/*
 * ImageFilterView used for the toolbar buttons of a work's detail page (back and menu).
 */
package com.ixvivio.community.view.skin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public class ImageFilterCopyView extends ImageFilterView {

    public ImageFilterCopyView(Context context) {
        super(context);
    }

    public ImageFilterCopyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFilterCopyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
