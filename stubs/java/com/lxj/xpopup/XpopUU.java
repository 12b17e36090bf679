// Stand-in for XPopup's colour holder (not served by any registry): the primary colour the popups use for checked rows and confirm buttons.
package com.lxj.xpopup;

import android.graphics.Color;

public class XpopUU {
    private static int primaryColor = Color.parseColor("#121212");

    public static int getPrimaryColor() {
        return primaryColor;
    }

    public static void setPrimaryColor(int color) {
        primaryColor = color;
    }
}
