// Stand-in for HighLight (not served by any registry): puts the tip to the left of the highlighted area, the given distance away, top-aligned.
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.Gravity;
import android.widget.FrameLayout;

public class OnLeftPosCallback implements OnPosCallback {
    private final float offset;

    public OnLeftPosCallback(float offset) {
        this.offset = offset;
    }

    @Override
    public void place(RectF target, FrameLayout.LayoutParams tipParams, int parentWidth, int parentHeight) {
        tipParams.gravity = Gravity.TOP | Gravity.END;
        tipParams.rightMargin = (int) (parentWidth - target.left + offset);
        tipParams.topMargin = (int) target.top;
    }
}
