// Stand-in for PanelSwitchHelper (not served by any registry): a panel; its trigger view id comes from the layout attribute panel_trigger.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.effective.android.panel.utils.PanelUtil;

public class PanelView extends FrameLayout implements IPanelView {
    private final int triggerViewId;

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerViewId = PanelUtil.getReferenceAttribute(attrs, "panel_trigger");
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerViewId;
    }
}
