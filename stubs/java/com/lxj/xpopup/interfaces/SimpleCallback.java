// Stand-in for XPopup (not served by any registry): XPopupCallback to extend and override only what is needed.
package com.lxj.xpopup.interfaces;

public class SimpleCallback implements XPopupCallback {
}
