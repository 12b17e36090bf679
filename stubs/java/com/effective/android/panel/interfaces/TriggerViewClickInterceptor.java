// Stand-in for PanelSwitchHelper (not served by any registry): may stop a trigger view's click from switching panels.
package com.effective.android.panel.interfaces;

public interface TriggerViewClickInterceptor {
    boolean intercept(int triggerViewId);
}
