// Stand-in for XPopup (not served by any registry): lifecycle callback of a popup; every method has an empty default.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    default void onCreated(BasePopupView popupView) {}

    default void beforeShow(BasePopupView popupView) {}

    default void onShow(BasePopupView popupView) {}

    default void beforeDismiss(BasePopupView popupView) {}

    default void onDismiss(BasePopupView popupView) {}

    /** Return true when the back press was handled here. */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }

    default void onKeyBoardStateChanged(BasePopupView popupView, int height) {}

    default void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft) {}

    default void onSend(BasePopupView popupView) {}

    // older two-method form, still implemented by some callers
    default void onShow() {}

    default void onDismiss() {}
}
