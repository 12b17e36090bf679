// Stand-in for TabLayoutNiubility (not served by any registry): holds one tab's view and finds its children.
package com.cy.tablayoutniubility;

import android.view.View;

public class TabViewHolder {
    public final View itemView;

    public TabViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public <V extends View> V getView(int id) {
        return itemView.findViewById(id);
    }
}
