/*
 * Callback reporting a new name for the item at a given position.
 */
package com.ixvivio.asiair.socket.callback;

public interface OnNameUpdateListener {
    void onNameUpdate(int pos, String name);
}
