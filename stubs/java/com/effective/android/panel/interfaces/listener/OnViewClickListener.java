// Stand-in for PanelSwitchHelper (not served by any registry): told before a panel trigger view's click is handled.
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
