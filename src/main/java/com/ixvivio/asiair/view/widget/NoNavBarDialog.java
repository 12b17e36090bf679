/*
 * Shows an AlertDialog with the navigation bar handled through NavigationBarUtil: show() calls
 * focusNotAle on the window before the dialog appears, then calls hideNavigationBar and
 * clearFocusNotAle once super.show() has returned.
 */
package com.ixvivio.asiair.view.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ixvivio.asiair.util.NavigationBarUtil;

public class NoNavBarDialog extends AlertDialog {

    public NoNavBarDialog(Context context) {
        super(context);
    }

    public NoNavBarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public NoNavBarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        if (getWindow() != null) {
            NavigationBarUtil.focusNotAle(getWindow());
        }
        // The order matters: focusNotAle runs before the window is displayed, while
        // hideNavigationBar and clearFocusNotAle run only after super.show() has displayed it.
        super.show();
        NavigationBarUtil.hideNavigationBar(getWindow());
        NavigationBarUtil.clearFocusNotAle(getWindow());
    }
}
