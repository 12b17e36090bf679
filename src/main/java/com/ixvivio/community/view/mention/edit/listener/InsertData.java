/*
 * Supplies the text, colour and format data for one inserted item.
 */
package com.ixvivio.community.view.mention.edit.listener;

import com.ixvivio.community.view.mention.model.FormatRange;

public interface InsertData {

    int color();

    CharSequence charSequence();

    FormatRange.FormatData formatData();
}
