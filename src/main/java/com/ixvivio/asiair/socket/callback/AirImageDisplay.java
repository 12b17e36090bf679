/*
 * Callback contract for showing raw image bytes of a given width and height in a View.
 */
package com.ixvivio.asiair.socket.callback;

import android.view.View;

public interface AirImageDisplay {
    void display(byte[] imgData, int width, int height);

    View getView();
}
