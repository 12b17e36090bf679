// Stand-in for hjq ShapeView (not served by any registry): builds a view's rounded, filled, outlined background from its shape_* layout attributes.
package com.hjq.shape.builder;

import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private boolean hasShape;
    private int solidColor;
    private float radius;
    private int strokeColor;
    private int strokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) return;
        // Only shape_solidColor, shape_radius, shape_strokeColor and shape_strokeWidth are read,
        // matched by attribute name. ShapeView also reads other shape_ attributes, such as
        // gradients and per-state colors, which have no effect here.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if (!name.startsWith("shape_")) continue;
            int attrId = attrs.getAttributeNameResource(i);
            if (attrId == 0) continue;
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{attrId});
            switch (name) {
                case "shape_solidColor":
                    solidColor = a.getColor(0, 0);
                    hasShape = true;
                    break;
                case "shape_radius":
                    radius = a.getDimension(0, 0);
                    hasShape = true;
                    break;
                case "shape_strokeColor":
                    strokeColor = a.getColor(0, 0);
                    hasShape = true;
                    break;
                case "shape_strokeWidth":
                    strokeWidth = a.getDimensionPixelSize(0, 0);
                    hasShape = true;
                    break;
                default:
                    break;
            }
            a.recycle();
        }
        if (hasShape) intoBackground();
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        hasShape = true;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
        view.setBackground(drawable);
    }
}
