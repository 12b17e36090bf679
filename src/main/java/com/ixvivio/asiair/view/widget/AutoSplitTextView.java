package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that, when auto split is on, may break a long text (such as a file name without
 * spaces) after any character instead of only at spaces: a zero-width space is put between the
 * characters of the text set. Spans of the text are kept.
 */
public class AutoSplitTextView extends AppCompatTextView {

    private static final char BREAK = '\u200B';
    private boolean autoSplitEnabled = false;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoSplitEnabled(boolean autoSplitEnabled) {
        this.autoSplitEnabled = autoSplitEnabled;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (autoSplitEnabled && text != null && text.length() > 1) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            for (int i = builder.length() - 1; i > 0; i--) {
                if (builder.charAt(i) != BREAK && builder.charAt(i - 1) != BREAK) {
                    builder.insert(i, String.valueOf(BREAK));
                }
            }
            super.setText(builder, type);
        } else {
            super.setText(text, type);
        }
    }
}
