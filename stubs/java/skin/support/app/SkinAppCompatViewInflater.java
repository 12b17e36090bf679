// Stand-in for Android-skin-support (not served by any registry): makes plain TextView tags skin-aware TextViews.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.widget.SkinCompatTextView;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return "TextView".equals(name) ? new SkinCompatTextView(context, attrs) : null;
    }
}
