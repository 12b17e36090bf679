// Stand-in for TabLayoutNiubility (not served by any registry): holds one tab's view of a TabLayoutNoScroll.
package com.cy.tablayoutniubility;

import android.view.View;

public class TabNoScrollViewHolder extends TabViewHolder {

    public TabNoScrollViewHolder(View itemView) {
        super(itemView);
    }
}
