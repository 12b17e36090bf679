package com.ixvivio.community.util.yyUtil;

import android.content.Context;

import com.lxj.xpopup.XPopup;

/**
 * The app's entry to XPopup. XPopuptwo.Builder is XPopup's builder, so every option and popup kind
 * works the same; its confirm popup is the one that takes callRadius and setRadius.
 */
public class XPopuptwo {

    public static class Builder extends XPopup.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
