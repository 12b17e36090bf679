/*
 * Tree adapter for LED help rows. Each node class is mapped to a view-type number, and the
 * provider registered for that number binds the row.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ixvivio.asiair.entity.LEDBean;
import com.ixvivio.asiair.entity.LEDShowBean;
import com.ixvivio.asiair.entity.LEDShowNoneBean;

import java.util.List;

public class LEDAdapter extends BaseNodeAdapter {
    /**
     * Providers compare payloads against this value to refresh only the expanded look of a row.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 1;

    public LEDAdapter() {
        addNodeProvider(new LEDProvider());
        addNodeProvider(new LEDShowProvider());
        addNodeProvider(new LEDShowNoneProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof LEDBean) {
            return  1;
        } else if (node instanceof LEDShowBean) {
            return  2;
        } else if (node instanceof LEDShowNoneBean) {
            return  3;
        }
        return -1;
    }

}
