// Stand-in for Android-skin-support's ConstraintLayout inflater (not served by any registry): has no skin-aware ConstraintLayout, so it leaves every tag to the next inflater.
package skin.support.constraint.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinConstraintViewInflater implements SkinLayoutInflater {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
