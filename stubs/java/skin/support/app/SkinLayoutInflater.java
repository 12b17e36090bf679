// Stand-in for Android-skin-support (not served by any registry): makes the view for a layout tag, or returns null to leave it to the next one.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
