// Stand-in for XPopup (not served by any registry): attach popup whose content sits in a rounded bubble with an arrow pointing up at atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends BasePopupView {
    protected FrameLayout bubbleContainer;
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int arrowOffset;
    private int arrowWidth;
    private int arrowHeight;
    private int bubbleRadius;
    private int shadowSize;

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        arrowWidth = (int) (12 * density);
        arrowHeight = (int) (8 * density);
        bubbleRadius = (int) (6 * density);
        bubblePaint.setColor(0xFFFFFFFF);
        shadowPaint.setColor(0x33000000);
        shadowPaint.setStyle(Paint.Style.STROKE);
        bubbleContainer = new FrameLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                drawBubble(canvas, getWidth(), getHeight());
                super.dispatchDraw(canvas);
            }
        };
        bubbleContainer.setWillNotDraw(false);
        updatePadding();
        addView(bubbleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void drawBubble(Canvas canvas, int width, int height) {
        Path path = new Path();
        path.addRoundRect(new RectF(shadowSize, arrowHeight + shadowSize, width - shadowSize, height - shadowSize),
                bubbleRadius, bubbleRadius, Path.Direction.CW);
        // The arrow is always drawn on the top edge, pointing up. The library's bubble popup can
        // instead put the arrow on the bottom edge and show the bubble above atView when there is
        // more room there.
        float center = width / 2f + arrowOffset;
        Path arrow = new Path();
        arrow.moveTo(center - arrowWidth / 2f, arrowHeight + shadowSize + 1);
        arrow.lineTo(center, shadowSize);
        arrow.lineTo(center + arrowWidth / 2f, arrowHeight + shadowSize + 1);
        arrow.close();
        path.op(arrow, Path.Op.UNION);
        if (shadowSize > 0) {
            shadowPaint.setStrokeWidth(shadowSize);
            canvas.drawPath(path, shadowPaint);
        }
        canvas.drawPath(path, bubblePaint);
    }

    private void updatePadding() {
        bubbleContainer.setPadding(shadowSize, arrowHeight + shadowSize, shadowSize, shadowSize);
        bubbleContainer.invalidate();
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubblePaint.setColor(color);
        bubbleContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        shadowPaint.setColor(color);
        bubbleContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        shadowSize = size;
        updatePadding();
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleRadius = radius;
        bubbleContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setArrowOffset(int offset) {
        arrowOffset = offset;
        bubbleContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        bubbleContainer.invalidate();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        updatePadding();
        return this;
    }

    protected View createImplLayoutView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bubbleContainer, false);
    }

    @Override
    protected void addInnerContent() {
        View view = createImplLayoutView();
        if (view.getParent() == null) bubbleContainer.addView(view);
    }

    @Override
    protected boolean hasContent() {
        return bubbleContainer.getChildCount() > 0;
    }

    @Override
    public View getPopupImplView() {
        return bubbleContainer.getChildAt(0);
    }

    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        if (window != null) placeAtView(window, false);
    }
}
