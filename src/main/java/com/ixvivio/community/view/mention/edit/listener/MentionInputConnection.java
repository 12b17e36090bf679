/*
 * Wraps the input connection of a MentionEditText so that deleting next to a mention takes two
 * steps. The first delete key press selects the whole mention and records it in the editor's
 * RangeManager. The second press, seen while the editor is flagged as selected, falls through to
 * the normal delete and removes that selection. Keyboards that delete one character through
 * deleteSurroundingText are routed through the same key path.
 */
package com.ixvivio.community.view.mention.edit.listener;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.ixvivio.community.view.mention.edit.MentionEditText;
import com.ixvivio.community.view.mention.edit.util.RangeManager;
import com.ixvivio.community.view.mention.model.Range;

public class MentionInputConnection extends InputConnectionWrapper {

    private final MentionEditText mEditText;
    private final RangeManager mRangeManager;

    public MentionInputConnection(InputConnection target, boolean mutable, MentionEditText editText) {
        super(target, mutable);
        mEditText = editText;
        mRangeManager = editText.getRangeManager();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            if (mRangeManager == null) {
                return super.sendKeyEvent(event);
            }
            int start = mEditText.getSelectionStart();
            int end = mEditText.getSelectionEnd();
            // Passing start - 1 widens the lookup to include the character just before the cursor.
            Range range = mRangeManager.getRangeOfClosestMentionString(start - 1, end);
            if (range == null) {
                mEditText.setSelected(false);
                return super.sendKeyEvent(event);
            }
            // First delete selects the whole mention; the next delete removes it
            if (!mEditText.isSelected() && start != range.getFrom()) {
                mEditText.setSelected(true);
                mRangeManager.setLastSelectedRange(range);
                // The selection spans the mention from end to start. Returning true consumes the
                // key, so nothing is deleted on this press.
                setSelection(range.getTo(), range.getFrom());
                return true;
            }
            mEditText.setSelected(false);
            return super.sendKeyEvent(event);
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (beforeLength == 1 && afterLength == 0) {
            // Both events must succeed. The up event goes straight to the wrapped connection,
            // since only ACTION_DOWN is intercepted.
            return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        } else {
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
