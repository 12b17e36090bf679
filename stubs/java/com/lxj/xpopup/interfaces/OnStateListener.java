// Stand-in for XPopup (not served by any registry): reports a state code from a popup's button.
package com.lxj.xpopup.interfaces;

public interface OnStateListener {
    void confirm(int state);
}
