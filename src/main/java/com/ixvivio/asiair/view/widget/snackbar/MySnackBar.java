package com.ixvivio.asiair.view.widget.snackbar;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * A reusable snack bar message shown at the bottom of the view it is made for.
 */
public class MySnackBar {

    private final Snackbar snackbar;

    private MySnackBar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    /**
     * duration is a Snackbar length (LENGTH_SHORT, LENGTH_LONG, LENGTH_INDEFINITE) or a time in ms.
     */
    public static MySnackBar make(View view, CharSequence text, int duration) {
        return new MySnackBar(Snackbar.make(view, text, duration));
    }

    public void setDuration(int duration) {
        snackbar.setDuration(duration);
    }

    public void setText(CharSequence text) {
        snackbar.setText(text);
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
