/*
 * Picks the AirImageDisplay that matches the concrete type of the quick-look container view.
 */
package com.ixvivio.asiair.entity;

import android.view.View;
import android.widget.ImageView;

import com.ixvivio.asiair.socket.callback.AirImageDisplay;
import com.ixvivio.asiair.view.widget.FocusView;

public class DefaultAirImageDisplayFactory extends AbstractAirImageDisplayFactory {
    @Override
    public AirImageDisplay create(View quickLookImageContainer) {
        // null gives null; FocusView is tested before ImageView, so a view that is both gets the
        // FocusView display; any other view throws RuntimeException.
        if (quickLookImageContainer == null) {
            return null;
        } else if (quickLookImageContainer instanceof FocusView) {
            return new FocusViewAirImageDisplay(quickLookImageContainer);
        } else if (quickLookImageContainer instanceof ImageView) {
            return new ImageViewAirImageDisplay(quickLookImageContainer);
        } else {
            throw new RuntimeException("不支持的显示控件");
        }
    }
}
