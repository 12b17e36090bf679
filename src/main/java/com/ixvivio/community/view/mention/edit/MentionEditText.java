/*
 * EditText that holds @mentions: each mention is a range of the text kept in a RangeManager. Typing
 * the mention tag is reported to the listener set with setOnMentionAtListener, a mention is
 * selected whole by the first delete key and removed by the second, and the cursor does not stop
 * inside a mention.
 */
package com.ixvivio.community.view.mention.edit;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvivio.community.view.mention.edit.listener.MentionInputConnection;
import com.ixvivio.community.view.mention.edit.listener.MentionTextWatcher;
import com.ixvivio.community.view.mention.edit.util.RangeManager;
import com.ixvivio.community.view.mention.model.Range;

import java.util.List;

public class MentionEditText extends AppCompatEditText {

    /**
     * Told where a mention tag was typed.
     */
    public interface OnMentionAtListener {
        void onMentionAt(int position);
    }

    public char mentionTag = '@';

    /**
     * Where the open mention's tag is, -1 while none is open.
     */
    public int lastAtpos = -1;

    /**
     * Where the open mention's query ends, -1 while none is open.
     */
    public int lastAtposEnd = -1;

    private RangeManager rangeManager;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        rangeManager = new RangeManager();
    }

    public RangeManager getRangeManager() {
        return rangeManager;
    }

    public List<Range> getRanges() {
        return rangeManager.get();
    }

    public void setOnMentionAtListener(MentionTextWatcher.OnMentionInsertedListener listener) {
        addTextChangedListener(new MentionTextWatcher(this, listener));
    }

    public void setOnMentionAtListener(final OnMentionAtListener listener) {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == mentionTag) {
                    listener.onMentionAt(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Feeds a key event to the field as the keyboard would, e.g. the delete key of the emoji panel.
     */
    public void sendKeyEvent(KeyEvent event) {
        dispatchKeyEvent(event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        return target == null ? null : new MentionInputConnection(target, true, this);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The superclass calls this from its constructor, before the manager exists.
        if (rangeManager == null || selStart != selEnd) return;
        for (Range range : rangeManager.get()) {
            if (selStart > range.getFrom() && selStart < range.getTo()) {
                int anchor = selStart - range.getFrom() < range.getTo() - selStart ? range.getFrom() : range.getTo();
                setSelection(Math.min(anchor, length()));
                return;
            }
        }
    }
}
