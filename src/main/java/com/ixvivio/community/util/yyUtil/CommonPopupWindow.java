/*
 * PopupWindow built from a layout by a Builder: the content view, its width and height, and
 * whether a touch outside dismisses it.
 */
package com.ixvivio.community.util.yyUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Only the Builder can make one, because the constructor is private.
 */
public class CommonPopupWindow extends PopupWindow {

    private CommonPopupWindow(View contentView, int width, int height) {
        // The last argument, true, makes the window focusable, so it takes focus while shown and
        // the back key dismisses it.
        super(contentView, width, height, true);
    }

    public static class Builder {

        private final Context context;
        /**
         * create inflates this id, so setView must be called first.
         */
        private int layoutId;
        /**
         * Both sizes default to wrap content; setWidthAndHeight takes pixels or the LayoutParams
         * constants.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated with no parent, so the root's own layout width and height are not applied;
            // the window's size comes from width and height.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            CommonPopupWindow window = new CommonPopupWindow(view, width, height);
            // The window's background is transparent, so only the inflated layout shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(outsideTouchable);
            return window;
        }
    }
}
