package com.ixvivio.asiair.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose drawable is a level list; it remembers the level it was given so the code
 * can read back which state (e.g. of a step indicator) is shown.
 */
public class LevelImageView extends AppCompatImageView {

    private int imageLevel = 0;

    public LevelImageView(Context context) {
        super(context);
    }

    public LevelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageLevel(int level) {
        imageLevel = level;
        super.setImageLevel(level);
    }

    public int getImageLevel() {
        return imageLevel;
    }
}
