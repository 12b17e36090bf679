// Stand-in for XPopup (not served by any registry): the options an XPopup.Builder collects for one popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public PopupAnimation popupAnimation;
    public View atView;
    public boolean isViewMode;
    public boolean isDestroyOnDismiss;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean autoCloseSoftInput;
    public boolean isMoveUpToKeyboard = true;
    public boolean isDarkTheme;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public boolean hasStatusBar = true;
    public boolean hasStatusBarShadow;
    public boolean hasNavigationBar = true;
    public boolean enableDrag = true;
    public boolean isRequestFocus = true;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public float borderRadius = 15;
    public XPopupCallback xPopupCallback;
}
