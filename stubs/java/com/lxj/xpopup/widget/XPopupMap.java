// Stand-in for XPopup's sky-map builder (not served by any registry): the same Builder as XPopup.
package com.lxj.xpopup.widget;

import android.content.Context;

import com.lxj.xpopup.XPopup;

public class XPopupMap {

    public static class Builder extends XPopup.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
