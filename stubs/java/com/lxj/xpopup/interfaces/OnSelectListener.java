// Stand-in for XPopup (not served by any registry): called with the row a list popup's user picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
