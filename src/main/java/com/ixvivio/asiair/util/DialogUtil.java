package com.ixvivio.asiair.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {

    /**
     * A plain alert with one message and one button; the listener (may be null) runs when the
     * button is pressed, after which the dialog closes.
     */
    public static AlertDialog showAlertDialog(Context context, String message, String buttonText,
                                              DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(buttonText, listener)
                .create();
        dialog.show();
        return dialog;
    }
}
