/*
 * Maps fully qualified view class names from layout XML to their skin-aware subclasses during
 * skin-library inflation.
 */
package com.drabenix.astronet.view.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinKitInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        View view;
        // Matching is exact on the full class name, so a short tag or a different package falls to
        // the default case.
        switch (name) {
            case "com.drabenix.kit.view.mention.MentionEditText": {
                view = new SkinMentionEditText(context, attrs);
                break;
            }
            case "com.lxj.xpopup.widget.VerticalRecyclerView": {
                view = new SkinCompatVertivalRecyclerView(context, attrs);
                break;
            }
            case "com.hjq.shape.view.ShapeEditText": {
                view = new SkinShapeEditText(context, attrs);
                break;
            }
            case "com.drabenix.astronet.util.yyUtil.ClearableEditText": {
                view = new SkinClearEditText(context, attrs);
                break;
            }
            case "com.hjq.shape.layout.ShapeLinearLayout": {
                view = new SkinShapeLinearLayout(context, attrs);
                break;
            }
            case "com.hjq.shape.layout.ShapeConstraintLayout": {
                view = new SkinShapeConstraintLayout(context, attrs);
                break;
            }
            case "com.hjq.shape.view.ShapeTextView": {
                view = new SkinShapeTextView(context, attrs);
                break;
            }
            default: {
                // Returning null signals that this inflater does not handle the name, leaving
                // creation to other inflaters.
                view = null;
                break;
            }
        }
        return view;
    }
}
