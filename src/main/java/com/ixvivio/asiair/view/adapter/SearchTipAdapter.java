/*
 * Binds StarDBRecord entries to the same item_search_history row layout as the search history
 * list. Each row shows the text that getObjectNameWithRemarkString returns.
 */
package com.ixvivio.asiair.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvivio.asiair.R;
import com.ixvivio.asiair.model.repository.greebdao.StarDBRecord;

import java.util.List;

public class SearchTipAdapter extends BaseQuickAdapter<StarDBRecord, BaseViewHolder> {

    public SearchTipAdapter(List<StarDBRecord> datas) {
        super(R.layout.item_search_history, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper,StarDBRecord item) {
        helper.setText(R.id.text_view, item.getObjectNameWithRemarkString());
    }
}
