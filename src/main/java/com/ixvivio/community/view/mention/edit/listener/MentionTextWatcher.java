/*
 * Keeps the editor's mention ranges in step with text edits and reports mention events to a
 * listener. Before each change it strips colour spans from deleted text, drops ranges covered by
 * the change and shifts the other ranges by the length difference. During the change it watches
 * for a typed mention tag and dismisses an open mention on other edits. After the change it sets
 * the after flag on every remaining range.
 */
package com.ixvivio.community.view.mention.edit.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.valsanor.basemode.log.PLog;
import com.ixvivio.community.view.mention.edit.MentionEditText;
import com.ixvivio.community.view.mention.edit.util.RangeManager;
import com.ixvivio.community.view.mention.model.Range;

import java.util.Iterator;

public class MentionTextWatcher implements TextWatcher {

    private final MentionEditText mEditText;
    private final RangeManager mRangeManager;

    private final OnMentionInsertedListener listener;

    public MentionTextWatcher(MentionEditText editText, OnMentionInsertedListener listener) {
        mEditText = editText;
        mRangeManager = editText.getRangeManager();
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Editable text = mEditText.getText();
        PLog.INSTANCE.e("start=" + start + " count=" + count + " after=" + after + " " + text.toString());
        int end = start + count;
        // diff is the net change in length. For example, replacing 3 characters with 1 gives
        // count=3, after=1 and diff=-2.
        int diff = after - count;
        // Spans are removed only for real deletions of a non-empty stretch, and only while mention
        // ranges exist.
        if (diff < 0 && (start != end && !mRangeManager.isEmpty())) {
            ForegroundColorSpan spans[] = text.getSpans(start, end, ForegroundColorSpan.class);
            for (ForegroundColorSpan span : spans) {
                text.removeSpan(span);
            }
        }
        for (Iterator<? extends Range> i = mRangeManager.iterator(); i.hasNext(); ) {
            Range range = i.next();
            // A range covered by the replaced text is removed through the iterator and reported
            // via onMentionRemoved.
            if (range.isWrapped(start, end)) {
                i.remove();
                listener.onMentionRemoved(range);
            } else {
                if (diff > 0) {
                    // On growth, ranges at or after the edit point move right, except when the
                    // insertion is at the very end of the text.
                    if (start <= range.getFrom() && start != s.length()) {
                        range.setOffset(diff);
                    }
                } else {
                    // On shrinking or same-length edits, ranges ending after start shift by diff,
                    // which is zero when the lengths match.
                    if (range.getTo() > start) {
                        range.setOffset(diff);
                    }
                }
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null)
            return;
        // A single typed mention tag opens a mention, and the listener's returned position is
        // stored in lastAtpos.
        if (count == 1 && s.charAt(start) == mEditText.mentionTag) {
            mEditText.lastAtpos = listener.onMentionInserted(start);
        } else {
            // Any other change dismisses an open mention, because lastAtpos is -1 whenever none is
            // open.
            if (mEditText.lastAtpos != -1) {
                listener.onMentionDismiss(start + count);
            }
            if ((count < before || before != 0) && mEditText.lastAtpos != -1) {
                listener.onMentionDismiss(start + count);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (Range range : mRangeManager.get()) {
            if (!range.isAfter()) {
                range.setAfter(true);
            }
        }
    }

    public interface OnMentionInsertedListener {
        int onMentionInserted(int atpos);

        void onMentionDismiss(int curpos);

        void onMentionRemoved(Range range);
    }
}
