/*
 * Tree adapter for DSO folders that registers one provider per node kind and routes each node to a
 * provider by its bean class.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.ixvivio.asiair.entity.DsoNoneBean;
import com.ixvivio.asiair.entity.DsoRootFolderBean;
import com.ixvivio.asiair.entity.DsoSubFolderBean;

import java.util.List;

public class DsoFolderAdapter extends BaseNodeAdapter {

    public DsoFolderAdapter() {
        addNodeProvider(new DsoRootFolderProvider());
        addNodeProvider(new DsoSubFolderProvider());
        addNodeProvider(new DsoNoneProvider());
    }

    /**
     * Returns 1, 2 or 3 for root folder, sub folder and none beans. These values must match each
     * provider's getItemViewType, and DsoNoneProvider returns 3. Any other node gets -1, which
     * none of the three providers above handles.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode node = list.get(i);
        if (node instanceof DsoRootFolderBean) {
            return 1;
        } else if (node instanceof DsoSubFolderBean) {
            return 2;
        } else if (node instanceof DsoNoneBean) {
            return 3;
        }
        return -1;
    }

    public static final int EXPAND_COLLAPSE_PAYLOAD = 1;
}
