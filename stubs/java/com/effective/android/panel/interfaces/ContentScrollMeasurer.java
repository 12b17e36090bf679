// Stand-in for PanelSwitchHelper (not served by any registry): tells how far a view of the content should move when a panel opens.
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
