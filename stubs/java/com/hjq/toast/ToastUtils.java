// Stand-in for hjq Toast (not served by any registry): shows messages as android.widget.Toast, on the main thread, in the style set.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static Application application;
    private static IToastStyle style;
    private static Toast current;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(int id) {
        if (application != null) show(application.getText(id));
    }

    public static void show(Object object) {
        show(object == null ? null : (CharSequence) String.valueOf(object));
    }

    public static void show(CharSequence text) {
        // Before init, this returns silently. The hjq Toast library throws IllegalStateException
        // when it is used without being initialized.
        if (application == null || TextUtils.isEmpty(text)) return;
        handler.post(() -> {
            if (current != null) current.cancel();
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            if (style != null) {
                View view = style.createView(application);
                TextView message = firstTextView(view);
                if (message != null) {
                    message.setText(text);
                    toast.setView(view);
                }
            }
            current = toast;
            toast.show();
        });
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
