// Stand-in for PanelSwitchHelper (not served by any registry): keyboard height store and a layout attribute reader.
package com.effective.android.panel.utils;

import android.content.Context;
import android.util.AttributeSet;

public class PanelUtil {
    private static final String PREFS = "panel_switch";

    /** Last known keyboard height, or 260dp before one was seen. */
    public static int getKeyBoardHeight(Context context) {
        int fallback = (int) (260 * context.getResources().getDisplayMetrics().density);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("keyboard_height", fallback);
    }

    /** The resource id given to the attribute of this name in the layout, whatever its namespace; 0 if absent. */
    public static int getReferenceAttribute(AttributeSet attrs, String name) {
        if (attrs == null) return 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeResourceValue(i, 0);
        }
        return 0;
    }
}
