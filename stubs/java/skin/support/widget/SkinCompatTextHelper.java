// Stand-in for Android-skin-support (not served by any registry): remembers a TextView's text colour and drawable resources and re-applies them from the current skin.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ToggleButton;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatTextHelper extends SkinCompatHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final TextView view;
    private int textColorResId = INVALID_ID;
    private int textColorHintResId = INVALID_ID;
    private final int[] drawableIds = new int[4];
    private boolean relativeDrawables;

    private SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    public static SkinCompatTextHelper create(TextView view) {
        return new SkinCompatTextHelper(view);
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            textColorResId = checkResourceId(attrs.getAttributeResourceValue(ANDROID_NS, "textColor", INVALID_ID));
            textColorHintResId = checkResourceId(attrs.getAttributeResourceValue(ANDROID_NS, "textColorHint", INVALID_ID));
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) textColorResId = themeTextColorResId(view);
        applySkin();
    }

    public void onSetTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        textColorResId = checkResourceId(a.getResourceId(0, INVALID_ID));
        a.recycle();
        applySkin();
    }

    /** Sets the text colour from a resource and keeps it for skin changes. */
    public void onSetTextColorResId(int resId) {
        textColorResId = checkResourceId(resId);
        applySkin();
    }

    /**
     * The theme's text colour (primary or secondary) that a view whose layout sets none shows, or INVALID_ID: it follows the skin too.
     * The compound buttons' label colour (textColorPrimaryDisableOnly, which the theme leaves to the library) counts as the primary one;
     * a ToggleButton's is left alone, as its ground stays light.
     */
    public static int themeTextColorResId(TextView view) {
        if (view instanceof ToggleButton) return INVALID_ID;
        int[] attrs = {android.R.attr.textColorPrimary, android.R.attr.textColorSecondary, android.R.attr.textColorPrimaryDisableOnly};
        TypedArray a = view.getContext().obtainStyledAttributes(attrs);
        int id = INVALID_ID;
        for (int i = 0; i < attrs.length && id == INVALID_ID; i++) {
            if (a.getColor(i, 0) == view.getTextColors().getDefaultColor()) id = checkResourceId(a.getResourceId(i == 2 ? 0 : i, INVALID_ID));
        }
        a.recycle();
        return id;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    public void onSetCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        setDrawables(true, start, top, end, bottom);
    }

    public void onSetCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        setDrawables(false, left, top, right, bottom);
    }

    private void setDrawables(boolean relative, int... ids) {
        relativeDrawables = relative;
        for (int i = 0; i < 4; i++) drawableIds[i] = checkResourceId(ids[i]);
    }

    @Override
    public void applySkin() {
        Context context = view.getContext();
        if (textColorResId != INVALID_ID) view.setTextColor(SkinCompatResources.getColorStateList(context, textColorResId));
        if (textColorHintResId != INVALID_ID) view.setHintTextColor(SkinCompatResources.getColorStateList(context, textColorHintResId));
        if (drawableIds[0] != 0 || drawableIds[1] != 0 || drawableIds[2] != 0 || drawableIds[3] != 0) {
            android.graphics.drawable.Drawable[] d = new android.graphics.drawable.Drawable[4];
            for (int i = 0; i < 4; i++) d[i] = drawableIds[i] == 0 ? null : SkinCompatResources.getDrawable(context, drawableIds[i]);
            if (relativeDrawables) view.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
            else view.setCompoundDrawablesWithIntrinsicBounds(d[0], d[1], d[2], d[3]);
        }
    }
}
