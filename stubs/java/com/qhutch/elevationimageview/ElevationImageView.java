// Stand-in for ElevationImageView (not served by any registry): an ImageView raised by a small elevation so it casts a shadow.
package com.qhutch.elevationimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ElevationImageView extends AppCompatImageView {

    public ElevationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getElevation() == 0) setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
