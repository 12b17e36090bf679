// Stand-in for PanelSwitchHelper (not served by any registry): the content part (a LinearLayout); its input field id comes from the layout attribute edit_view.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.effective.android.panel.utils.PanelUtil;

public class LinearContentContainer extends LinearLayout {
    private final int editViewId;

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        editViewId = PanelUtil.getReferenceAttribute(attrs, "edit_view");
    }

    public int getEditViewId() {
        return editViewId;
    }
}
