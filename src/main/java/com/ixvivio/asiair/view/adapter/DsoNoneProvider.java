/*
 * Node provider that inflates the static empty-state layout for DsoNoneBean nodes.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.entity.DsoNoneBean;

public class DsoNoneProvider extends BaseNodeProvider {
    /**
     * Must equal the 3 that DsoFolderAdapter returns for DsoNoneBean.
     */
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dso_none;
    }

    /**
     * Binds nothing, because the layout needs no item data.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        DsoNoneBean item = (DsoNoneBean) baseNode;
    }
}
