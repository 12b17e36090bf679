/*
 * Soft keyboard helpers (is it showing, hide it) and the conversion of the API's time strings
 * into the labels the community screens show: the string is parsed into a Date and handed to
 * the TimeAppUtils entry point of that screen.
 */
package com.ixvivio.community.util.yyUtil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixvivio.community.AppApplication;
import com.ixvivio.community.util.TimeAppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class KeybordUtil {

    /**
     * The forms the API writes times in: ISO 8601 with an offset or a Z, with or without
     * milliseconds, and the plain date-time form.
     */
    private static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
    };

    private KeybordUtil() {
    }

    /**
     * True when the visible part of the window is smaller than the screen by more than a third,
     * which is the soft keyboard covering it.
     */
    public static boolean isSoftShowingtwo(Context context) {
        if (!(context instanceof Activity)) return false;
        View decor = ((Activity) context).getWindow().getDecorView();
        int screenHeight = decor.getHeight();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom > screenHeight / 3;
    }

    /**
     * Hides the soft keyboard from the view that has the focus in the activity's window.
     */
    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) return;
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Parses an API time string; null when it is null or in none of the known forms.
     */
    public static Date parse(String time) {
        if (time == null || time.isEmpty()) return null;
        for (String pattern : PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String switchCreateTime(String time) {
        return TimeAppUtils.INSTANCE.getTimeFormatText(parse(time));
    }

    public static String switchCreateTimeMsg(String time) {
        return TimeAppUtils.INSTANCE.getTimeFormatTextMsg(parse(time), AppApplication.getInstance());
    }

    public static String switchCreateTimeComment(String time) {
        return TimeAppUtils.INSTANCE.getTimeFormatTextComment(parse(time), AppApplication.getInstance());
    }

    public static String switchCreateTimeList(String time) {
        return TimeAppUtils.INSTANCE.getTimeFormatTextList(parse(time), AppApplication.getInstance());
    }

    public static String switchCreateTimeDetail(String time) {
        return TimeAppUtils.INSTANCE.getTimeFormatTextDetail(parse(time), AppApplication.getInstance());
    }

    public static Date switchCreateTimeChatDate(String time) {
        return parse(time);
    }

    public static String switchCreateTimeChatStr(Date date) {
        return TimeAppUtils.INSTANCE.getTimeFormatTextChat(date, AppApplication.getInstance());
    }

    /**
     * Year, month, day, hour and minute, e.g. 2021-08-10 10:20; empty when the time is unreadable.
     */
    public static String switchCreateYMDHNTime(String time) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * Year, month and day, e.g. 2021-08-10; empty when the time is unreadable.
     */
    public static String switchDateYMD(String time) {
        Date date = parse(time);
        return date == null ? "" : new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
