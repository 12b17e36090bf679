// Stand-in for XPopup (not served by any registry): the entry animations a builder may name.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromTop, TranslateFromTop, TranslateFromBottom, NoAnimation
}
