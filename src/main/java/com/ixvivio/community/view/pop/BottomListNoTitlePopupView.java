/*
 * Bottom popup with a list of choices and no title; picking one tells the select listener its
 * position and text and closes the popup.
 */
package com.ixvivio.community.view.pop;

import android.content.Context;

import androidx.annotation.NonNull;

public class BottomListNoTitlePopupView extends BottomListWithHeaderPopupView {

    public BottomListNoTitlePopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context, bindLayoutId, bindItemLayoutId);
    }

    public BottomListNoTitlePopupView setStringData(CharSequence[] data, int[] colorIds, int[] iconIds) {
        setStringData(null, data, colorIds, iconIds);
        return this;
    }
}
