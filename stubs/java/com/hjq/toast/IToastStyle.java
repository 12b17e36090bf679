// Stand-in for hjq Toast (not served by any registry): a toast look; its view's first TextView gets the message.
package com.hjq.toast;

import android.content.Context;
import android.view.View;

public interface IToastStyle {
    View createView(Context context);
}
