// Stand-in for HighLight (not served by any registry): callbacks of a HighLight guide.
package zhy.com.highlight.interfaces;

import android.view.View;

public interface HighLightInterface {
    interface OnLayoutCallback {
        void onLayouted();
    }

    interface OnShowCallback {
        void onShow(View highLightView);
    }
}
