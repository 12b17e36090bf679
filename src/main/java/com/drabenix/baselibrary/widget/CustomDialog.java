/*
 * Centered dialog that shows a caller-supplied view, built through a fluent Builder. Builder
 * methods only record the view, size, style and cancel settings; build() picks the themed or the
 * default constructor, and onCreate later applies the stored values to the window.
 */
package com.drabenix.baselibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.drabenix.baselibrary.R;

public class CustomDialog extends Dialog {

    private Context context;
    private boolean cancelTouchout;
    private boolean cancelBack = false;
    private View view;
    private int width;
    private int height;

    /**
     * Private constructors copy every Builder setting, so a CustomDialog can only come from
     * build().
     */
    private CustomDialog(Builder builder) {
        super(builder.context);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        cancelBack = builder.cancelBack;
        view = builder.view;
    }

    private CustomDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        context = builder.context;
        height = builder.height;
        width = builder.width;
        cancelTouchout = builder.cancelTouchout;
        cancelBack = builder.cancelBack;
        view = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        // setCancelable runs after setCanceledOnTouchOutside, so cancelBack has the last word on
        // the dialog's cancelable flag: with cancelBack false, an outside touch does not cancel
        // either.
        setCancelable(cancelBack);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // A height of 0 means none was set, so the window keeps its own height; width is always
        // applied.
        if (height != 0) {
            params.height = height;
        }
        params.width = width;
        window.setAttributes(params);
    }

    public static final class Builder {

        private View view;
        private int width;
        private int height;
        private boolean cancelTouchout;
        private boolean cancelBack;
        /**
         * -1 marks that no style was set; build() then uses the default-theme constructor.
         */
        private int resStyle = -1;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            // Width defaults to the dp_320 dimension in pixels until a width method overrides it.
            this.width = context.getResources().getDimensionPixelOffset(R.dimen.dp_320);
        }

        public Builder view(int resView) {
            // Inflating with a null root leaves the layout root's size attributes unused;
            // CustomDialog sets the window size instead.
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public View getCustomView(){
            return view;
        }

        public Builder heightpx(int val) {
            height = val;
            return this;
        }

        public Builder widthpx(int val) {
            width = val;

            return this;
        }

        public Builder heightdp(int val) {
            // Converts using the screen density, e.g. 100 dp becomes 300 px at density 3.
            height = ConvertUtils.dp2px(val);
            return this;
        }

        public Builder widthdp(int val) {
            width = ConvertUtils.dp2px(val);
            return this;
        }

        public Builder heightDimenRes(int dimenRes) {
            height = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder widthDimenRes(int dimenRes) {
            width = context.getResources().getDimensionPixelOffset(dimenRes);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder cancelBack(boolean val) {
            cancelBack = val;
            return this;
        }

        /**
         * Needs a view set first, and viewRes must exist inside it, otherwise this throws
         * NullPointerException.
         */
        public Builder addViewOnclick(int viewRes, View.OnClickListener listener) {
            view.findViewById(viewRes).setOnClickListener(listener);
            return this;
        }

        public CustomDialog build() {
            if (resStyle != -1) {
                return new CustomDialog(this, resStyle);
            } else {
                return new CustomDialog(this);
            }
        }
    }


}
