// Stand-in for SideBarLayout (not served by any registry): a vertical A-Z letter bar; touching a letter reports it, and the list can mark the letter it shows.
// The letters take the theme's text colour and follow the skin, as the app's other texts do; the marked one is red.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.support.widget.SkinCompatTextView;

public class SideBarLayout extends LinearLayout {
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private OnSideBarLayoutListener listener;
    private String selected;

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        for (char c = 'A'; c <= 'Z'; c++) {
            TextView letter = new SkinCompatTextView(context) {
                @Override
                public void applySkin() {
                    super.applySkin();
                    if (getText().toString().equals(selected)) setTextColor(Color.RED);
                }
            };
            letter.setText(String.valueOf(c));
            letter.setTextSize(11);
            letter.setGravity(Gravity.CENTER);
            addView(letter, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        }
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** Marks the letter of the row the list now shows. */
    public void OnItemScrollUpdateText(String word) {
        selected = word;
        for (int i = 0; i < getChildCount(); i++) {
            ((SkinCompatTextView) getChildAt(i)).applySkin();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return action == MotionEvent.ACTION_UP;
        int index = (int) (event.getY() / getHeight() * getChildCount());
        if (index < 0 || index >= getChildCount()) return true;
        String word = ((TextView) getChildAt(index)).getText().toString();
        if (!word.equals(selected)) {
            OnItemScrollUpdateText(word);
            if (listener != null) listener.onSideBarScrollUpdateItem(word);
        }
        return true;
    }
}
