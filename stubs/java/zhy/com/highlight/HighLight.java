// Stand-in for HighLight (not served by any registry): a dimmed overlay over the anchor with clear holes at the chosen views and a tip layout beside each.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.position.OnPosCallback;
import zhy.com.highlight.shape.LightShape;

/**
 * Holds the highlights until show(), which cuts every hole and inflates every tip into a single
 * overlay at once; the library's next() for stepping through them one by one does not exist here.
 */
public class HighLight {
    private static class Item {
        View view;
        int tipLayoutId;
        OnPosCallback pos;
        LightShape shape;
    }

    private final Context context;
    private View anchor;
    private boolean intercept = true;
    private boolean autoRemove = true;
    private final List<Item> items = new ArrayList<>();
    private HighLightInterface.OnShowCallback onShowCallback;
    private FrameLayout overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** Shows the guide one highlight at a time; here all are shown together. */
    public HighLight enableNext() {
        return this;
    }

    public HighLight setOnLayoutCallback(HighLightInterface.OnLayoutCallback callback) {
        // Runs the callback from a post on the anchor, not, as the library does, from a
        // global-layout listener once the anchor has been laid out.
        View target = anchor != null ? anchor : ((Activity) context).findViewById(android.R.id.content);
        target.post(callback::onLayouted);
        return this;
    }

    public HighLight addHighLight(View view, int tipLayoutId, OnPosCallback pos, LightShape shape) {
        Item item = new Item();
        item.view = view;
        item.tipLayoutId = tipLayoutId;
        item.pos = pos;
        item.shape = shape;
        items.add(item);
        return this;
    }

    public HighLight setOnShowCallback(HighLightInterface.OnShowCallback callback) {
        this.onShowCallback = callback;
        return this;
    }

    public HighLight show() {
        if (overlay != null) return this;
        ViewGroup parent = anchor instanceof ViewGroup ? (ViewGroup) anchor
                : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        int[] origin = new int[2];
        parent.getLocationInWindow(origin);
        List<RectF> holes = new ArrayList<>();
        overlay = new FrameLayout(context) {
            private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

            {
                setWillNotDraw(false);
                setLayerType(LAYER_TYPE_SOFTWARE, null);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                canvas.drawColor(0xCC000000);
                for (int i = 0; i < holes.size(); i++) items.get(i).shape.shape(canvas, clear, holes.get(i));
            }
        };
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Item item : items) {
            int[] location = new int[2];
            item.view.getLocationInWindow(location);
            RectF rect = new RectF(location[0] - origin[0], location[1] - origin[1],
                    location[0] - origin[0] + item.view.getWidth(), location[1] - origin[1] + item.view.getHeight());
            holes.add(rect);
            View tip = inflater.inflate(item.tipLayoutId, overlay, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            item.pos.place(rect, lp, parent.getWidth(), parent.getHeight());
            overlay.addView(tip, lp);
        }
        overlay.setClickable(intercept);
        if (autoRemove) overlay.setOnClickListener(v -> remove());
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onShowCallback != null) onShowCallback.onShow(overlay);
        return this;
    }

    public void remove() {
        if (overlay == null) return;
        if (overlay.getParent() instanceof ViewGroup) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }
}
