// Stand-in for HighLight (not served by any registry): places a tip layout next to the highlighted area.
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.widget.FrameLayout;

public interface OnPosCallback {
    void place(RectF target, FrameLayout.LayoutParams tipParams, int parentWidth, int parentHeight);
}
