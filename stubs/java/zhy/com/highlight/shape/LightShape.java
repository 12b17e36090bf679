// Stand-in for HighLight (not served by any registry): the shape of the clear hole cut around a highlighted view.
package zhy.com.highlight.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public interface LightShape {
    void shape(Canvas canvas, Paint paint, RectF rect);
}
