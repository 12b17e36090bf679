// Stand-in for PanelSwitchHelper (not served by any registry): the content part (a RelativeLayout); its input field id comes from the layout attribute edit_view.
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.effective.android.panel.utils.PanelUtil;

public class RelativeContentContainer extends RelativeLayout {
    private final int editViewId;

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        editViewId = PanelUtil.getReferenceAttribute(attrs, "edit_view");
    }

    public int getEditViewId() {
        return editViewId;
    }
}
