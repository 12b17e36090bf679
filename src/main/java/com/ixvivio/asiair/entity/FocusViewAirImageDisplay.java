/*
 * Shows raw image bytes on the wrapped view by handing them to FocusView.setData.
 */
package com.ixvivio.asiair.entity;

import android.view.View;

import com.ixvivio.asiair.socket.callback.AirImageDisplay;
import com.ixvivio.asiair.view.widget.FocusView;

public class FocusViewAirImageDisplay implements AirImageDisplay {

    private View displayView;

    public FocusViewAirImageDisplay(View quickLookImageContainer) {
        this.displayView = quickLookImageContainer;
    }

    @Override
    public void display(byte[] bmpBuffer, int bmpWidth, int bmpHeight) {
        // A null buffer is ignored; otherwise the view is cast to FocusView, so a wrapper built
        // around any other view type throws ClassCastException here.
        if (bmpBuffer == null) {
            return;
        }
        ((FocusView) displayView).setData(bmpBuffer, bmpWidth, bmpHeight);
    }

    @Override
    public View getView() {
        return displayView;
    }
}
