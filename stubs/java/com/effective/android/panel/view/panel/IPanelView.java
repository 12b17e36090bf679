// Stand-in for PanelSwitchHelper (not served by any registry): a panel that opens when its trigger view is clicked.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    int getBindingTriggerViewId();
}
