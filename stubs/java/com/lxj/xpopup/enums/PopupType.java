// Stand-in for XPopup (not served by any registry): where a popup is placed on the screen.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
