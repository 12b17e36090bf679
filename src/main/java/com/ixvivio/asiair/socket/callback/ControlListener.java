/*
 * Single-method callback fired for a click on a control.
 */
package com.ixvivio.asiair.socket.callback;

public interface ControlListener {
    void onClick();
}
