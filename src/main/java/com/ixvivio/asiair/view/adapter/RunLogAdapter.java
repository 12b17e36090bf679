/*
 * Shows a run log as an expandable tree with four node levels. The constructor registers one
 * provider per level. getItemType maps each node's class to the number that provider returns from
 * getItemViewType, so each level gets its own layout and click handling.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ixvivio.asiair.entity.RunLogNode1Bean;
import com.ixvivio.asiair.entity.RunLogNode2Bean;
import com.ixvivio.asiair.entity.RunLogNode3Bean;
import com.ixvivio.asiair.entity.RunLogNode4Bean;

import java.util.List;

public class RunLogAdapter extends BaseNodeAdapter {

    /**
     * Passed with expand and collapse so that RunLogProvider1 redraws only the arrow of a
     * top-level row, not the whole row.
     */
    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    public RunLogAdapter() {

        addNodeProvider(new RunLogProvider1());
        addNodeProvider(new RunLogProvider2());
        addNodeProvider(new RunLogProvider3());
        addNodeProvider(new RunLogProvider4());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof RunLogNode1Bean) {
            return 1;
        } else if (node instanceof RunLogNode2Bean) {
            return 2;
        } else if (node instanceof RunLogNode3Bean) {
            return 3;
        } else if (node instanceof RunLogNode4Bean) {
            return 4;
        }
        // Any other node class gets -1, and no registered provider reports that type.
        return -1;
    }
}
