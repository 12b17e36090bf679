// Stand-in for Android-skin-support (not served by any registry): remembers a view's background resource and re-applies it from the current skin.
package skin.support.widget;

import android.util.AttributeSet;
import android.view.View;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatBackgroundHelper extends SkinCompatHelper {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final View view;
    private int backgroundResId = INVALID_ID;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
    }

    /**
     * defStyleAttr is ignored and only a background written on the tag is read, while the library
     * resolves it through obtainStyledAttributes with the style.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) backgroundResId = checkResourceId(attrs.getAttributeResourceValue(ANDROID_NS, "background", INVALID_ID));
        applySkin();
    }

    public void onSetBackgroundResource(int resId) {
        backgroundResId = checkResourceId(resId);
        applySkin();
    }

    @Override
    public void applySkin() {
        if (backgroundResId == INVALID_ID) return;
        if ("color".equals(view.getResources().getResourceTypeName(backgroundResId))) {
            view.setBackgroundColor(SkinCompatResources.getColor(view.getContext(), backgroundResId));
        } else {
            view.setBackground(SkinCompatResources.getDrawable(view.getContext(), backgroundResId));
        }
    }
}
